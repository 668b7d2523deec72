/*
 * Binds a remove-member config to the invite template. The send-invite presenter takes the sheet
 * builder first and this delegate second, and navigation uses a PassiveCloseHandler on the header
 * config. getFactory returns the same config.
 */
package app.ui;

public final class InviteLinkDelegate extends BaseInviteTemplate {
    public final RemoveMemberTemplateConfig linkConfig;

    @Override
    public final ActionItemHost createContentPresenter() {
        return new SendInvitePresenter(linkConfig.sheetBuilder, this);
    }

    @Override
    public final ComponentHost6 createNavigator() {
        return new PassiveCloseHandler(this, linkConfig.headerConfig);
    }

    @Override
    public final ChatSessionBase getFactory() {
        return linkConfig;
    }


    public InviteLinkDelegate(RemoveMemberTemplateConfig removeMemberTemplateConfig) {
        super(removeMemberTemplateConfig);
        this.linkConfig = removeMemberTemplateConfig;
    }

}
