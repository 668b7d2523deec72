/*
 * Binds a set-admin config to the invite template and overrides both presenters: a member-count
 * sheet built from its sheet builder, and an unavailable-item selection handler built from its
 * selection config. The navigator is a PassiveCloseHandler on the header config, and getFactory
 * returns the same config.
 */
package app.ui;

public final class InviteMessageDelegate extends BaseInviteTemplate {
    public final SetAdminTemplateConfig setAdminConfig;

    @Override
    public final ActionItemHost createContentPresenter() {
        return new SelectedMemberCountSheet(this, setAdminConfig.sheetBuilder);
    }

    @Override
    public final ContactSelectionHost createListPresenter() {
        return new UnavailableItemSelectionHandler(this, setAdminConfig.selectionConfig);
    }

    @Override
    public final ComponentHost6 createNavigator() {
        return new PassiveCloseHandler(this, setAdminConfig.headerConfig);
    }

    @Override
    public final ChatSessionBase getFactory() {
        return setAdminConfig;
    }


    public InviteMessageDelegate(SetAdminTemplateConfig setAdminTemplateConfig) {
        super(setAdminTemplateConfig);
        this.setAdminConfig = setAdminTemplateConfig;
    }

}
