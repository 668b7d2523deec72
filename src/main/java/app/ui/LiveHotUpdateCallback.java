/*
 * Handles a successful client hot-update response. It logs the count and aids of the returned
 * items and writes the response's request id into the shared params map. It then either hands
 * non-empty items to the manager's applyClientHotUpdate and reports them, or reports step 7 and an
 * update error. The trace begin and end calls bracket the whole handling.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.LiveAwemeData;
import com.ss.android.ugc.aweme.feed.LiveAwemeList;
import com.ss.android.ugc.aweme.feed.LogPb;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LiveHotUpdateCallback<T> implements Consumer {
    /**
     * Owned by the caller and mutated here: request_id is put into it before any report, so every
     * report call below sees it.
     */
    public final Map<String, String> params;
    public final LiveCardUpdateManager manager;
    public final List<String> extraKeys;
    public final int requestType;

    public LiveHotUpdateCallback(Map<String, String> map, LiveCardUpdateManager manager, int requestType, List<String> extraKeys) {
        this.params = map;
        this.manager = manager;
        this.requestType = requestType;
        this.extraKeys = extraKeys;
    }

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("LiveCardUpdateManager@5748.handleClientHotUpdate$1");
        LiveAwemeData it$iv = (LiveAwemeData) t;
        Map<String, String> map = this.params;
        LiveCardUpdateManager updateManager = this.manager;
        int type = this.requestType;
        List<String> itemIdListFromClient = this.extraKeys;

        List<Aweme> items;
        LogPb logPb;
        List<Aweme> list;
        List<String> list2;
        String requestId;

        StringBuilder sb = new StringBuilder();
        sb.append("hotUpdate: success ");
        LiveAwemeList liveAwemeList = it$iv.data;
        if (liveAwemeList == null || (items = liveAwemeList.items) == null) {
            list = null;
        } else {
            list = items;
        }

        // The conditional is typed Integer, so a missing list appends the text null; with three
        // items the log starts 'hotUpdate: success 3 list：'.
        sb.append(list != null ? list.size() : null);
        sb.append(" list：");
        LiveAwemeList liveAwemeList2 = it$iv.data;
        if (liveAwemeList2 == null || (items = liveAwemeList2.items) == null) {
            list2 = null;
        } else {
            // Collects aids in item order for the log, for example [a1, a2]; a missing list logs
            // null.
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(items, 10));
            for (Aweme aweme : items) {
                arrayList.add(aweme.getAid());
            }
            list2 = arrayList;
        }
        sb.append(list2);
        AppLogger.log("LiveCardUpdateManager", sb.toString());
        LiveAwemeList liveAwemeList3 = it$iv.data;
        if (liveAwemeList3 == null || (logPb = liveAwemeList3.logPb) == null) {
            requestId = null;
        } else {
            requestId = logPb.imprId;
        }

        // request_id may be put as null when logPb or imprId is absent.
        map.put("request_id", requestId);
        LiveAwemeList liveAwemeList4 = it$iv.data;
        // Both a null and an empty item list take the step 7 error branch.
        if (liveAwemeList4 != null && (items = liveAwemeList4.items) != null && (!items.isEmpty())) {
            HotUpdateReporter.INSTANCE.getClass();
            HotUpdateReporter.reportStep(6, map);
            // requestType and extraKeys are passed through unchanged along with the items, map and
            // request id.
            updateManager.applyClientHotUpdate(type, items, itemIdListFromClient, map, requestId);
            HotUpdateReporter.reportItems(items, map);
        } else {
            HotUpdateReporter.INSTANCE.getClass();
            HotUpdateReporter.reportStep(7, map);
            updateManager.getClass();
            LiveCardUpdateManager.reportUpdateError(7, map);
        }
        TraceLogger.end("LiveCardUpdateManager@5748.handleClientHotUpdate$1");
    }
}
