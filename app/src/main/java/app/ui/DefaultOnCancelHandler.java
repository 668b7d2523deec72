/*
 * Holds one shared instance of a KaraokeEvent subtype with no members.
 */
package app.ui;

public final class DefaultOnCancelHandler extends KaraokeEvent {
    public static final DefaultOnCancelHandler INSTANCE = new DefaultOnCancelHandler();
}
