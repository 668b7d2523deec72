/*
 * Reports how long each tracked search session stayed open, as an ecom_search_id_stay_time event.
 * Sessions are kept in activeSessions, a copy-on-write list, so iterating over it tolerates
 * concurrent adds and removes. Each of the three lifecycle callbacks passes its own log scene to
 * finishSession. finishSession finds the first session whose tab is the same object, reports its
 * search fields with the elapsed duration, and then removes it from the list.
 */
package app.ui;

import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class EcomSearchStayTimeTracker implements ExtraParamMarker {

    public static final int DEFAULT_STATE = 0;

    public final CopyOnWriteArrayList<SearchIdDataNew> activeSessions = new CopyOnWriteArrayList<>();

    public EcomSearchStayTimeTracker() {
        UUID.randomUUID().toString();
    }

    public static void reportStayTime(SearchIdDataNew searchIdDataNew, String str) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("log_scene", str);
            jsonObject.put("search_id", searchIdDataNew.searchId);
            jsonObject.put("group_id", searchIdDataNew.groupId);
            jsonObject.put("search_type", searchIdDataNew.searchType);
            jsonObject.put("search_keyword", searchIdDataNew.searchKeyword);
            jsonObject.put("enter_from", searchIdDataNew.enterFrom);
            jsonObject.put("enter_method", searchIdDataNew.enterMethod);
            // The duration is wall-clock millis since the session's startTime; for example, a
            // start of 1000 and a current time of 4500 give 3500.
            jsonObject.put("duration", System.currentTimeMillis() - searchIdDataNew.startTime);
            EventTracker28.reportJSON("ecom_search_id_stay_time", jsonObject);
        } catch (Throwable th) {
            // A failure while building or sending the event, such as a JSONException, propagates
            // unchecked to the caller.
            throw rethrow(th);
        }
    }

    public final void onPageDestroy(SearchTab searchTab) {
        finishSession(searchTab, "page_destroy");
    }

    public final void onResultError(SearchTab searchTab) {
        finishSession(searchTab, "result_error");
    }

    public final void onNetworkUnavailable(SearchTab searchTab) {
        finishSession(searchTab, "network_not_available");
    }

    public final void finishSession(SearchTab searchTab, String logScene) {
        SearchIdDataNew searchIdDataNew;
        Iterator<SearchIdDataNew> it = this.activeSessions.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            // Resetting to null on each pass makes the variable end as null when the loop runs out
            // without a match.
            searchIdDataNew = null;
            if (hasNext) {
                SearchIdDataNew next = it.next();
                // Tabs are compared by reference, not equals, and only the first matching session
                // is handled even if several share a tab.
                if (next.searchTab == searchTab) {
                    searchIdDataNew = next;
                    break;
                }
            } else {
                break;
            }
        }
        if (searchIdDataNew != null) {
            // The report comes before the removal, so if reporting throws, the session stays in
            // the list.
            reportStayTime(searchIdDataNew, logScene);
            this.activeSessions.remove(searchIdDataNew);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
