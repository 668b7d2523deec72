/*
 * Abstract base holding only the constant DEFAULT_VALUE, zero; DefaultConversationFilter extends
 * it.
 */
package app.ui;

public abstract class ConversationFilterBase {
    public static final int DEFAULT_VALUE = 0;
}
