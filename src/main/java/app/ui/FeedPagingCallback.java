/*
 * Page source that sends paging requests to a conversation sidebar. A refresh asks the sidebar to
 * fetch messages with true, and a load-more asks with false.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public final class FeedPagingCallback extends BasePageSource {
    public final ConversationSidebarView sidebar;

    @Override
    public final void onRefresh(Continuation continuation) {
        this.sidebar.fetchMessages(true, continuation);
    }

    public FeedPagingCallback(ConversationSidebarView conversationSidebarView, ListConfig3 listConfig) {
        super(listConfig);
        this.sidebar = conversationSidebarView;
    }

    /**
     * Does nothing, so requests for newer items never reach the sidebar.
     */
    @Override
    public final void onLoadLatest(Continuation continuation, Object extra) {
    }

    @Override
    public final void onLoadMore(Continuation continuation, Object extra) {
        this.sidebar.fetchMessages(false, continuation);
    }
}
