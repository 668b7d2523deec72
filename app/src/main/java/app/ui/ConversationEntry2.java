/*
 * Holds one Conversation3 in a final field; the sort comparator reads it.
 */
package app.ui;

public final class ConversationEntry2 {

    public final Conversation3 conversation;

    public ConversationEntry2(Conversation3 conversation) {
        this.conversation = conversation;
    }
}
