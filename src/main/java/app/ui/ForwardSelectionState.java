/*
 * Template for conversation selection. It builds its content presenter, passive-close navigator
 * and search data source from parts of a SelectConversationTemplate, which getFactory returns so
 * the presenter can reach its selection callback. List presenter creation is left to
 * BaseInviteTemplate.
 */
package app.ui;

public final class ForwardSelectionState extends BaseInviteTemplate {
    public final SelectConversationTemplate config;

    @Override
    public final ActionItemHost createContentPresenter() {
        return new ForwardSelectionPresenter(this, this.config.sheetConfig);
    }

    @Override
    public final ComponentHost6 createNavigator() {
        return new PassiveCloseHandler(this, this.config.titleConfig);
    }

    @Override
    public final NoOpDataSource createHeaderState() {
        return new IMSelectConvSearchDataSourceProtocol(this, this.config.contextHolder.protocolConfig);
    }

    @Override
    public final ChatSessionBase getFactory() {
        return this.config;
    }

    public ForwardSelectionState(final SelectConversationTemplate config) {
        super(config);
        this.config = config;
    }
}
