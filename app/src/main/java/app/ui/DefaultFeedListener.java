/*
 * Empty final listener with no members; it implements FeedListener3.
 */
package app.ui;

public final class DefaultFeedListener implements FeedListener3 {}
