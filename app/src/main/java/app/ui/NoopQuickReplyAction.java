/*
 * Stateless quick reply action with no fields, exposed as the INSTANCE singleton.
 */
package app.ui;

public final class NoopQuickReplyAction implements QuickReplyAction {
    public static final NoopQuickReplyAction INSTANCE = new NoopQuickReplyAction();
}
