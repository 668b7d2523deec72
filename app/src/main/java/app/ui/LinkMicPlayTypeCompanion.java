/*
 * Empty holder class, created once as the static Companion field of LinkMicPlayType.
 */
package app.ui;

public final class LinkMicPlayTypeCompanion {
}
