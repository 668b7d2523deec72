/*
 * One instance-owned concurrent map from string keys to ConversationSession2.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ConversationStore5 {
    public final ConcurrentHashMap<String, ConversationSession2> conversationMap = new ConcurrentHashMap<>();
}
