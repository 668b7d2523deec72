/*
 * Runnable that puts a conversation into the list model's conversationMap, keyed by its id. An
 * existing entry with a later updated time only triggers a warning and is still replaced.
 * Ignorable exceptions are swallowed between the trace begin and end markers.
 */
package app.ui;

import java.util.Map;

public final class ConversationUpsertTask implements Runnable {
    public final ConversationListModel2 model;
    public final Conversation3 conversation;
    public final StringBuilder builder;

    public ConversationUpsertTask(ConversationListModel2 conversationListModel,
                                  Conversation3 conversation,
                                  StringBuilder builder) {
        this.model = conversationListModel;
        this.conversation = conversation;
        this.builder = builder;
    }

    public final void upsertConversation() {
        String key = this.conversation.getConversationId();
        // Each run appends to the builder it was given, so two tasks for ids a and b that share
        // one builder leave "a_b_".
        this.builder.append(key).append("_");
        Conversation3 existing = this.model.conversationMap.get(key);
        if (existing != null && existing.getUpdatedTime() > this.conversation.getUpdatedTime()) {
            model.imContext.getLogger().warn(
                    "ConversationListModel insertOrUpdateConversation, replace by smaller updateTime, cid:", key);
        }
        Map<String, Conversation3> map = model.conversationMap;
        map.put(key, this.conversation);
    }

    @Override
    public final void run() {
        TraceLogger.begin("DefaultConversationListModel@a5c5.insertOrUpdateConversation$2");
        try {
            upsertConversation();
        } catch (Throwable exception) {
            // 如果其中有忽略的异常，则不抛出异常
            if (!ExceptionFilter.isIgnorable(exception)) {
                // A throwable that is not ignorable leaves run here, and TraceLogger.end below is
                // then not reached.
                throw exception;
            }
        }
        TraceLogger.end("DefaultConversationListModel@a5c5.insertOrUpdateConversation$2");
    }
}
