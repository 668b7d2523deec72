/*
 * Declares a memberless final class, so no subclass can extend it.
 */
package app.ui;

public final class PlaybackStateSwitchMap {
}
