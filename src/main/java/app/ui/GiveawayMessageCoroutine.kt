/*
 * Handles an incoming draw message while the widget is running. It only proceeds when
 * multi-billboard is selected and the stored record for the session key is a template belonging to
 * the current room. It then takes the first template item of type 9, and if that item's giveaway
 * activity id matches the message's, it rewrites the giveaway with activityStatus 3 through
 * BillboardRepository.updateGiveaway. If any condition fails, nothing changes.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.EcDrawMessage
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardGiveawayInfo
import com.ss.ugc.live.sdk.message.data.IMessage

/**
 * 收到 EcDrawMessage 时，更新看板模板中对应抽奖的状态
 */
suspend fun DuringLiveWidget.handleGiveawayMessage(message: IMessage) {
    TraceSection.begin("ECDuringLiveBroadcasterWidget@b309.onMessage\$10\$2")
    if (!isStopped && liveRoomHelper != null) {
        val localCtx = context
        val r = room
        // A missing room falls back to "0", which the check below skips in the same way as an
        // empty id.
        val currentRoomId = r?.idStr ?: "0"
        val currentGuideKey = getSessionKey()
        // A null entity or a null activityId skips the update.
        val activityId =
            (message as EcDrawMessage).entity?.activityId
        if (activityId != null && currentRoomId.isNotEmpty() && currentRoomId != "0") {
            if (EffectRepository5.isMultiBillboardSelected()) {
                val record = BillboardRecordStore.getRecord(
                    currentGuideKey
                )
                if (record != null && record.roomId == currentRoomId && record.isTemplate) {
                    val items = record.templateItems
                    if (items != null) {
                        val targetItem = items.firstOrNull { it.type == 9 }
                        if (targetItem != null) {
                            val giveawayInfo = targetItem.giveawayInfo
                            // The stored activityId is a string, so it is parsed to Long; a value
                            // that cannot be parsed gives null and never matches.
                            val statusFinished =
                                giveawayInfo != null && activityId == giveawayInfo.activityId?.toLongOrNull()
                            // The write is skipped when the status is already 3, so repeated
                            // messages do not rewrite the record.
                            if (statusFinished && giveawayInfo!!.activityStatus != 3) {
                                BillboardRepository.updateGiveaway(
                                    targetItem = targetItem.copy(
                                        giveawayInfo = BillboardGiveawayInfo(
                                            activityStatus = 3,
                                            activityId = activityId.toString(),
                                            startTime = giveawayInfo!!.startTime,
                                            openTime = giveawayInfo!!.openTime
                                        )
                                    ),
                                    items = record.templateItems,
                                    context = localCtx,
                                    guideKey = currentGuideKey,
                                    roomId = currentRoomId
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    TraceSection.end("ECDuringLiveBroadcasterWidget@b309.onMessage\$10\$2")
}
