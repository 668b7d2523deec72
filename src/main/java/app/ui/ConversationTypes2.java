/*
 * Classifies conversation ids by testing each one with a0.LJJIIJZLJL against a fixed marker. A
 * null id is never either type.
 */
package app.ui;

import kotlin.text.a0;

public final class ConversationTypes2 {
    public static final boolean isHisConversation(String conversationId) {
        return conversationId != null && a0.LJJIIJZLJL(conversationId, "his_conv", false);
    }

    public static final boolean isWelcomeConversation(String conversationId) {
        return conversationId != null && a0.LJJIIJZLJL(conversationId, "welcome_conv", false);
    }
}
