/*
 * Builds "sessionId_index" keys and uses them to lazily create per-conversation channels and
 * boolean state holders in ConversationSession2's static maps. Each getOrCreate method returns
 * null when either argument is null. Otherwise it returns the value stored under the key, creating
 * and storing a new one on first request. The methods synchronize on this instance, so the
 * check-then-put is atomic only among callers that share one ConversationKeys3 object.
 */
package app.ui;

public final class ConversationKeys3 {
    /**
     * Session id first, then an underscore, then the index: index 3 with session 42 gives "42_3".
     * The order must match ConversationRegistry lookups.
     */
    public static String buildKey(int index, long sessionId) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append(sessionId).append('_').append(index);
        return StringBuilderUtils.build(builder);
    }

    public final synchronized EventSubject<PendingTask3> getOrCreateSubject(Integer index, Long sessionId) {
        EventSubject<PendingTask3> existing;
        EventSubject<PendingTask3> subject;
        existing = null;
        // A null index or session id skips lookup and creation, so the method returns null.
        if (sessionId != null && index != null) {
            String key = buildKey(index, sessionId);
            if ((existing = (EventSubject<PendingTask3>) ConversationSession2.pendingMessages.get(key)) == null) {
                // A new channel is made with ChannelFactory2.create(0, 20, null, 4); pending
                // configs use the same arguments.
                EventSubject<PendingTask3> created = ChannelFactory2.create(0, 20, null, 4);
                ConversationSession2.pendingMessages.put(key, (EventSubject<PendingTask3>) created);
                existing = created;
            }
        }
        subject = existing;
        return subject;
    }

    /**
     * Same pattern as getOrCreateSubject, but it uses pendingConfigs with MessageStatusUpdate
     * items. The two maps share a key format, so one conversation key can have an entry in each.
     */
    public final synchronized EventSubject<MessageStatusUpdate> getOrCreatePendingConfig(Integer index, Long sessionId) {
        EventSubject<MessageStatusUpdate> existing;
        EventSubject<MessageStatusUpdate> subject;
        existing = null;
        if (sessionId != null && index != null) {
            String key = buildKey(index, sessionId);
            if ((existing = (EventSubject<MessageStatusUpdate>) ConversationSession2.pendingConfigs.get(key)) == null) {
                EventSubject<MessageStatusUpdate> created = ChannelFactory2.create(0, 20, null, 4);
                ConversationSession2.pendingConfigs.put(key, (EventSubject<MessageStatusUpdate>) created);
                existing = created;
            }
        }
        subject = existing;
        return subject;
    }

    public final synchronized ValueHolder7<Boolean> getOrCreateReceivedFlag(Integer index, Long sessionId) {
        ValueHolder7<Boolean> boolFlag;
        boolFlag = null;
        if (sessionId != null && index != null) {
            String key = buildKey(index, sessionId);
            if ((boolFlag = ConversationSession2.receivedFlags.get(key)) == null) {
                // A newly created received flag starts as Boolean.FALSE.
                ValueHolder7<Boolean> created = StateFlowSymbols.of(Boolean.FALSE);
                ConversationSession2.receivedFlags.put(key, created);
                boolFlag = created;
            }
        }
        return boolFlag;
    }

    public final synchronized ValueHolder7<Boolean> getOrCreateSentFlag(Integer index, Long sessionId) {
        ValueHolder7<Boolean> boolFlag;
        boolFlag = null;
        if (sessionId != null && index != null) {
            String key = buildKey(index, sessionId);
            // Sent flags live in storedItems, not receivedFlags, so the two flags for a key stay
            // independent.
            if ((boolFlag = ConversationSession2.storedItems.get(key)) == null) {
                ValueHolder7<Boolean> created = StateFlowSymbols.of(Boolean.FALSE);
                ConversationSession2.storedItems.put(key, created);
                boolFlag = created;
            }
        }
        return boolFlag;
    }
}
