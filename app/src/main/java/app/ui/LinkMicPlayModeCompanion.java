/*
 * Empty holder class, created once as the static Companion field of LinkMicPlayMode2.
 */
package app.ui;

public final class LinkMicPlayModeCompanion {
}
