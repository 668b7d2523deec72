/*
 * Predicate that decides whether a conversation, given by id or as an object, is accepted.
 */
package app.ui;

public interface GroupGuideChecker {
    boolean acceptsConversationId(String conversationId);

    boolean accepts(Conversation3 conversation);
}
