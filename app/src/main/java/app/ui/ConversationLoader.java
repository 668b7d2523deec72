/*
 * Specializes BaseRecordLoader for Conversation records, passing its FilterConfig straight up
 * unchanged.
 */
package app.ui;

public final class ConversationLoader extends BaseRecordLoader<Conversation> {
    public ConversationLoader(FilterConfig holder) {
        super(holder);
    }
}
