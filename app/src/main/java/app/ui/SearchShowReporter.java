/*
 * Flags repeated show events: each pair of search_id and search_result_id may be reported once,
 * and a later report with the same pair fails validation. The rule claims the two show events in
 * supportedEvents, and validate counts reports in reportCounts, which lasts for the instance's
 * life, so each outcome depends on earlier calls. On failure it records the event name and a
 * message for the getters.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class SearchShowReporter implements SearchEventRule {

    public String eventName;

    public String errorMsg;

    public final ArrayList<String> supportedEvents = ListUtils.arrayListOf(new String[]{"search_result_show", "tiktokec_product_show"});

    /**
     * Report counts per key of the form search_id-search_result_id, kept in insertion order; no
     * shown code removes entries.
     */
    public final Map<String, Integer> reportCounts = new LinkedHashMap();

    @Override
    public final String getErrorMsg() {
        return this.errorMsg;
    }

    @Override
    public final boolean isEventSupported(String eventName, JSONObject params) {
        return this.supportedEvents.contains(eventName);
    }

    @Override
    public final String getEventName() {
        return this.eventName;
    }

    /**
     * Validates by counting, not by content: the first call for a pair returns true and every
     * later one returns false. The eventName argument is not checked, so filtering through
     * isEventSupported is left to the caller.
     */
    @Override
    public final boolean validate(String eventName, JSONObject params) {
        String searchId;
        String searchResultId = null;
        if (params != null) {
            searchId = params.optString("search_id");
        } else {
            searchId = null;
        }
        if (params != null) {
            searchResultId = params.optString("search_result_id");
        }
        // Joins the two ids with a hyphen; with null params both parts append as the text null, so
        // all such calls share the key null-null, while absent keys give empty parts.
        String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(searchId).append('-').append(searchResultId));
        // Increments the pair's count, starting at 1 when absent; for search_id a and
        // search_result_id b, the first call stores a-b as 1 and passes, the second stores 2 and
        // fails.
        this.reportCounts.put(key, (Integer) this.reportCounts.get(key) != null ? Integer.valueOf(this.reportCounts.get(key).intValue() + 1) : 1);
        Integer count = this.reportCounts.get(key);
        if (count == null || count.intValue() <= 1) {
            return true;
        }
        this.eventName = eventName;
        this.errorMsg = "Repeat reporting search_id: " + searchId + "\nsearch_result_id: " + searchResultId + "\n Parameter error, please check";
        return false;
    }
}
