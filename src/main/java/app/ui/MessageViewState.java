/*
 * Per-message view record: the message item is fixed, while the enter view, the exit view and the
 * shown flag can change.
 */
package app.ui;

public final class MessageViewState {
    public AnimatedView2 enterView;
    public AnimatedView2 exitView;
    public final PublicAreaMessageItem<? extends BaseMessage2> message;
    public boolean shown;

    public MessageViewState(PublicAreaMessageItem<? extends BaseMessage2> item) {
        this.message = item;
    }
}
