/*
 * Read-only view of a feed item's id and its four state flags.
 */
package app.ui;

public interface FeedItemFlags {
    String id();

    boolean isEnabled();

    boolean isMuted();

    boolean isPinned();

    boolean isPlaying();
}
