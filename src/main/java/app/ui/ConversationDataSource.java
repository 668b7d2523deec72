/*
 * Contract that supplies a flow per conversation id and notifies a conversation about a message
 * id.
 */
package app.ui;

public interface ConversationDataSource {
    Flow5 getFlow(String conversationId);
    void notify(String conversationId, String messageId);
}
