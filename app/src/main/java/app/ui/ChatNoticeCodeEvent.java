/*
 * Holds an integer code as an immutable chat-notice event payload.
 */
package app.ui;

public final class ChatNoticeCodeEvent implements ChatNoticeReservedThree {
    public final int code;

    public ChatNoticeCodeEvent(int i) {
        this.code = i;
    }
}
