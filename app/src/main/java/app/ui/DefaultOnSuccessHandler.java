/*
 * Holds one shared instance of a KaraokeEvent subtype with no members.
 */
package app.ui;

public final class DefaultOnSuccessHandler extends KaraokeEvent {
    public static final DefaultOnSuccessHandler INSTANCE = new DefaultOnSuccessHandler();
}
