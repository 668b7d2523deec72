/*
 * Contract for receiving the input source and text of a reply.
 */
package app.ui;

public interface ReplyListener {
    public static final ListenerHolder7 Companion = ListenerHolder7.INSTANCE;

    void onReply(InputSource4 result, String text);
}
