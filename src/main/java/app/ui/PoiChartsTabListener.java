/*
 * Reacts to tab selection for a charts assem. Each selected position is stored on the assem, and
 * from the second selection on a tab click event is reported. The tab's tag is sent as the clicked
 * tab.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.charts.PoiDetailChartsAssem;

import java.util.HashMap;

public final class PoiChartsTabListener implements TabSelectListener {
    public final PoiDetailChartsAssem assem;
    /**
     * Starts true, so the first onTabSelected call records the position but sends no event; it is
     * cleared after every selection.
     */
    public boolean firstSelection = true;

    public PoiChartsTabListener(PoiDetailChartsAssem poiDetailChartsAssem) {
        this.assem = poiDetailChartsAssem;
    }

    @Override
    public final void onTabUnselected(TabItem tab) {
    }

    @Override
    public final void onTabReselected(TabItem tab) {
    }

    @Override
    public final void onTabSelected(TabItem tab) {
        this.assem.selectedPosition = tab.position;
        if (!this.firstSelection) {
            HashMap<String, String> eventParams = this.assem.getEventParams();
            Object obj = tab.tag;
            // The tab tag is reported as tab_clicked, or null if there is no tag, and tab_name is
            // removed from the parameters before the event is tracked.
            ParamMapUtils.putValue(eventParams, "tab_clicked", obj != null ? obj.toString() : null);
            eventParams.remove("tab_name");
            MobEventTracker.trackEventAll("click_pick_entrance_tab", eventParams);
            StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("onTabSelected pos: ").append(tab.position).append(", type: ").append(tab.tag));
        }
        this.firstSelection = false;
    }
}
