/*
 * Empty marker interface; FeedLiveCardAwarenessInitializer only null-checks its instance.
 */
package app.ui;

public interface ComponentHolder6 {
}
