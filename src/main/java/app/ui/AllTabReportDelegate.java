/*
 * Reports clicks and impressions from the all-tab search result list. Each event is stamped with
 * position result and tab all, then handed to DmSearchPerformanceReporter. Clicks also raise the
 * RESULT counter. Impressions are sent once per uniqueId per tabName, tracked in the assem's
 * typeGroups map, which this delegate fills lazily.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.search.assem.InboxSearchAllTabListAssem;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class AllTabReportDelegate extends InboxSearchReportDelegate {
    /**
     * The typeGroups map on this assem holds, per tab name, the ids already reported as shown.
     */
    public final InboxSearchAllTabListAssem allTabAssem;

    public AllTabReportDelegate(InboxSearchAllTabListAssem inboxSearchAllTabListAssem) {
        this.allTabAssem = inboxSearchAllTabListAssem;
    }

    @Override
    public final void reportClick(String event, Map map) {
        int logLevel = LogConfig.LEVEL;
        Logger.info("InboxSearchAllTabListAssem", "reportClickEvent");
        // Copies the caller's map so it is left untouched; position and tab_name are then forced
        // to result and all, overriding whatever the caller passed.
        HashMap params = new LinkedHashMap(map);
        params.put("position", "result");
        params.put("tab_name", "all");
        // A null event leaves out the put, so an action key already in the map is kept.
        if (event != null) {
            params.put("action", event);
        }
        DmSearchPerformanceReporter.INSTANCE.getClass();
        DmSearchPerformanceReporter.reportSearchClick(params);
        // Every click adds one to the RESULT counter, which reportSearchPerformance later sends
        // and zeroes.
        DmSearchPerformanceReporter.increaseCounter(InboxSearchPosition.RESULT);
    }

    @Override
    public final void reportShow(String tabName, String uniqueId, Map<String, String> map) {
        int logLevel = LogConfig.LEVEL;
        Logger.info("InboxSearchAllTabListAssem",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("reportShowEvent() - tabName = ").append(tabName).append(", uniqueId = ")
                .append(uniqueId)));
        // Creates the id set for a tab on its first show, so the lookup below finds it.
        if (!this.allTabAssem.typeGroups.containsKey(tabName)) {
            this.allTabAssem.typeGroups.put(tabName, new LinkedHashSet());
        }
        Set<String> set = this.allTabAssem.typeGroups.get(tabName);
        // A repeated uniqueId for the same tab returns without reporting, while the same id under
        // another tab still reports once there; if the map holds null for tabName, the event is
        // sent without dedup.
        if (set != null) {
            if (set.contains(uniqueId)) {
                return;
            }
            set.add(uniqueId);
        }
        HashMap params = new LinkedHashMap(map);
        params.put("position", "result");
        params.put("tab_name", "all");
        DmSearchPerformanceReporter.INSTANCE.getClass();
        DmSearchPerformanceReporter.reportSearchShow(params);
    }
}
