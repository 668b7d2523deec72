/*
 * Binds a live create-group config to the invite template. It builds a group-create presenter from
 * the sheet config and a PassiveCloseHandler navigator from the title config, and getFactory
 * returns that same config.
 */
package app.ui;

public final class InviteTipDelegate extends BaseInviteTemplate {
    public final LiveCreateGroupTemplateConfig tipSource;

    @Override
    public final ActionItemHost createContentPresenter() {
        return new GroupCreatePresenter(this, tipSource.sheetConfig);
    }

    @Override
    public final ComponentHost6 createNavigator() {
        return new PassiveCloseHandler(this, tipSource.titleConfig);
    }

    @Override
    public final ChatSessionBase getFactory() {
        return tipSource;
    }


    public InviteTipDelegate(LiveCreateGroupTemplateConfig liveCreateGroupTemplateConfig) {
        super(liveCreateGroupTemplateConfig);
        this.tipSource = liveCreateGroupTemplateConfig;
    }

}
