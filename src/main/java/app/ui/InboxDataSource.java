/*
 * Source of inbox data with resume, pause and reset hooks and a per-session sort key that may be
 * null.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;

public interface InboxDataSource {
    boolean hasData();
    void onResume();
    void onPause();
    void reset();

    Long getConversationSortKey(String sessionId, FilterTabType filterTab,
                                SessionFilter filter);
}
