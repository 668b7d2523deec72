/*
 * Combines PlayerEventListener and PlayerListener4 into one type that the trackers implement.
 */
package app.ui;

public interface FeedPlaybackEvents extends PlayerEventListener, PlayerListener4 {}
