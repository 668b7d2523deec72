/*
 * Decides whether the incentive task data was refreshed on the current day, and whether the
 * pendant or banner scene should stay hidden after the user closed it. Close counts and close
 * times live in PendantCloseStore's keva under user-suffixed keys. The two tag fields hold a
 * per-session marker that is compared against the current SessionTracker id. currentTime supplies
 * the clock for both checks.
 */
package app

import com.ss.android.common.util.NetworkUtils
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.android.ugc.aweme.search.incentivetask.config.SearchIncentiveTaskOptimizeSettings
import java.util.Calendar
import java.util.TimeZone

object IncentiveTaskCleaner {
    val defaultScene = IncentiveTaskType.COUPON_V2
    /**
     * Compared in isSceneClosed with the session id followed by the scene type. An equal value
     * means the scene counts as closed for this session even below the count limit.
     */
    var pendantClosedTag = ""
    var bannerClosedTag = ""

    // With the debug switch on, the stored close counts and times start fresh.
    init {
        // Runs once, when the object is first accessed. The keys below are built exactly as in
        // isSceneClosed, so these erases clear the values it reads.
        val api = pluggableSpi(LocalTestApi::class.java)
        if (api != null && api.getSearchCoinDebugSwitch() == true) {
            val keva = PendantCloseStore.keva
            val closeState = PendantCloseStore.closeState
            val pendant = IncentiveDoodleHost.SCENE_PENDANT
            val pendantCountKey = PendantCloseStore.withUserSuffix("search_incentive_task_pendant_closed_count_${pendant.type}")
            val pendantTimeKey = PendantCloseStore.withUserSuffix("search_incentive_task_pendant_closed_time_${pendant.type}")
            val banner = IncentiveDoodleHost.SCENE_BANNER
            val bannerCountKey = PendantCloseStore.withUserSuffix("search_incentive_task_pendant_closed_count_${banner.type}")
            val bannerTimeKey = PendantCloseStore.withUserSuffix("search_incentive_task_pendant_closed_time_${banner.type}")
            closeState.update(PendantCloseStore.defaultCloseState())
            keva.erase(pendantCountKey)
            keva.erase(pendantTimeKey)
            keva.erase(bannerCountKey)
            keva.erase(bannerTimeKey)
        }
    }

    /**
     * Returns false when the repository has no view for the default scene. Otherwise it compares
     * the time returned by fetchAndProcessRemoteData with currentTime, using the day boundary
     * chosen by isPeriodicTaskActive.
     */
    fun isUpdatedToday(): Boolean {
        val scene = defaultScene
        if (IncentiveTaskRepository.view(scene) == null) {
            return false
        }
        val lastTime = IncentiveTaskRepository.fetchAndProcessRemoteData(scene)
        return isSameDay(currentTime(), lastTime, isPeriodicTaskActive())
    }

    /**
     * The device clock is used only while the local-test debug switch is on; otherwise server time
     * is used.
     */
    fun currentTime(): Long {
        val api = pluggableSpi(LocalTestApi::class.java)
        if (api != null && api.getSearchCoinDebugSwitch() == true) {
            return System.currentTimeMillis()
        }
        return NetworkUtils.getServerTimeMills()
    }

    fun isSceneClosed(t: IncentiveDoodleHost): Boolean {
        val keva = PendantCloseStore.keva
        val countKey = PendantCloseStore.withUserSuffix("search_incentive_task_pendant_closed_count_${t.type}")
        val timeKey = PendantCloseStore.withUserSuffix("search_incentive_task_pendant_closed_time_${t.type}")
        // A scene with no stored count reads as 0, which stays below any positive limit.
        val closedCount = keva.getInt(countKey, 0)
        // Close-count limit and the number of days after which it resets.
        val limits = when (t) {
            // When getQuoteReductionFactor returns null, each limit is read from statsNamespaceTag
            // instead.
            IncentiveDoodleHost.SCENE_PENDANT -> Pair(
                (SearchIncentiveTaskOptimizeSettings.getQuoteReductionFactor() ?: SearchIncentiveTaskOptimizeSettings.statsNamespaceTag).pendantCloseCount,
                (SearchIncentiveTaskOptimizeSettings.getQuoteReductionFactor() ?: SearchIncentiveTaskOptimizeSettings.statsNamespaceTag).pendantExitDays,
            )
            IncentiveDoodleHost.SCENE_BANNER -> Pair(
                (SearchIncentiveTaskOptimizeSettings.getQuoteReductionFactor() ?: SearchIncentiveTaskOptimizeSettings.statsNamespaceTag).sugBannerCloseCounts,
                (SearchIncentiveTaskOptimizeSettings.getQuoteReductionFactor() ?: SearchIncentiveTaskOptimizeSettings.statsNamespaceTag).sugBannerExitDays,
            )
        }
        val closedTime = keva.getLong(timeKey, 0L)
        // The days are widened with toLong before multiplying, so the product cannot overflow Int.
        // For example, 3 days is 3*24*60*60*1000 = 259,200,000 ms. A missing close time reads as
        // 0, so any positive current time makes it expired.
        val expired = currentTime() - closedTime > limits.second.toLong() * 24 * 60 * 60 * 1000
        if (closedCount >= limits.first && !expired) {
            return true
        }
        // After the window passes, only the count is reset to 0; the close time stays. The scene
        // is shown again until the count reaches the limit once more.
        if (closedCount >= limits.first && expired) {
            keva.storeInt(countKey, 0)
            return false
        }
        // Below the count limit, the scene is closed only for the session recorded in its tag. For
        // example, session "s" and type "p" must match the tag "sp".
        return when (t) {
            IncentiveDoodleHost.SCENE_PENDANT -> pendantClosedTag == "${SessionTracker.getCircleTrackSessionId()}${t.type}"
            IncentiveDoodleHost.SCENE_BANNER -> bannerClosedTag == "${SessionTracker.getCircleTrackSessionId()}${t.type}"
        }
    }

    /**
     * When totalCount is true, GMT-5 is used instead of GMT-4. Both instants are placed in that
     * zone and match when Calendar fields 1 and 6 (YEAR and DAY_OF_YEAR) are equal. Two Calendar
     * instances are needed because each one holds a single instant.
     */
    fun isSameDay(first: Long, second: Long, totalCount: Boolean): Boolean {
        var period = "GMT-4"
        if (totalCount) {
            period = "GMT-5"
        }
        val timeZone = TimeZone.getTimeZone(period)
        val calendar = Calendar.getInstance(timeZone)
        val instance = Calendar.getInstance(timeZone)
        calendar.timeInMillis = first
        instance.timeInMillis = second
        return calendar.get(1) == instance.get(1) && calendar.get(6) == instance.get(6)
    }

    /**
     * Posts a StatusBadgeEvent stamped with device time and the
     * "search_incentive_task_data_update" tag. IncentiveTaskManager calls this after erasing
     * cached data.
     */
    fun getIncentiveFabricLoader() {
        EventBusWrapper.post(StatusBadgeEvent(System.currentTimeMillis(), null, "search_incentive_task_data_update"))
    }

    /**
     * A missing task detail gives false. getTaskDetail also sets IncentiveTaskManager.editedClues
     * to the default scene's type as a side effect.
     */
    fun isPeriodicTaskActive(): Boolean {
        val scene = defaultScene
        val info = IncentiveTaskManager.getTaskDetail(scene)
        return IncentiveTaskSwitch.isEnabled() && PeriodicTaskSwitch.isEnabled() && info?.taskType == "periodic_task"
    }
}
