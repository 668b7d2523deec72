/*
 * Holds one shared instance of a KaraokeEvent subtype with no members.
 */
package app.ui;

public final class DefaultOnErrorHandler extends KaraokeEvent {
    public static final DefaultOnErrorHandler INSTANCE = new DefaultOnErrorHandler();
}
