/*
 * Base navigator whose lifecycle and event callbacks do nothing; its one active step is
 * bindEvents, which dispatches a BackAction2 to the template. Subclasses call super.bindEvents
 * first and then add their own dismissal step, such as moving the view to the success sheet or
 * calling a toggle callback. It also exposes its GroupSelectorModel and holds a ProviderHolder7
 * for the view.
 */
package app.ui;

public class BaseStateHandler implements ComponentHost6 {
    public final ProviderHolder7 pendingActions;
    public final GroupSelectorModel model;
    public final BaseInviteTemplate template;

    @Override
    public final GroupSelectorModel getViewModel() {
        return this.model;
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

    @Override
    public void bindEvents(final AnchorPosition2 container) {
        this.template.dispatchAction(new BackAction2());
    }

    @Override
    public ModelBuilder getPresenter() {
        // No presenter is supplied at this level; callers receive null.
        return null;
    }

    public BaseStateHandler(final BaseInviteTemplate baseInviteTemplate, final GroupSelectorModel groupSelectorModel) {
        this.pendingActions = new ProviderHolder7();
        this.template = baseInviteTemplate;
        this.model = groupSelectorModel;
    }
}
