/*
 * List model for live events that issues one default request for both refresh and load-more. On a
 * type 1 response it stores the event list in pendingEvents and rebuilds items from it. Responses
 * of any other type append pendingEvents to items again.
 */
package app.ui;

import com.ss.android.ugc.aweme.liveevent.LiveEventModule;
import com.ss.android.ugc.aweme.liveevent.LiveEventResponse;

import java.util.ArrayList;
import java.util.List;

public final class LiveEventPresenter extends BaseListModel {
    public final List<Object> items = new ArrayList<>();
    /**
     * Events from the last type 1 response, kept so that later responses can append them.
     */
    public final List<LiveEventModule> pendingEvents = new ArrayList<>();

    public LiveEventPresenter() {
        new ArrayList<>();
    }

    @Override
    public final List<Object> getItems() {
        return items;
    }

    @Override
    public final boolean checkParams(Object... params) {
        // Accepts exactly one argument.
        return params.length == 1;
    }

    @Override
    public final boolean isHasMore() {
        // Always reports no more pages.
        return false;
    }

    @Override
    public final void refreshList(Object... params) {
        TaskExecutor2.getInstance().execute(mHandler, RequestConstants.DEFAULT_REQUEST, 0);
    }

    @Override
    public final void loadMoreList(Object... params) {
        // Sends the same request as refreshList, ignoring params.
        TaskExecutor2.getInstance().execute(mHandler, RequestConstants.DEFAULT_REQUEST, 0);
    }

    @Override
    public final void handleData(Object response) {
        LiveEventResponse liveEventResponse = (LiveEventResponse) response;
        if (liveEventResponse != null) {
            // Only a type 1 response resets both lists; with events [e1,e2], items becomes
            // [e1,e2], and a later type 4 response makes it [e1,e2,e1,e2]. A null response changes
            // nothing.
            if (mListQueryType == 1) {
                pendingEvents.clear();
                items.clear();
                pendingEvents.addAll(liveEventResponse.eventList);
            }
            items.addAll(pendingEvents);
        }
    }
}
