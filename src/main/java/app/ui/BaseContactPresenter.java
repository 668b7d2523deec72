/*
 * Base content presenter that answers the ActionItemHost lifecycle and event calls with no-ops,
 * keeps its ShareActionItem config and forwards button state to the owning template. attachView
 * stores the view in pendingActions.state, and subclasses read it from there, null-checking it
 * before each use.
 */
package app.ui;

public class BaseContactPresenter implements ActionItemHost {
    public final ShareActionItem config;
    public final ProviderHolder7 pendingActions;
    public final BaseInviteTemplate template;

    @Override
    public final ShareActionItem getActionItem() {
        return this.config;
    }

    @Override
    public void dispatchActionEvent(final ContactListState data) {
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
    public void onDetach() {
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
    public void setAction(final ButtonState5 state) {
        // Wraps the state in a ContactActionEvent so the template receives it as an action;
        // ConfirmSharePresenterState tracks it as a "confirm" click.
        this.template.dispatchAction(new ContactActionEvent(state));
    }

    public void attachView(final ContactSelectorContract view) {
        this.pendingActions.state = view;
    }

    public BaseContactPresenter(final BaseInviteTemplate template, final ShareActionItem config) {
        this.pendingActions = new ProviderHolder7();
        this.template = template;
        this.config = config;
    }
}
