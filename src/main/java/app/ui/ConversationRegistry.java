/*
 * Static registry of ConversationSession2 objects keyed by ConversationKeys3.buildKey.
 * getConversation only looks up and never creates. It returns null when either argument is null or
 * no session is stored.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ConversationRegistry {
    public static final ConversationRegistry INSTANCE = new ConversationRegistry();
    public static final ConcurrentHashMap<String, ConversationSession2> conversations = new ConcurrentHashMap<>();

    public static ConversationSession2 getConversation(Integer index, Long sessionId) {
        if (sessionId != null && index != null) {
            return conversations.get(ConversationKeys3.buildKey(index, sessionId));
        }
        return null;
    }
}
