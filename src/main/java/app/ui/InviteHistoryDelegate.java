/*
 * Binds a transfer-owner config to the invite template. Its transfer sheet builder feeds a
 * RemoveMemberPresenter, its header config feeds a PassiveCloseHandler navigator, and getFactory
 * returns that same config.
 */
package app.ui;

public final class InviteHistoryDelegate extends BaseInviteTemplate {
    public final TransferOwnerTemplateConfig historyConfig;

    @Override
    public final ActionItemHost createContentPresenter() {
        return new RemoveMemberPresenter(this, historyConfig.transferSheetBuilder);
    }

    @Override
    public final ComponentHost6 createNavigator() {
        return new PassiveCloseHandler(this, historyConfig.headerConfig);
    }

    @Override
    public final ChatSessionBase getFactory() {
        return historyConfig;
    }


    public InviteHistoryDelegate(TransferOwnerTemplateConfig transferOwnerTemplateConfig) {
        super(transferOwnerTemplateConfig);
        this.historyConfig = transferOwnerTemplateConfig;
    }

}
