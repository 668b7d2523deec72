/*
 * Reports the delay between a tab switch and later rendering steps as a switch_im_tab_lag event.
 * It reads the shared tracking state on the filter bar view model. It reports only while the given
 * tab matches the switched-to tab and that tab's DM cell has not yet been shown. The dm_cell_show
 * step closes tracking for that switch and adds the tab to shownTabTypes.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxFilterBarViewModel

object InboxFilterTabLagReporter {

    @JvmStatic
    fun reportTabSwitchLag(type: FilterTabType?, step: String?) {
        val trackingState = InboxFilterBarViewModel.trackingState
        if (trackingState == null || type == null) return

        val tabState = trackingState.tabState
        if (tabState == null || tabState.isDmCellShown || tabState.tabType != type) return

        if (step == "register_new_page") {
            tabState.isRegisterNewPage = true
        }

        val pairs = arrayOfNulls<Pair<String, String?>>(8)
        pairs[0] = Pair("exp_value", ChatListLoadingOpt.getExpValue().toString())
        pairs[1] = Pair("enter_method", tabState.enterMethod)
        pairs[2] = Pair("inbox_mode", InboxModeManager.getCurrentInboxType().mobValue)
        pairs[3] = Pair("tab_name", tabState.tabType.mobValue)
        pairs[4] = Pair("step", step)
        pairs[5] = Pair("register_new_page", if (tabState.isRegisterNewPage) "1" else "0")
        pairs[6] = Pair(
            "is_first_switch",
            if (tabState.isRegisterNewPage && trackingState.shownTabTypes.isEmpty()) "1" else "0"
        )
        pairs[7] = Pair(
            "lag_after_switch",
            (SystemClock.elapsedRealtime() - tabState.switchTimestamp).toString()
        )
        val map = mapOfPairs(*pairs)

        TrackerInitializer.INSTANCE.ensureInitialized()
        MobEventTracker.trackEventAll("switch_im_tab_lag", map)

        if (step == "dm_cell_show") {
            tabState.isDmCellShown = true
            trackingState.shownTabTypes.add(type)
        }
    }
}
