/*
 * Tells whether a prompt item is either of the two chat-request item kinds; null yields false.
 */
package app.ui;

public final class ChatRequestUtils {
    public static final int NONE = 0;

    public static boolean isChatRequestItem(PromptItem2 promptItem) {
        return promptItem instanceof ChatRequestItemA
                || promptItem instanceof ChatRequestItemB;
    }
}
