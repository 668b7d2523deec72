/*
 * Holds a single ReplyVisibility value in a final field set by the constructor.
 */
package app.ui;

public final class ConversationStateHolder {
    public final ReplyVisibility state;

    public ConversationStateHolder(ReplyVisibility state) {
        this.state = state;
    }
}
