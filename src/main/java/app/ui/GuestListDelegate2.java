/*
 * Binds a select-a-group template to the invite template. It supplies a list presenter built from
 * the template's group info, not a content presenter, and a PassiveCloseHandler navigator from its
 * title config. getFactory returns that template.
 */
package app.ui;

public final class GuestListDelegate2 extends BaseInviteTemplate {
    public final SelectAGroupTemplate guestSource;

    @Override
    public final ContactSelectionHost createListPresenter() {
        return new ExistingGroupEnterAction(this, guestSource.groupInfo);
    }

    @Override
    public final ComponentHost6 createNavigator() {
        return new PassiveCloseHandler(this, guestSource.titleConfig);
    }

    @Override
    public final ChatSessionBase getFactory() {
        return guestSource;
    }


    public GuestListDelegate2(SelectAGroupTemplate selectAGroupTemplate) {
        super(selectAGroupTemplate);
        this.guestSource = selectAGroupTemplate;
    }

}
