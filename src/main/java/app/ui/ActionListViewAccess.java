/*
 * Read access to a reaction sheet content and its SuggestionsPanel protocol.
 */
package app.ui;

public interface ActionListViewAccess<ACTION extends SheetVisibilityCheck, REACTION extends SheetVisibilityCheck> {
    AbstractChatSheetContent<REACTION> getReactionList();

    SuggestionsPanel getProtocol();
}
