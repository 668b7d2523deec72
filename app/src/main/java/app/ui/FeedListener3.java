/*
 * Marker listener interface with no methods; DefaultFeedListener implements it.
 */
package app.ui;

public interface FeedListener3 {}
