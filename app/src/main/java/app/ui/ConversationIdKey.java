/*
 * Singleton typed key whose value type is String, used to look up a conversation ID.
 */
package app.ui;

public final class ConversationIdKey implements TypedKey<String> {
   public static final ConversationIdKey INSTANCE = new ConversationIdKey();
}
