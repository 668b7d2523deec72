/*
 * Data repository that exposes its SelectorViewFlags and ignores every lifecycle and event
 * callback. Its only active step is bindData, which dispatches a SearchAction3 to the template
 * whatever query it receives. ConfirmSharePresenterState tracks that action as a "search" click.
 */
package app.ui;

public final class DefaultRepository implements DataRepository {
    public final SelectorViewFlags viewFlags;
    public final BaseInviteTemplate template;
    public final ProviderHolder7 pendingActions;

    @Override
    public final SelectorViewFlags getViewData() {
        return this.viewFlags;
    }

    @Override
    public final void bindData(final EditModeType query) {
        // The query itself is not passed on; the template only learns that a search happened.
        this.template.dispatchAction(new SearchAction3());
    }

    @Override
    public final void dispatchActionEvent(final ContactListState data) {
        return;
    }

    @Override
    public final void dispatchPageEvent(final DeferredCallback event) {
        return;
    }

    @Override
    public final void dispatchPanelEvent(final ContactSelectorAutoShowEvent event) {
        return;
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onFilter(final String keyword) {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onSearch(final String keyword) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    public DefaultRepository(final BaseInviteTemplate template, final SelectorViewFlags viewFlags) {
        this.pendingActions = new ProviderHolder7();
        this.template = template;
        this.viewFlags = viewFlags;
    }
}
