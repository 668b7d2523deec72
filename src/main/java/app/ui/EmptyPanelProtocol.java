/*
 * Component host with no presenter and a fixed blank view model. Binding, lifecycle, event, search
 * and filter calls are all ignored.
 */
package app.ui;

public final class EmptyPanelProtocol implements ComponentHost6 {
    @Override
    public final ModelBuilder getPresenter() {
        // Returns null, so callers must not assume a presenter exists.
        return null;
    }

    @Override
    public final GroupSelectorModel getViewModel() {
        // Returns a fresh model object on each call, holding an empty string, two false flags and
        // EmptySet.INSTANCE.
        return new GroupSelectorModel("", false, EmptySet.INSTANCE, false);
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
    public final void bindEvents(AnchorPosition2 item) {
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

    public EmptyPanelProtocol() {
    }

}
