/*
 * Handles the nearby tab's region picker and a few small tab helpers. launchRegionList debounces
 * clicks through the shared lastClickTime and tracks each accepted click under a registered
 * request id. It then checks NearbyTabState for roaming, shows the region list sheet at most once
 * per fragment manager, and sets or clears the tab arrow on NearbyTabHolder. checkEllipsis,
 * getCountText and openForYou stand alone.
 */
package app.ui

import android.os.Bundle
import android.os.SystemClock
import com.bytedance.hox.Hox
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.nearby.roaming.NearbyRegionListFragment
import com.ss.android.ugc.tiktok.location_api.service.ILocationService
import kotlin.jvm.internal.AwS549S0100000_22

/**
 * Launches the nearby region list and related tab actions.
 */
internal object NearbyRegionLauncher {

    // Debounce protection for rapid clicks
    private var lastClickTime = 0L

    /**
     * Returns 1 when the last line of the text is ellipsized, otherwise 0.
     */
    fun checkEllipsis(tv: TuxTextView?): Int {
        // A null view, a layout not yet built or zero lines all give 0.
        if (tv != null) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("......：name = ").append(tv.getText()))
            val layout = tv.getLayout()
            if (layout == null) {
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("layout have done,name = ").append(tv.getText()))
            } else {
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("layout have not done,name = ").append(tv.getText()))
                val n = layout.getLineCount()
                if (n > 0) {
                    // Only the last line is checked: with 3 lines, index 2 is read, and any
                    // ellipsized characters there give 1.
                    val ellipsisCount = layout.getEllipsisCount(layout.getLineCount() - 1)
                    if (ellipsisCount > 0) return 1
                }
            }
        }
        return 0
    }

    /**
     * 格式化数量文本
     * @param count 数量
     * @param aweme Aweme 对象
     */
    fun getCountText(count: Long, aweme: Aweme?): String {
        return when {
            // Order matters: large text mode formats every count, even a taken-down one; otherwise
            // take-down, then zero or negative counts, give "0".
            LargeTextMode.isEnabled() -> ViewCountUtils.formatCount(count)
            TakeDownUtils.isTakeDown(aweme) -> "0"
            count > 0 -> NumberFormatter5.format(count)
            else -> "0"
        }
    }

    /**
     * 启动推荐页
     * @param activity Host activity
     */
    fun openForYou(activity: HostActivity?) {
        // A null activity does nothing.
        activity?.let { act ->
            Hox.LLJI.LIZ(act).qG2(Bundle().apply {
                ViewUtils5.putStringArg("fromStart", "MainFragment", this)
            }, "For You", false)
        }
    }

    /**
     * Opens the region list sheet; a click within 500 ms of the previous one only
     * reports whether roaming is enabled.
     */
    fun launchRegionList(activity: HostActivity, regionId: Long, enterMethod: String?): Boolean {
        // Example: accepted click at 10,000 ms, next at 10,300 ms: 300 < 500, so this returns the
        // roaming flag with no tracking, and lastClickTime stays 10,000.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return NearbyTabState.isRoamingEnabled()
        }
        lastClickTime = SystemClock.elapsedRealtime()

        // This id keys every NearbyStepTracker call below; starting the tracker before the roaming
        // check lets a disabled state be recorded as roaming_disable.
        val sessionId = NetworkErrorRegistry.registerRequest("nearby_experience_track", "click_change_region", null)
        NearbyStepTracker.getTracker(sessionId).start()
        EventTracker43.onEventV3("click_change_region")

        if (!NearbyTabState.isRoamingEnabled()) {
            NearbyStepTracker.getTracker(sessionId).apply { setEventName("roaming_disable"); ignoreFailure() }
            return false
        }

        val fragment = NearbyRegionListFragment(sessionId)
        val dismissCallback = AwS549S0100000_22(activity, 2790)

        val detectedRegionId = regionId

        // Any exception while querying location or showing the sheet is swallowed, and the arrow
        // update and true result below still run.
        runCatching {
            val fm = activity.supportFragmentManager

            // The sheet is shown under this same tag, so a second launch while it is open records
            // repeat_add instead of stacking another sheet.
            if (fm.findFragmentByTag("NearbyRegionListFragment") != null) {
                NearbyStepTracker.getTracker(sessionId).apply { setEventName("repeat_add"); ignoreFailure() }
            } else {
                val locationService = ServiceManager.get().getService(ILocationService::class.java)
                val isLocationEnabled = locationService.isLocationEnabled(0, activity)

                val map = LinkedHashMap<String, String>()
                map["enable_location"] = if (isLocationEnabled) "1" else "0"
                if (enterMethod != null) map["enter_method"] = enterMethod
                EventTracker43.trackEventAll("enter_change_region", map)

                fragment.regionId = detectedRegionId
                val sheetConfig = SheetConfig7(false, 0)
                sheetConfig.setState(1)
                // Example: a 2,400 px screen gives (2400 * 0.90).toInt() = 2160.
                val heightPx = (app.ui.ViewVisibility4.getScreenHeight(activity) * 0.90).toInt()
                // Sheet at 90% of the screen height showing the region list
                val sheet = sheetConfig.sheet
                sheet.LLJJIJI = heightPx
                sheet.LLJJJJ = true
                sheet.LLJILJILJ = fragment
                sheet.LLJJJIL = false
                sheet.LLILL = DialogDismissListener15(dismissCallback, 4)
                sheet.LLJILLL = true
                sheet.show(fm, "NearbyRegionListFragment")
            }
        }

        // Needs arrowEnabled and roaming; the holder gets the down chevron from arrowDrawable, and
        // a missing holder skips this.
        if (NearbyTabState.canShowArrow()) {
            NearbyTabState.getTabHolder(activity)?.apply {
                arrowVisible = true
                val arrow = arrowDrawable.value
                textView.setCompoundDrawablesRelative(null, null, arrow, null)
                arrowExpanded = true
            }
        } else {
            NearbyTabState.getTabHolder(activity)?.hideArrow()
        }

        // True whenever roaming is enabled and the click was not debounced, even if the sheet
        // already existed or showing it failed.
        return true
    }

}
