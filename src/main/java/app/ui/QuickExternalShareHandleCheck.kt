/*
 * Decides whether the quick external share button may be shown for one video by running a fixed
 * series of gates, and returns true only when all of them pass. Most rejections are reported with
 * a reason, but the skip, friends-tab, eligibility, exclusion and already-showing gates return
 * false silently. When ConfigEntry1299 is on, an on-device Pitaya task is awaited and its result
 * is left in dh for the caller. On success the trigger source is cached for the click handler.
 */
package app.ui

import com.bytedance.pitaya.api.bean.PTYTaskConfig
import com.bytedance.pitaya.api.bean.PTYTaskData
import com.ss.android.ugc.aweme.feed.assem.share.quickexternalshare.QuickExternalShareVM
import com.ss.android.ugc.aweme.feed.assem.share.quickexternalshare.`QuickExternalShareVM$runTaskSynchronously$2$1`
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.model.DailyMaxShowCount
import com.ss.android.ugc.aweme.model.EveryCountShuffle
import com.ss.android.ugc.aweme.model.HideNewUserDays
import com.ss.android.ugc.aweme.model.NotClickCount
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

class QuickExternalShareHandleCheck(
    val triggerSource: String,
    val params: VideoItemParams,
    val dh: ValueBox<ExternalShareResult?>,
    val assem: QuickExternalShareAssem,
) {
    suspend fun check(): Boolean {
        // Every return below closes this trace with the same label, so any new exit must also call
        // TraceLogger.end.
        TraceLogger.begin("QuickExternalShareProductSensor@3aa2.tryToUpdatePendingState\$1\$hasHandle\$1")

        val reportEvent: (Boolean, String?) -> Unit = { success, reason ->
            QuickShareEventReporter.reportEvent(
                success,
                params.aweme,
                params.mEventType,
                triggerSource,
                reason,
            )
        }

        if (shouldSkipAweme(params.aweme, params.mEventType)) {
            TraceLogger.end("QuickExternalShareProductSensor@3aa2.tryToUpdatePendingState\$1\$hasHandle\$1")
            return false
        }
        if (HomepageTabUtils.isFriendsTab(params.mEventType ?: "")) {
            TraceLogger.end("QuickExternalShareProductSensor@3aa2.tryToUpdatePendingState\$1\$hasHandle\$1")
            return false
        }
        if (!QuickShareEligibility.isEligible(params.aweme)) {
            TraceLogger.end("QuickExternalShareProductSensor@3aa2.tryToUpdatePendingState\$1\$hasHandle\$1")
            return false
        }

        if (ConfigEntry1299.lazyValue.getValue()) {
            val coreReady: Boolean
            // Readiness is latched: once the core reports ready, the flag and readyCore are set,
            // so later checks skip isReady().
            if (PitayaCoreHolder.ready) {
                coreReady = true
            } else {
                coreReady = PitayaCoreHolder.core().isReady()
                if (coreReady) {
                    PitayaCoreHolder.ready = true
                    PitayaCoreHolder.readyCore = PitayaCoreHolder.core()
                }
            }
            if (!coreReady) {
                reportEvent.invoke(false, "no_initialization")
                TraceLogger.end("QuickExternalShareProductSensor@3aa2.tryToUpdatePendingState\$1\$hasHandle\$1")
                return false
            }

            val availableTimestamp =
                QuickShareLimits.keva.getLong("quick_external_share_button_available_timestamp", 0L)
            // The stored timestamp is in seconds, so the current time in milliseconds is divided
            // by 1000. For example, a stored 1000 and a current time of 1,000,500 ms give 1000 <=
            // 1000, which still blocks. A missing key reads as 0, which lets any current time
            // through.
            if (System.currentTimeMillis() / 1000 <= availableTimestamp) {
                reportEvent.invoke(false, "client_ai_available_time")
                TraceLogger.end("QuickExternalShareProductSensor@3aa2.tryToUpdatePendingState\$1\$hasHandle\$1")
                return false
            }

            assem.quickShareVM2
            val aweme = params.aweme
            val enterFrom = params.mEventType
            // 同步等待端智能任务结果
            dh.element = suspendCoroutine<ExternalShareResult?> { continuation ->
                val core = PitayaCoreHolder.core()
                val json = JSONObject()
                // A failure while filling the JSON is swallowed, so the task still runs with
                // whichever fields were added.
                try {
                    json.put("gid", aweme?.aid ?: "")
                    json.put("trigger_source", triggerSource)
                    json.put("share_rec_extra", aweme?.shareInfo?.quickShareOutInfo?.recExtra ?: "")
                    json.put("enter_from", enterFrom)
                } catch (e: Throwable) {
                    // 参数组装失败时忽略
                }
                core.runTask(
                    "external_quick_share_button",
                    PTYTaskData(json),
                    PTYTaskConfig(false, null, 200.0F),
                    `QuickExternalShareVM$runTaskSynchronously$2$1`(aweme, continuation),
                )
            }

            // Only an explicit canShow of false rejects; a null result or a null canShow falls
            // through to the remaining gates.
            if (dh.element?.canShow == false) {
                reportEvent.invoke(false, dh.element?.failReason ?: "")
                TraceLogger.end("QuickExternalShareProductSensor@3aa2.tryToUpdatePendingState\$1\$hasHandle\$1")
                return false
            }
        }

        val today = TimeUtils6.dayOf(System.currentTimeMillis())
        val installDay = TimeUtils6.dayOf(InstallTimeProvider.getInstallTime())
        val newUserDaysJson = QuickExternalShareVM.hideConfigs[7]
        // A missing or unparsable entry gives Int.MAX_VALUE, which keeps every user inside the
        // new-user window. For example, install on day 100, today day 105 and newUserDays 7 give 5
        // < 7, so the check is rejected as "new_user".
        val newUserDays = if (newUserDaysJson != null) {
            try {
                GsonProvider.getGson().fromJson(newUserDaysJson, HideNewUserDays::class.java).newUserDays
            } catch (e: Throwable) {
                Int.MAX_VALUE
            }
        } else {
            Int.MAX_VALUE
        }
        if (today - installDay < newUserDays) {
            reportEvent.invoke(false, "new_user")
            TraceLogger.end("QuickExternalShareProductSensor@3aa2.tryToUpdatePendingState\$1\$hasHandle\$1")
            return false
        }

        val aid = params.aweme.aid
        // An aid that was already shared, or already clicked through the click handler, is not
        // offered again.
        if (aid != null && (sharedAids.contains(aid) || clickedAids.contains(aid))) {
            reportEvent.invoke(false, "share_advance")
            TraceLogger.end("QuickExternalShareProductSensor@3aa2.tryToUpdatePendingState\$1\$hasHandle\$1")
            return false
        }

        val everyCountJson = QuickExternalShareVM.limitConfigs[5]
        val everyCount = if (everyCountJson != null) {
            try {
                GsonProvider.getGson().fromJson(everyCountJson, EveryCountShuffle::class.java).everyCount
            } catch (e: Throwable) {
                Int.MAX_VALUE
            }
        } else {
            Int.MAX_VALUE
        }
        val inInterval: Boolean
        // While the interval limit is active, each check rejects until showCount exceeds
        // everyCount. At that point the limit is cleared, showCount is reset to 0 and that check
        // passes. For example, everyCount 3 and showCount 4 give 4 > 3, which lifts the limit.
        // With the default of Int.MAX_VALUE, an active limit never lifts here.
        if (QuickShareLimits.limitActive) {
            if (QuickShareLimits.showCount <= everyCount) {
                inInterval = true
            } else {
                QuickShareLimits.limitActive = false
                QuickShareLimits.showCount = 0
                inInterval = false
            }
        } else {
            inInterval = false
        }
        if (inInterval) {
            reportEvent.invoke(false, "frequency_limit")
            TraceLogger.end("QuickExternalShareProductSensor@3aa2.tryToUpdatePendingState\$1\$hasHandle\$1")
            return false
        }

        val dailyMaxJson = QuickExternalShareVM.limitConfigs[4]
        val dailyMaxShowCount = if (dailyMaxJson != null) {
            try {
                GsonProvider.getGson().fromJson(dailyMaxJson, DailyMaxShowCount::class.java).dailyMaxShowCount
            } catch (e: Throwable) {
                0
            }
        } else {
            0
        }
        // A negative daily maximum means no cap. A missing or unparsable entry gives 0, so with
        // the stored count starting at 0 the test 0 >= 0 rejects.
        val maxShowPerDay = if (dailyMaxShowCount < 0) Int.MAX_VALUE else dailyMaxShowCount
        // refreshDay() runs first so that a count stored on an earlier day is zeroed before the
        // comparison.
        QuickShareLimits.refreshDay()
        if (QuickShareLimits.keva.getInt(QuickShareLimits.perDayMostTimesKey, 0) >= maxShowPerDay) {
            reportEvent.invoke(false, "frequency_limit")
            TraceLogger.end("QuickExternalShareProductSensor@3aa2.tryToUpdatePendingState\$1\$hasHandle\$1")
            return false
        }

        val hideDaysJson = QuickExternalShareVM.hideConfigs[6]
        val hideDays = if (hideDaysJson != null) {
            try {
                GsonProvider.getGson().fromJson(hideDaysJson, NotClickCount::class.java).hideDays
            } catch (e: Throwable) {
                0
            }
        } else {
            0
        }
        var hideDaysLimit = Int.MAX_VALUE
        if (hideDays >= 0) {
            hideDaysLimit = hideDays
        }
        val minCount = QuickShareHideConfig.showNotClickMinCount()
        // Any negative minimum becomes -1, which every count of 0 or more meets, so the
        // hide-window branch is then always taken.
        val showNotClickMinCount = if (minCount < 0) -1 else minCount
        val keva = QuickShareLimits.keva
        val notClickKey = QuickShareLimits.showNotClickTimesKey
        val notClickTimes = keva.getInt(notClickKey, 0)
        val dayNow = TimeUtils6.dayOf(System.currentTimeMillis())
        val passed: Boolean
        // Once the not-clicked count reaches the minimum, the first such check stamps today as the
        // start day. The button then stays hidden until hideDaysLimit days have passed, after
        // which both values reset and the check passes. For example, with start day 50 and
        // hideDays 3, day 52 gives 2 < 3 and rejects, while day 53 passes. A hideDays of 0 passes
        // at once, and a negative value hides the button with no end.
        if (notClickTimes >= showNotClickMinCount) {
            val startKey = QuickShareLimits.startDateDayKey
            if (QuickShareLimits.keva.getInt(startKey, -1) == -1) {
                QuickShareLimits.keva.storeInt(startKey, dayNow)
            }
            if (dayNow - QuickShareLimits.keva.getInt(startKey, -1) < hideDaysLimit) {
                passed = false
            } else {
                QuickShareLimits.keva.storeInt(notClickKey, 0)
                QuickShareLimits.keva.storeInt(startKey, -1)
                passed = true
            }
        } else {
            passed = true
        }
        if (!passed) {
            reportEvent.invoke(false, "exit_strategy")
            TraceLogger.end("QuickExternalShareProductSensor@3aa2.tryToUpdatePendingState\$1\$hasHandle\$1")
            return false
        }

        if (InternalShareApiHolder2.api.service.isExcluded(params.aweme)) {
            TraceLogger.end("QuickExternalShareProductSensor@3aa2.tryToUpdatePendingState\$1\$hasHandle\$1")
            return false
        }

        if (assem.quickShareVM2.isShowing) {
            TraceLogger.end("QuickExternalShareProductSensor@3aa2.tryToUpdatePendingState\$1\$hasHandle\$1")
            return false
        }

        // This value is cached so the click handler can report the trigger source when the button
        // is shown again for the same aid.
        putParam(params.aweme.aid ?: "", "has_showed_trigger_source", triggerSource)
        TraceLogger.end("QuickExternalShareProductSensor@3aa2.tryToUpdatePendingState\$1\$hasHandle\$1")
        return true
    }
}
