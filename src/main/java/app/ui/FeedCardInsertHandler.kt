/*
 * Decides whether a feed card request should be sent for this handler's card type, and returns at
 * most one CardTypeRequest or null. buildCardRequests runs a fixed series of gates: subscription
 * mode, data version, expiry, configured type, show info, feature switch, server result and retry
 * counter, block window, show-date frequency cap, and general or interaction-triggered request.
 * Gate state lives in the ad settings object and in user-scoped keys of its keva store, so other
 * code that sets pendingRequest, requestAllowed or the stored dates changes the outcome here. Each
 * rejection after the expiry check reports a numbered fail reason.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo
import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardInsertData
import java.util.Date

abstract class FeedCardInsertHandler : CardInsertStrategy() {

    /**
     * Both switches are read lazily from the request config, so their values come from the first
     * getValue call.
     */
    val cardInsertEnabled = LazyFactory2.createLazy { FeedCardInsertRequestConfig.getInstance().cardInsertEnabled }

    val failReportEnabled = LazyFactory2.createLazy { FeedCardInsertRequestConfig.getInstance().failReportEnabled }

    companion object {
        @JvmField
        val feedCardStateLazy = LazyFactory2.createLazy { FeedCardKevaHelper() }
    }

    /**
     * Counts requests built by this instance; at 5 the next call resets it and refuses the
     * request.
     */
    var requestCounter: Int = 0

    abstract fun requestCardType(): Int

    /**
     * Reports only while the did_user_request_card flag is false, so failures stop being reported
     * once buildCardRequests has produced one request for the current user. reason is 0 expired, 1
     * no show info, 3 disabled, 4 counter reset, 5 blocked, 6 frequency or gap, 7 nothing pending,
     * 8 frequency manager; freqCode carries the frequency manager's state for reason 8.
     */
    fun reportRequestFail(reason: Int, freqCode: Int?) {
        if (!failReportEnabled.getValue()) return
        val rcl = AdSettingsProvider.getAdSettings()
        val requested = rcl.keva.getBoolean(
            FeedCardKevaHelper.userScopedKey("did_user_request_card"), false
        )
        if (requested) return
        val b = ParamsBuilder()
        b.putInt(requestCardType(), "card_type")
            .putInt(reason, "fail_reason")
        if (freqCode != null) {
            b.putInt(freqCode, "fcp_freq_check_fail_code")
        }
        EventTracker43.trackEventAll("ttplus_feedcard_request_fail", b.params)
    }

    override fun buildCardRequests(
        strategy: CardInsertStrategy,
        data: FeedCardInsertData,
        resultList: List<CardInsertResultInfo>?
    ): List<CardTypeRequest>? {
        val settings = AdPersonalityHolder.getSettings()
        val subscription = settings?.subscription
        if (subscription == null || subscription.subscriptionMode == 0) {
            return null
        }
        if (data.version == 1) {
            return null
        }
        if (SubscriptionUtils2.isSubscriptionExpired()) {
            reportRequestFail(0, null)
            return null
        }
        // With no feed card config the type falls back to 42, so only a handler whose getCardType
        // returns 42 passes.
        val configuredType = subscription.feedCardConfig?.cardType ?: 42
        if (configuredType != getCardType()) {
            return null
        }
        val showInfoList = data.showInfoList
        val showInfo = showInfoList?.firstOrNull { it.cardType == getCardType() }
        if (showInfo == null) {
            reportRequestFail(1, null)
            return null
        }
        if (!cardInsertEnabled.getValue()) {
            reportRequestFail(3, null)
            return null
        }
        val resultInfo = resultList?.firstOrNull { it.cardType == getCardType() }
        var shouldReset = false
        if (resultInfo != null) {
            val b = ParamsBuilder()
            b.putSanitized("result_type", resultInfo.cardInsertStatus.toString())
                .putInt(requestCardType(), "card_type")
            EventTracker43.trackEventAll("ttplus_feedcard_request_result", b.params)
            // A 20000 result clears the counter and sends nothing; 90000 or 40005 force the
            // counter to 5 so the reset branch below runs on this same call.
            if (resultInfo.cardInsertStatus == 20000) {
                requestCounter = 0
                return null
            }
            if (resultInfo.cardInsertStatus == 90000 || resultInfo.cardInsertStatus == 40005) {
                requestCounter = 5
            }
        }
        if (requestCounter >= 5) {
            requestCounter = 0
            shouldReset = true
        }
        // Reset clears the pending request, re-enables ad recording and turns off general requests
        // until requestAllowed is set true again.
        if (shouldReset) {
            val rcl = AdSettingsProvider.getAdSettings()
            rcl.pendingRequest = false
            rcl.keva.storeBoolean(FeedCardKevaHelper.userScopedKey("enable_ad_record"), true)
            val rcl2 = AdSettingsProvider.getAdSettings()
            rcl2.requestAllowed = false
            reportRequestFail(4, null)
            return null
        }
        val rcl3 = AdSettingsProvider.getAdSettings()
        val blockStart = rcl3.keva.getLong(
            FeedCardKevaHelper.userScopedKey("block_start_date"), 0L
        )
        // The block and show-date checks only apply when no request is pending, so a pending
        // request set elsewhere skips them.
        if (!rcl3.pendingRequest) {
            CommentLogger.logInfo(
                "TTPlusKevaHelper",
                "CHECK BLOCK - BLOCK_START_DATE: ${blockStart} "
            )
            // Block length is in minutes: an interval of 30 with a start of 1,000,000 ms gives a
            // block end at 2,800,000 ms. A stored start of 0 puts the end long past, so the card
            // is not blocked.
            val blockEnd = blockStart + rcl3.cardBlockTimeInterval * 60 * 1000L
            if (blockEnd > Date().time) {
                CommentLogger.logInfo("TTPlusKevaHelper", "IS BLOCKED")
                rcl3.keva.storeBoolean(
                    FeedCardKevaHelper.userScopedKey("enable_ad_record"), false
                )
                reportRequestFail(5, null)
                return null
            }
            CommentLogger.logInfo("TTPlusKevaHelper", "NOT BLOCK")
        }
        val rcl4 = AdSettingsProvider.getAdSettings()
        val datesStr = rcl4.keva.getStringArray(
            FeedCardKevaHelper.userScopedKey("total_show_dates"), emptyArray()
        )
        // total_show_dates holds show times as millisecond strings, oldest first, appended when a
        // card is shown.
        val datesList = ArrayUtils.toMutableList(datesStr)
        if (!rcl4.pendingRequest) {
            if (rcl4.cardFrequencyCap == 0) {
                rcl4.keva.storeBoolean(
                    FeedCardKevaHelper.userScopedKey("enable_ad_record"), false
                )
                reportRequestFail(6, null)
                return null
            }
            if (datesList.isEmpty()) {
                rcl4.keva.storeBoolean(
                    FeedCardKevaHelper.userScopedKey("enable_ad_record"), true
                )
            } else {
                val firstDate = datesList.first()?.toLongOrNull()
                val lastDate = datesList.lastOrNull()?.toLongOrNull()
                if (firstDate == null || lastDate == null) {
                    // An unparsable first or last entry makes this call drop the last entry and
                    // allow the request.
                    ListProtector.remove(datesList, datesList.size - 1)
                    rcl4.keva.storeStringArray(
                        FeedCardKevaHelper.userScopedKey("total_show_dates"),
                        datesList.toTypedArray()
                    )
                    rcl4.keva.storeBoolean(
                        FeedCardKevaHelper.userScopedKey("enable_ad_record"), true
                    )
                } else {
                    val diffLast = Date().time - lastDate
                    // Example: cardReqGapMin 10 gives 600,000 ms, so a card last shown 5 minutes
                    // ago is rejected with reason 6.
                    val minGap = rcl4.cardReqGapMin * 60 * 1000L
                    if (diffLast < minGap) {
                        CommentLogger.logInfo(
                            "TTPlusKevaHelper", "LAST SHOW DATE WITHIN TIME LIMIT"
                        )
                        rcl4.keva.storeBoolean(
                            FeedCardKevaHelper.userScopedKey("enable_ad_record"), false
                        )
                        reportRequestFail(6, null)
                        return null
                    }
                    if (datesList.size < rcl4.cardFrequencyCap) {
                        CommentLogger.logInfo(
                            "TTPlusKevaHelper", "CARD NOT OVER LIMIT ${datesList}"
                        )
                        rcl4.keva.storeBoolean(
                            FeedCardKevaHelper.userScopedKey("enable_ad_record"), true
                        )
                    } else {
                        // Once the list has reached the cap, a request is allowed only if the gap
                        // since the newest entry exceeds cardFrequencyTimeInterval minutes; the
                        // oldest entry is then dropped to make room.
                        val diffFirst = Date().time - lastDate
                        val freqInterval = rcl4.cardFrequencyTimeInterval * 60 * 1000L
                        if (diffFirst > freqInterval) {
                            CommentLogger.logInfo("TTPlusKevaHelper", "OLDEST DAY REMOVED CAN REQUEST")
                            ListProtector.remove(datesList, 0)
                            rcl4.keva.storeStringArray(
                                FeedCardKevaHelper.userScopedKey("total_show_dates"),
                                datesList.toTypedArray()
                            )
                            rcl4.keva.storeBoolean(
                                FeedCardKevaHelper.userScopedKey("enable_ad_record"), true
                            )
                        } else {
                            CommentLogger.logInfo(
                                "TTPlusKevaHelper", "OVER SHOW LIMIT ${datesList}"
                            )
                            rcl4.keva.storeBoolean(
                                FeedCardKevaHelper.userScopedKey("enable_ad_record"), false
                            )
                            reportRequestFail(6, null)
                            return null
                        }
                    }
                }
            }
        }
        val rcl5 = AdSettingsProvider.getAdSettings()
        var generalRequest = false
        // A general request fires when general requests are allowed, none is pending, and
        // cardReqGapMax minutes have passed since last_show_date; a stored 0 always passes. It
        // sets scenarioType 0 and marks the request pending.
        if (rcl5.requestAllowed && !rcl5.pendingRequest) {
            val lastShow = rcl5.keva.getLong(
                FeedCardKevaHelper.userScopedKey("last_show_date"), 0L
            )
            val maxGap = rcl5.cardReqGapMax * 60 * 1000L
            if (lastShow + maxGap <= Date().time) {
                rcl5.keva.storeBoolean(
                    FeedCardKevaHelper.userScopedKey("enable_ad_record"), false
                )
                CommentLogger.logInfo("TTPlusKevaHelper", "GENERAL REQUEST CARD")
                rcl5.pendingRequest = true
                rcl5.scenarioType = 0
                generalRequest = true
            } else {
                rcl5.keva.storeBoolean(
                    FeedCardKevaHelper.userScopedKey("enable_ad_record"), true
                )
                CommentLogger.logInfo("TTPlusKevaHelper", "GENERAL NOT REQUEST CARD")
            }
        }
        // Without a general request, the call continues only if a request was already pending, for
        // example one set by interactRequest.
        if (!generalRequest) {
            val rcl6 = AdSettingsProvider.getAdSettings()
            CommentLogger.logInfo(
                "TTPlusKevaHelper", "GET REQUEST ${rcl6.pendingRequest}"
            )
            if (!rcl6.pendingRequest) {
                reportRequestFail(7, null)
                return null
            }
        }
        val showTimes = CardFrequencyManager.checkFrequency(
            strategy, getCardType(), data.version, showInfo, resultInfo
        )
        // Any state other than STATE_FREQ_SUCCESS rejects with reason 8 and passes that state's
        // code along.
        if (showTimes != CardFreqState.STATE_FREQ_SUCCESS) {
            reportRequestFail(8, showTimes.state)
            return null
        }
        val b3 = ParamsBuilder()
        val rcl7 = AdSettingsProvider.getAdSettings()
        b3.putInt(rcl7.scenarioType, "scenario_type")
            .putInt(requestCardType(), "card_type")
        EventTracker43.trackEventAll("ttplus_feedcard_request", b3.params)
        // Setting this flag stops reportRequestFail from reporting for this user from now on.
        val rcl8 = AdSettingsProvider.getAdSettings()
        rcl8.keva.storeBoolean(
            FeedCardKevaHelper.userScopedKey("did_user_request_card"), true
        )
        requestCounter++
        val typeId = getCardType()
        val rcl9 = AdSettingsProvider.getAdSettings()
        // The request carries the current scenarioType as card_event_type in its JSON event data.
        val eventData = org.json.JSONObject().apply {
            put("card_event_type", rcl9.scenarioType)
        }
        val eventDataStr = JsonParser2.toJson(eventData)
        return listOf(CardTypeRequest(typeId, eventDataStr, ""))
    }
}
