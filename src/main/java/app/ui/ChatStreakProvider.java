/*
 * Hands out a fresh AnalyticsLoadMorePresenter on each get call. Each one wraps the same
 * MessageModel, and nothing is cached between calls.
 */
package app.ui;

public final class ChatStreakProvider implements StreakAbilityProvider {
    public final MessageModel conversation;

    public ChatStreakProvider(final MessageModel conversation) {
        super();
        this.conversation = conversation;
    }

    @Override
    public MessageListSubmitter get() {
        return new AnalyticsLoadMorePresenter(this.conversation);
    }
}
