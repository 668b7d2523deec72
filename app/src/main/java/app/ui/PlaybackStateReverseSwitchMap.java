/*
 * Final class with no members, so only its implicit constructor exists.
 */
package app.ui;

public final class PlaybackStateReverseSwitchMap {
}
