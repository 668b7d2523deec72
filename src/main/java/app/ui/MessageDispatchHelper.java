/*
 * Retries a message through the shared message repository; a null message is ignored and the
 * conversation is passed on as given.
 */
package app.ui;

public final class MessageDispatchHelper {
    public static final int defaultType = 0;

    public static void dispatchMessage(Conversation conversation, ChatMessage4 chatMessage4) {
        if (chatMessage4 != null) {
            ImMessageRepository floatPreviewList4 = ImServiceHolder.getImService(ImMessageRepository.HOLDER);
            floatPreviewList4.retryMessage(conversation, chatMessage4, null);
        }
    }
}
