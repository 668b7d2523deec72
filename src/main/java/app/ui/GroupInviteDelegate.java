/*
 * Binds a select-to-star chat config to the invite template. Each factory method builds one part
 * from a section of that config: a StarredPageAdder from its action bar, a PassiveCloseHandler
 * from its close config, and a header state from the data source in its view state. getFactory
 * returns the same config that was given to the superclass.
 */
package app.ui;

public final class GroupInviteDelegate extends BaseInviteTemplate {
    public final SelectToStarChatTemplateConfig source;

    @Override
    public final ActionItemHost createContentPresenter() {
        return new StarredPageAdder(this, source.actionBar);
    }

    @Override
    public final ComponentHost6 createNavigator() {
        return new PassiveCloseHandler(this, source.closeConfig);
    }

    @Override
    public final NoOpDataSource createHeaderState() {
        return new LocalConvSearchDataSourceProtocol(this, source.viewState.dataSource);
    }

    @Override
    public final ChatSessionBase getFactory() {
        return source;
    }


    public GroupInviteDelegate(SelectToStarChatTemplateConfig selectToStarChatTemplateConfig) {
        super(selectToStarChatTemplateConfig);
        this.source = selectToStarChatTemplateConfig;
    }

}
