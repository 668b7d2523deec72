/*
 * Binds a live select-invite-group config to the invite template. The content presenter is built
 * from its bottom bar config and the navigator from its title config, and getFactory returns the
 * same config that was passed to the superclass.
 */
package app.ui;

public final class InviteCardDelegate2 extends BaseInviteTemplate {
    public final LiveSelectInviteGroupTemplateConfig cardConfig;

    @Override
    public final ActionItemHost createContentPresenter() {
        return new GroupChooseHandler(this, cardConfig.bottomBarConfig);
    }

    @Override
    public final ComponentHost6 createNavigator() {
        return new PassiveCloseHandler(this, cardConfig.titleConfig);
    }

    @Override
    public final ChatSessionBase getFactory() {
        return cardConfig;
    }


    public InviteCardDelegate2(LiveSelectInviteGroupTemplateConfig liveSelectInviteGroupTemplateConfig) {
        super(liveSelectInviteGroupTemplateConfig);
        this.cardConfig = liveSelectInviteGroupTemplateConfig;
    }

}
