/*
 * Adds nothing to DefaultCommerceCommentHandler; all behavior is inherited from it.
 */
package app.ui;

public final class EmptyTypeHandler extends DefaultCommerceCommentHandler {
}
