/*
 * Supplies a selector protocol that does nothing. Every getter hands out a fresh no-op
 * collaborator or fixed defaults, and every lifecycle, event, search and filter callback ignores
 * its input.
 */
package app.ui;

public final class EmptyContactSelectorProtocol implements ContactProtocol {
    @Override
    public final ContactSelectionHost getSelectionHost() {
        // A new instance is returned on each call, so two calls never give the same object.
        return new EmptyPanelListener();
    }

    @Override
    public final FooterProtocol getFooterProtocol() {
        return new EmptyFooterProtocol();
    }

    @Override
    public final ComponentHost6 getComponentHost() {
        return new EmptyPanelProtocol();
    }

    @Override
    public final SelectorProvider getSelectorProvider() {
        return new EmptySelectorProvider();
    }

    @Override
    public final ActionItemHost getActionItemHost() {
        return new EmptySheetProtocol();
    }

    @Override
    public final CreatePanelTracker getPanelTracker() {
        // This is the only getter that returns null, so callers must handle a missing panel
        // tracker.
        return null;
    }

    @Override
    public final String getTag() {
        // The tag is fixed and identical for every instance.
        return "TAG_EmptyContactSelectorProtocol";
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
    public final void bindView(ChatInfo container) {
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
    public final ChatEntranceConfig getEntranceConfig() {
        // Built fresh on each call from constants only: position NONE, empty strings and -1, with
        // nothing taken from the host.
        return new ChatEntranceConfig(true, null, null, -1, CreationPosition.NONE, "", "", false, false, false, null, 1920);
    }

    public EmptyContactSelectorProtocol() {
    }

    @Override
    public final DataSourceProvider getDataSourceProvider() {
        // Like the other getters, this returns a fresh DataSourceFactory2 on each call.
        return new DataSourceFactory2();
    }
}
