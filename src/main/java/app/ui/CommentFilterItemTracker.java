/*
 * Reports show and click analytics for one filter item through CommentEventReporter.sendEvent.
 * Every event carries page_tag, item_name, item_type and is_enabled; trackShow adds is_checked and
 * an optional option_value, trackClick adds only the optional option_value. Both show methods
 * share the shown flag, so whichever runs first sends the only show event this tracker ever
 * reports, while clicks are reported on every call.
 */
package app.ui;

import X._0NwL;

import java.util.Map;

import kotlin.Pair;

public final class CommentFilterItemTracker {
    public final String itemName;
    public final String itemType;
    /**
     * Boxed and possibly null; String.valueOf then sends the text null as is_enabled.
     */
    public Boolean enabled;
    public boolean shown;

    public CommentFilterItemTracker(String str, String str2) {
        this.itemName = str;
        this.itemType = str2;
    }

    public final void trackShowOnce(String str) {
        // The show event is reported only once per tracker.
        if (this.shown) {
            return;
        }
        this.shown = true;
        Pair[] pairArr = new Pair[4];
        if (str == null) {
            // A null page tag is sent as an empty string rather than omitted.
            str = "";
        }
        pairArr[0] = new Pair("page_tag", str);
        pairArr[1] = new Pair("item_name", this.itemName);
        pairArr[2] = new Pair("item_type", this.itemType);
        pairArr[3] = new Pair("is_enabled", String.valueOf(this.enabled));
        CommentEventReporter.sendEvent("pns_tpsc_item_show", _0NwL.LJIIIIZZ(pairArr));
    }

    public final void trackShow(Integer num, String str, boolean z) {
        if (this.shown) {
            return;
        }
        this.shown = true;
        Pair[] pairArr = new Pair[4];
        if (str == null) {
            str = "";
        }
        pairArr[0] = new Pair("page_tag", str);
        pairArr[1] = new Pair("item_name", this.itemName);
        pairArr[2] = new Pair("item_type", this.itemType);
        pairArr[3] = new Pair("is_enabled", String.valueOf(this.enabled));
        // The map built here takes further entries, e.g. z = true and num = 3 add is_checked true
        // and option_value 3.
        Map mutableMap = _0NwL.LJIIJ(pairArr);
        mutableMap.put("is_checked", String.valueOf(z));
        if (num != null) {
            mutableMap.put("option_value", num.toString());
        }
        CommentEventReporter.sendEvent("pns_tpsc_item_show", mutableMap);
    }

    /**
     * Not gated by the shown flag, so repeated clicks each send an event.
     */
    public final void trackClick(Integer num, String str) {
        Pair[] pairArr = new Pair[4];
        if (str == null) {
            str = "";
        }
        pairArr[0] = new Pair("page_tag", str);
        pairArr[1] = new Pair("item_name", this.itemName);
        pairArr[2] = new Pair("item_type", this.itemType);
        pairArr[3] = new Pair("is_enabled", String.valueOf(this.enabled));
        Map mutableMap = _0NwL.LJIIJ(pairArr);
        if (num != null) {
            mutableMap.put("option_value", num.toString());
        }
        CommentEventReporter.sendEvent("pns_tpsc_item_click", mutableMap);
    }
}
