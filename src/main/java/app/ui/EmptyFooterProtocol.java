/*
 * Footer protocol with fixed view flags; every binding, lifecycle and event call is ignored.
 */
package app.ui;

public final class EmptyFooterProtocol implements FooterProtocol {
    @Override
    public final SelectorViewFlags getViewFlags() {
        // Both flags are false and the third value is null, built anew on each call, so callers
        // must cope with that null.
        return new SelectorViewFlags(false, false, null);
    }

    @Override
    public final void bindData(EditModeType mode) {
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
}
