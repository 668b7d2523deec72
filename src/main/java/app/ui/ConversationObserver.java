/*
 * Declares a subtype of PriorityMessageListener that adds no members of its own.
 */
package app.ui;

public interface ConversationObserver extends PriorityMessageListener {
}
