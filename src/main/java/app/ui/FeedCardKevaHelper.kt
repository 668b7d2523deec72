/*
 * Holds the per-user feed card state: show history, dislike and fast-skip counts and block start,
 * kept in the card_insert_repo_v2 keva store under user-scoped keys, plus in-memory flags. Limits
 * are read once when an instance is built, taking gap max, frequency cap and gap min from the
 * subscription's feed card config when present and otherwise from AdFreeSubscriptionSettings.
 * reportShow records a shown card, and onCardLeave or recordDislike then update skip and dislike
 * counts and may call startBlock. reportExit sends at most one exit event per show. The
 * enable_ad_record and pendingRequest values written here are read by the request gates in
 * FeedCardInsertHandler.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.FeedCardConfig
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.AdFreeSubscriptionSettingsSettings
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import org.json.JSONArray
import java.util.Date

class FeedCardKevaHelper {

    companion object {
        // Prefixes the key with the current user's id
        @JvmStatic
        fun userScopedKey(key: String): String {
            // Example: user id 123 and key block_start_date give the key 123_block_start_date.
            val userId = (ServiceLocator31.getService() as AccountUserServiceImpl)
                .getCurUserId()
            return "${userId}_${key}"
        }
    }

    val kevaLazy: DeferredValue2<Keva> = LazyFactory2.createLazy { Keva.getRepo("card_insert_repo_v2") }

    val keva: Keva
        get() = kevaLazy.getValue()

    private val feedCardConfig: FeedCardConfig? =
        AdPersonalityHolder.getSettings()?.subscription?.feedCardConfig

    val cardReqGapMax: Int =
        feedCardConfig?.cardReqGapMax
            ?: AdFreeSubscriptionSettingsSettings.getSettings().cardReqGapMax
    val cardStayTimeCap: Int =
        AdFreeSubscriptionSettingsSettings.getSettings().cardStayTimeCap
    val cardFrequencyCap: Int =
        feedCardConfig?.cardFrequencyCap
            ?: AdFreeSubscriptionSettingsSettings.getSettings().cardFrequencyCap
    val cardFrequencyTimeInterval: Int =
        AdFreeSubscriptionSettingsSettings.getSettings().cardFrequencyTimeInterval
    val cardBlockTimeInterval: Int =
        AdFreeSubscriptionSettingsSettings.getSettings().cardBlockTimeInterval
    val frequencyCardDislikeCount: Int =
        AdFreeSubscriptionSettingsSettings.getSettings().frequencyCardDislikeCount
    val frequencyCardFastSkippedCount: Int =
        AdFreeSubscriptionSettingsSettings.getSettings().frequencyCardFastSkippedCount
    val cardReqGapMin: Int =
        feedCardConfig?.cardReqGapMin
            ?: AdFreeSubscriptionSettingsSettings.getSettings().cardReqGapMin

    /**
     * pendingRequest is set by interactRequest or a general request and cleared by a non-backswipe
     * show.
     */
    var pendingRequest: Boolean = false
    var lastCardId: String = ""
    var isBackswipe: Boolean = false
    var requestAllowed: Boolean = true
    var dislikeHandled: Boolean = false
    var canReportExit: Boolean = true
    var scenarioType: Int = 0

    // 0: fast skip, 1: dislike, 2: normal leave
    var exitValue: Int = 0

    // 1: blocked by fast skips, 2: blocked by dislikes, 3: show frequency cap reached
    var tempBlock: Int = 0
    var blockStarted: Boolean = false

    /**
     * Starts a block window from now and zeroes both the dislike and fast-skip counters, so
     * counting restarts after it.
     */
    fun startBlock() {
        CommentLogger.logInfo("TTPlusKevaHelper", "START BLOCK")
        keva.storeLong(userScopedKey("block_start_date"), Date().time)
        keva.storeInt(userScopedKey("card_dislike_count"), 0)
        keva.storeInt(userScopedKey("card_fast_skip_count"), 0)
        keva.storeBoolean(userScopedKey("enable_ad_record"), false)
        blockStarted = true
    }

    fun recordDislike() {
        val count = keva.getInt(userScopedKey("card_dislike_count"), 0)
        CommentLogger.logInfo("TTPlusKevaHelper", "CARD DISLIKE COUNT:${count} ")
        val newCount = count + 1
        var willBlock = false
        // Example: with frequencyCardDislikeCount 3 and 2 stored dislikes, this third dislike
        // starts a block and sets tempBlock to 2 instead of storing 3.
        if (newCount >= frequencyCardDislikeCount) {
            willBlock = true
            tempBlock = 2
        } else {
            tempBlock = 0
        }
        exitValue = 1
        if (willBlock) {
            startBlock()
        } else {
            keva.storeInt(userScopedKey("card_dislike_count"), newCount)
        }
        // Makes the following onCardLeave report only the exit, without touching fast-skip counts.
        dislikeHandled = true
    }

    /**
     * Marks a request pending with the given scenario, which lets the next buildCardRequests skip
     * its block and frequency checks.
     */
    fun interactRequest(newScenario: Int) {
        CommentLogger.logInfo("TTPlusKevaHelper", "INTERACT REQUEST")
        keva.storeBoolean(userScopedKey("enable_ad_record"), false)
        scenarioType = newScenario
        pendingRequest = true
        requestAllowed = true
    }

    fun reportShowFail(requestType: Int, failReason: String, cardStyle: String?) {
        val b = ParamsBuilder()
        b.putInt(requestType, "card_type")
            .putInt(scenarioType, "scenario_type")
            .putSanitized("fail_reason", failReason)
        if (cardStyle != null) {
            b.putString("card_style", cardStyle)
        }
        EventTracker43.trackEventAll("ttplus_feedcard_show_fail", b.params)
    }

    fun reportShow(requestType: Int, cardId: String?, cardStyle: String?) {
        // A show with the same id as the previous one counts as a backswipe. A null id compares as
        // the string "null".
        isBackswipe = lastCardId == cardId.toString()
        val backswipeVal = if (isBackswipe) 1 else 0
        val b = ParamsBuilder()
        b.putInt(scenarioType, "scenario_type")
            .putInt(backswipeVal, "backswipe")
            .putInt(requestType, "card_type")
            .putSanitized("card_style", cardStyle ?: "")
        EventTracker43.trackEventAll("ttplus_feedcard_show", b.params)
        // Re-arms reportExit, which fires at most once per show.
        canReportExit = true
        // A backswipe is reported, but it is not recorded as a new show.
        if (isBackswipe) return

        lastCardId = cardId.toString()
        val frequency = CardInsertFinder.findCardInsert(42)
        CardFrequencyManager.recordFrequencyOnce(frequency, cardId)
        val datesStr = keva.getStringArray(userScopedKey("total_show_dates"), emptyArray())
        val datesList = ArrayUtils.toMutableList(datesStr)
        // Appends the current time, which the handler's frequency cap and minimum gap checks read.
        datesList.add(Date().time.toString())
        keva.storeStringArray(userScopedKey("total_show_dates"), datesList.toTypedArray())
        keva.storeLong(userScopedKey("last_show_date"), Date().time)
        CommentLogger.logInfo("TTPlusKevaHelper", "CARD SHOW ${datesList}")
        pendingRequest = false
        dislikeHandled = false
        tempBlock = 0
        keva.storeBoolean(userScopedKey("enable_ad_record"), true)
    }

    fun reportClick(value: Int, requestType: Int, positionIndex: Int, cardStyle: String?) {
        val backswipeVal = if (isBackswipe) 1 else 0
        val b = ParamsBuilder()
        b.putInt(scenarioType, "scenario_type")
            .putInt(value, "click_value")
            .putInt(backswipeVal, "backswipe")
            .putInt(requestType, "card_type")
            .putSanitized("card_style", cardStyle ?: "")
        if (positionIndex >= 0) {
            b.putInt(positionIndex, "slide_index")
        }
        EventTracker43.trackEventAll("ttplus_feedcard_click", b.params)
    }

    fun reportExit(
        stayTime: Long,
        requestType: Int,
        cardStyle: String?,
        blackTime: Long?,
        positionIndex: Int,
        stayTimesList: JSONArray?
    ) {
        // One-shot guard: a second exit for the same show is dropped until reportShow re-arms it.
        if (!canReportExit) return
        canReportExit = false
        val backswipeVal = if (isBackswipe) 1 else 0
        val b = ParamsBuilder()
        b.putLong(stayTime, "stay_time")
            .putInt(exitValue, "exit_value")
            .putInt(tempBlock, "temp_block")
            .putInt(scenarioType, "scenario_type")
            .putInt(backswipeVal, "backswipe")
            .putInt(requestType, "card_type")
            .putSanitized("card_style", cardStyle ?: "")
        if (blackTime != null) {
            b.putLong(blackTime, "video_black_time")
        }
        if (positionIndex >= 0) {
            b.putInt(positionIndex, "slide_index")
        }
        if (stayTimesList != null) {
            // Each entry of stayTimesList becomes its own slide_stay_time_i parameter, starting at
            // index 0.
            for (i in 0 until stayTimesList.length()) {
                b.putString(
                    "slide_stay_time_$i",
                    JSONArrayProtectorUtils.getString(stayTimesList, i)
                )
            }
        }
        val params = b.params
        EventTracker43.trackEventAll("ttplus_feedcard_exit", params)
    }

    fun onCardLeave(
        stayTime: Long,
        requestType: Int,
        cardStyle: String?,
        blackTime: Long?,
        positionIndex: Int,
        stayTimesList: JSONArray?
    ) {
        var willBlock = false
        // stayTime is in milliseconds and the cap in seconds: 2,500 ms gives 2, which is below a
        // cap of 3 and counts as a fast skip.
        if (stayTime / 1000 < cardStayTimeCap.toLong()) {
            willBlock = true
        }
        // After a dislike, the exit is reported without slide data, and exitValue stays at 1 from
        // recordDislike.
        if (dislikeHandled) {
            reportExit(stayTime, requestType, cardStyle, blackTime, -1, null)
            return
        }
        exitValue = if (!willBlock) 2 else 0
        if (isBackswipe) {
            reportExit(stayTime, requestType, cardStyle, blackTime, positionIndex, stayTimesList)
            return
        }
        CommentLogger.logInfo("TTPlusKevaHelper", "CARD LEAVE DURATION: ${stayTime} ")
        if (willBlock) {
            val count = keva.getInt(userScopedKey("card_fast_skip_count"), 0)
            CommentLogger.logInfo("TTPlusKevaHelper", "CARD FAST COUNT: ${count}")
            val newCount = count + 1
            // Reaching frequencyCardFastSkippedCount starts a block, and tempBlock is set to 1
            // after startBlock, so the exit event reports it.
            if (newCount >= frequencyCardFastSkippedCount) {
                startBlock()
                tempBlock = 1
                reportExit(stayTime, requestType, cardStyle, blackTime, positionIndex, stayTimesList)
                return
            }
            keva.storeInt(userScopedKey("card_fast_skip_count"), newCount)
        } else {
            // A normal-length stay resets the fast-skip streak to zero.
            keva.storeInt(userScopedKey("card_fast_skip_count"), 0)
        }
        // Once startBlock has run on this instance, later leaves return here without sending an
        // exit event.
        if (blockStarted) return

        val datesStr = keva.getStringArray(userScopedKey("total_show_dates"), emptyArray())
        // tempBlock 3 marks that the stored show count exactly equals cardFrequencyCap.
        tempBlock = if (datesStr.size == cardFrequencyCap) 3 else 0
        reportExit(stayTime, requestType, cardStyle, blackTime, positionIndex, stayTimesList)
    }
}
