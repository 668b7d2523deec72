/*
 * Experiment type with no members beyond a shared static INSTANCE.
 */
package app.ui;

public final class ChatListFeedExp extends ExperimentBase {
    public static final ChatListFeedExp INSTANCE = new ChatListFeedExp();
}
