/*
 * Static helpers for inbox notices: one tags notices in an entrance response with their data
 * source, the others build parameters in an EventParams3 and send them through
 * EventLogger13.trackEventAll. Report methods that take a dynamic reach map add it first and then
 * their own keys. Most values go in through putSanitized; the click type and tab name use
 * putString.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceCell;
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceExposedInfo;
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeItems;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import X._0BrL;

public final class NoticeEventReporter {
    public static final NoticeEventReporter INSTANCE = new NoticeEventReporter();

    /**
     * Marks each exposed and each preloaded notice of the first activity cell with the source name
     * entrance_list; returns early when the response, its cell list or an activity cell is
     * missing.
     */
    public static final void markEntranceNoticeSource(InboxEntranceResponse entranceResponse) {
        if (entranceResponse == null) {
            return;
        }
        List<InboxEntranceCell> entranceCells = entranceResponse.getEntranceCells();
        if (entranceCells == null) {
            return;
        }
        InboxEntranceCell activityCell = null;
        Iterator<InboxEntranceCell> iterator = entranceCells.iterator();
        // Stops at the first cell whose isActivity is true, so notices of any later activity cell
        // stay unmarked.
        while (true) {
            if (!iterator.hasNext()) break;
            InboxEntranceCell next = iterator.next();
            if (next.isActivity()) {
                activityCell = next;
                break;
            }
        }
        if (activityCell == null) return;
        InboxEntranceExposedInfo exposedInfo = activityCell.getExposedInfo();
        // Exposed notices are handled on their own: missing exposed info, notices or items does
        // not stop the preload items below from being marked.
        if (exposedInfo != null) {
            NoticeItems exposedNotices = exposedInfo.getNotices();
            if (exposedNotices != null) {
                List<MusNotice> items1 = exposedNotices.getItems();
                if (items1 != null) {
                    for (MusNotice notice : items1) {
                        notice.dataSourceInterfaceName = "entrance_list";
                    }
                }
            }
        }
        NoticeItems preloadItems = activityCell.getNoticePreloadItem();
        // These returns only skip the preload list, since the exposed notices were already marked.
        if (preloadItems == null) return;
        List<MusNotice> items2 = preloadItems.getItems();
        if (items2 == null) return;
        for (MusNotice notice : items2) {
            notice.dataSourceInterfaceName = "entrance_list";
        }
    }

    /**
     * Reports a failed parse of a dynamic reach response for the inbox banner; the raw response
     * JSON is attached only when non-null.
     */
    public static void reportDynamicReachParseFail(n responseJson, String timing) {
        EventParams3 builder = new EventParams3();
        builder.putSanitized("outreach_type", "inbox_banner");
        builder.putSanitized("dynamic_reach_timing", timing);
        if (responseJson != null) {
            builder.putObject(responseJson, "dynamic_reach_resp_json");
        }
        EventLogger13.trackEventAll("dynamic_reach_parse_fail", builder.params);
    }

    /**
     * Records a dynamic reach display: the given map is added first, then the show time.
     */
    public static void reportDynamicReachRecord(String showTime, Map<String, String> dynamicReach) {
        EventParams3 builder = new EventParams3();
        builder.putAllMap(dynamicReach);
        builder.putSanitized("dynamic_reach_show_time", showTime);
        EventLogger13.trackEventAll("dynamic_reach_record", builder.params);
    }

    /**
     * A null action throws NullPointerException at the switch, before any parameter beyond the map
     * and enter_from is sent.
     */
    public static void reportGuideClick(BannerActionEvent action, Map<String, String> dynamicReach) {
        EventParams3 builder = new EventParams3();
        builder.putAllMap(dynamicReach);
        builder.putSanitized("enter_from", "notification_page");
        switch (action) {
            case CLICK_CLOSE:
                builder.putString("outreach_click_type", "close_x");
                break;
            case CLICK_BUTTON:
                builder.putString("outreach_click_type", "click_open_button");
                break;
            case CLICK_ALL:
                builder.putString("outreach_click_type", "click_outreach");
                break;
            // HIGHLIGHT still sends the click event, just without an outreach_click_type.
            case HIGHLIGHT:
                break;
            default:
                // Only a BannerActionEvent constant not listed above lands here, and it throws
                // instead of sending.
                throw new _0BrL();
        }
        EventLogger13.trackEventAll("guide_user_m2_click", builder.params);
    }

    public static void reportPullDownRefresh(String position, String tabName) {
        EventParams3 builder = new EventParams3();
        builder.putSanitized("enter_from", "notification_page");
        builder.putSanitized("position", position);
        // tab_name is left out entirely when null, while position is always handed to
        // putSanitized.
        if (tabName != null) {
            builder.putString("tab_name", tabName);
        }
        EventLogger13.trackEventAll("inbox_pull_down_refresh", builder.params);
    }

    /**
     * Sends the block strategy type and detail together with the dynamic reach map and a fixed
     * enter_from of notification_page.
     */
    public static void reportBlockDetail(String type, String blockField, Map<String, String> dynamicReach) {
        EventParams3 builder = new EventParams3();
        builder.putAllMap(dynamicReach);
        builder.putSanitized("outreach_block_strategy_type", type);
        builder.putSanitized("outreach_block_strategy_detail", blockField);
        builder.putSanitized("enter_from", "notification_page");
        EventLogger13.trackEventAll("guide_user_m2_block_detail", builder.params);
    }

}
