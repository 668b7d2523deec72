/*
 * Reports livesdk_live_gap_info when a live card's order is reported for a source key, with its
 * distance from the previous live card of that key. Two maps hold, for each key, the last list
 * order and the last session position, each with its timestamp; onOrderReported reads and updates
 * them, while onPreviewStarted and onKeyRemoved clear entries. Sending runs inline or on the IO
 * executor depending on LiveOptFluencyExp.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.experiment.LiveOptFluencyExp
import com.ss.android.ugc.aweme.feed.mingap.MinGapViolationResult
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getCustomPayload
import com.ss.android.ugc.aweme.feed.model.getPositionInRequest
import com.ss.android.ugc.aweme.feed.model.getSessionPosition
import com.ss.android.ugc.aweme.feed.model.getSessionRequestPosition
import com.ss.android.ugc.aweme.feed.model.newLiveRoomDataExt

/**
 * 直播 Cell 间隔信息上报：按来源记录直播卡在列表和会话中的位置与时间，
 * 上报 livesdk_live_gap_info。
 */
class MinGapReporter : PreviewEventCallback {
    /**
     * Key to (last list order, time in ms when it was recorded).
     */
    private val lastOrderByKey = HashMap<String, Pair<Int, Long>>()
    /**
     * Key to (last session position, time in ms); onKeyRemoved leaves this map untouched.
     */
    private val lastSessionByKey = HashMap<String, Pair<Int, Long>>()

    override fun onPreviewStarted() {
        // Only the homepage_hot key is reset here, in both maps.
        lastOrderByKey.remove("homepage_hot")
        lastSessionByKey.remove("homepage_hot")
    }

    override fun onKeyRemoved(key: String) {
        lastOrderByKey.remove(key)
    }

    override fun onOrderReported(order: Int, aweme: Aweme?, key: String?) {
        if (!(aweme != null && key != null)) {
            return
        }
        val now = System.currentTimeMillis()

        // live position in list
        var itemGap = -1
        var itemTimeGap = -1L
        val pair = lastOrderByKey[key]
        // The first order for a key sets a baseline and reports no item gap; only a larger order
        // moves it forward, e.g. 3 then 7 gives itemGap 4, while an equal or smaller order keeps
        // itemGap at -1.
        if (pair == null) {
            lastOrderByKey[key] = Pair(order, now)
        } else if (pair.first < order) {
            itemGap = order - pair.first
            itemTimeGap = now - pair.second
            lastOrderByKey[key] = Pair(order, now)
        }

        // live position in session
        val sessionPosition = aweme.getSessionPosition()
        val positionGap: Int
        var timeGap = -1L
        val sessionPair = lastSessionByKey[key]
        if (sessionPair != null) {
            // A session position that is not above the stored one ends the call with no event and
            // leaves the session map unchanged.
            if (sessionPair.first >= sessionPosition) {
                return
            }
            // E.g. stored position 5 and current position 9 give positionGap 4, with timeGap as
            // the ms since position 5 was stored.
            positionGap = sessionPosition - sessionPair.first
            timeGap = now - sessionPair.second
            lastSessionByKey[key] = Pair(sessionPosition, now)
            if (positionGap < 0 && positionGap != -999999) {
                return
            }
        } else {
            lastSessionByKey[key] = Pair(sessionPosition, now)
            // -999999 表示该来源在会话中还没有上一条记录
            positionGap = -999999
        }

        // Falls back to the cell struct's room data; with neither, no event is sent, although both
        // maps were already updated above.
        val liveRoom = aweme.newLiveRoomDataExt ?: run {
            aweme.roomFeedCellStruct?.newLiveRoomData
        } ?: return

        val payload = aweme.getCustomPayload("min_gap_tag") as MinGapPayload?
        val items: List<MinGapViolationResult> = payload?.results ?: emptyList()
        // Only the first result for rule_live_1_of_3 is used; without one, gap_reason and feed_gap
        // are null.
        val cellItem = items.firstOrNull { item -> item.minGapRuleId == "rule_live_1_of_3" }
        val cellType = cellItem?.let { it.reason.toString() }
        val cellGap = cellItem?.let { it.gap.toString() }

        // putValue takes the value first and the key second.
        LiveEventFactory.createEvent("livesdk_live_gap_info").apply {
            // base info
            putValue(key, "enter_from_merge")
            putValue("live_cell", "enter_method")
            putValue("click", "action_type")
            putValue(aweme.getRequestId(), "request_id")
            putValue(liveRoom.id, "room_id")
            putValue(liveRoom.anchorId, "anchor_id")
            putValue(UserService.getInstance().user().getCurrentUserId(), "user_id")
            putValue(AppLog.getServerDeviceId(), "device_id")

            // validation info
            putValue(order, "order")
            val hasECoo = if (aweme.newLiveRoomDataExt?.hasCommerceGoods == true) "1" else "0"
            putValue(hasECoo, "is_ecom")
            val isAd = if (aweme.isAd) "1" else "0"
            putValue(isAd, "is_ad")
            putValue(positionGap, "position_gap")
            putValue(sessionPosition, "session_position")
            putValue(aweme.getPositionInRequest(), "request_position")
            putValue(aweme.getSessionRequestPosition(), "session_request_position")
            putValue(aweme.liveRoomOf?.livePositionInSession, "live_position")
            putValue(timeGap, "time_gap")
            val experiment = if (removeGapConfig().enable) 1 else 0
            putValue(experiment, "experimental_hit")
            putValue(liveRoom.hotUpdateType, "hot_update_type")
            putValue(liveRoom.hotReloadType, "hot_reload_type")
            putValue(liveRoom.originReqId, "origin_request_id")
            putValue(cellType, "gap_reason")
            putValue(cellGap, "feed_gap")
            // The item count and time fields are added only when the list order moved forward from
            // an existing baseline.
            if (itemGap > 0) {
                putValue(itemGap, "live_gap_info_item_count")
                putValue(itemTimeGap, "live_gap_info_time")
            }
        }.apply {
            if (!LiveOptFluencyExp.isEnable()) {
                // Events in the buried-field list go through dispatchEvent and reportEvent instead
                // of send; with the fluency experiment on, the same choice runs on the IO
                // executor.
                if (!BuriedFieldReductionSetting.isBuriedField(eventName)) send() else {
                    dispatchEvent()
                    reportEvent()
                }
            } else {
                ExecutorHolder.ioExecutor().execute {
                    if (!BuriedFieldReductionSetting.isBuriedField(eventName)) send() else {
                        dispatchEvent()
                        reportEvent()
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE: MinGapReporter = MinGapReporterHolder.INSTANCE
    }
}
