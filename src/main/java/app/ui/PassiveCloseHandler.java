/*
 * Navigator that dispatches the back action through its base class, then moves the view to the
 * success sheet if pendingActions holds a view.
 */
package app.ui;

public final class PassiveCloseHandler extends BaseStateHandler {
    @Override
    public final void bindEvents(final AnchorPosition2 container) {
        super.bindEvents(container);
        ContactSelectorContract bVar = this.pendingActions.state;
        if (bVar != null) {
            bVar.navigateTo(SuccessSheetState.INSTANCE, null);
        }
    }

    public PassiveCloseHandler(final BaseInviteTemplate contentItem, final GroupSelectorModel searchBarView) {
        super(contentItem, searchBarView);
    }
}
