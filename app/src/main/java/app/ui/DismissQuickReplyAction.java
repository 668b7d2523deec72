/*
 * Stateless quick reply action shared through its single INSTANCE field.
 */
package app.ui;

public final class DismissQuickReplyAction implements QuickReplyAction {
    public static final DismissQuickReplyAction INSTANCE = new DismissQuickReplyAction();
}
