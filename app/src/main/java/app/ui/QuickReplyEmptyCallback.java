/*
 * Declares no members of its own and adds nothing beyond being a ViewState implementation.
 */
package app.ui;

public final class QuickReplyEmptyCallback implements ViewState {
}
