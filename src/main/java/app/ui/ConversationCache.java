/*
 * Keeps the red-dot status of each conversation, keyed by conversation id.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 按 conversationId 存储 RedDotStatus
 */
public final class ConversationCache {
    /**
     * ConcurrentHashMap rejects null keys and values.
     */
    public final ConcurrentHashMap<String, RedDotStatus> conversationMap =
        new ConcurrentHashMap<>();
}
