/*
 * Inbox data source that does nothing: hasData is always false, the lifecycle hooks are empty, and
 * every sort key lookup returns null whatever the session, tab or filter.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;

public final class NoOpInboxDataSource implements InboxDataSource {

    @Override
    public final boolean hasData() {
        return false;
    }

    @Override
    public final void onResume() {
        // no-op
    }

    @Override
    public final void onPause() {
        // no-op
    }

    @Override
    public final void reset() {
        // no-op
    }

    @Override
    public final Long getConversationSortKey(String sessionId, FilterTabType filterTab,
                                       SessionFilter filter) {
        return null;
    }
}
