/*
 * Selection host that never holds a selection. Queries report nothing selected, changes are
 * dropped, and lifecycle and event callbacks do nothing.
 */
package app.ui;

public final class EmptyPanelListener implements ContactSelectionHost {
    @Override
    public final boolean isContactSelected(SelectorContactItem item) {
        // Stays false even right after selectContact or setContactSelected(item, true), because
        // neither of them stores anything.
        return false;
    }

    @Override
    public final void selectContact(SelectorContactItem data) {
    }

    @Override
    public final void deselectContact(SelectorContactItem data) {
    }

    /**
     * The selected flag is ignored in both directions.
     */
    @Override
    public final void setContactSelected(SelectorContactItem data, boolean selected) {
    }

    @Override
    public final InviteOptions getSelectionModel() {
        // Selection mode is DISABLE, with the other options zero or false; a new object is created
        // for each call.
        return new InviteOptions(SelectionMode2.DISABLE, 0, false,  false);
    }

    @Override
    public final void dispatchActionEvent(ListResult ev) {
    }

    @Override
    public final void dispatchPageEvent(DeferredCallback ev) {
    }

    @Override
    public final void dispatchPanelEvent(ContactSelectorAutoShowEvent ev) {
    }

    @Override
    public final void onSearch(String keyword) {
    }

    @Override
    public final void onFilter(String keyword) {
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDetach() {
    }
}
