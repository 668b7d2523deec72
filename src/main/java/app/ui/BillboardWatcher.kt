/*
 * A billboard widget for the watcher slot. prepareToShow stores the room from args and reports
 * readiness from the room's commerce permission. onMessage reads that room to record hot-room data
 * or to dispatch billboards.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.model.message.OecLiveBillboardMessage
import com.bytedance.android.livesdk.model.message.OecLiveHotRoomMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.OecInitData
import com.ss.android.ugc.aweme.ecommercelive.common.infra.hotroom.HotRoomInfo
import com.ss.ugc.live.sdk.message.data.IMessage

class BillboardWatcher(context: Context) : AbstractBillboardWidget(context, 2) {
    override fun getSlot() = SlotType.SLOT_LIVE_EC_BILLBOARD_WATCHER

    override fun onMessage(message: IMessage) {
        when (message) {
            is OecLiveHotRoomMessage -> {
                // With no room stored, every entry goes under the same orEmpty() fallback key. The
                // current time is saved next to expireAt.
                HotRoomPathResolver.infoMap[room?.id?.toString().orEmpty()] =
                    HotRoomInfo(
                        message.expireAt,
                        message.pathMap,
                        System.currentTimeMillis(),
                    )
            }

            is OecLiveBillboardMessage -> {
                if (message.needRequestRefresh) {
                    // The message payload is ignored, and billboards are reloaded through
                    // requestBillboards.
                    prepareLoadData(3, this::requestBillboards)
                } else {
                    val billboards =
                        message.currentDisplayBillboards.map { it.toSeaLiveBillboard() }
                    reportBillboardGet(getMsgTypeName(message.triggerSource), billboards)
                    // The billboard is picked once here for the track params. The consume callback
                    // picks again when it runs.
                    val billboard = pickUpBillboard(billboards)
                    // finalBillboardId becomes the text "null" when nothing is picked, while the
                    // type falls back to -1.
                    dispatchMessages(
                        billboards,
                        BillboardActionType.MSG,
                        message,
                        0,
                        {
                            val picked = pickUpBillboard(billboards)
                            // isDisplayed needs ownerUserId to equal owner.id and a relation of
                            // buyer or none. With room null, both ids are null and compare equal.
                            EventBus.post(
                                OecBillboardMessageConsumeEvent(
                                    message,
                                    billboard = picked,
                                    isDisplayed = (room?.ownerUserId == room?.owner?.id) && (picked?.relation == "buyer" || picked?.relation == null)
                                )
                            )
                        },
                        SeaLiveBillboardTrackParams(
                            actionType = getMsgTypeName(message.triggerSource),
                            roomId = room?.id?.toString(),
                            anchorId = room?.ownerUserId?.toString(),
                            finalBillboardType = billboard?.billboardType ?: -1,
                            finalBillboardId = billboard?.billboardId.toString(),
                        ),
                    )
                }
            }
        }
    }

    override fun prepareToShow(args: Map<String, Any?>, onResult: ShowCallback) {
        // Shopping disabled or unset fails at once, without calling super or storing the room.
        if (EcLiveConstants.getLiveShoppingEnabled().value != true) {
            onResult.onResult(false)
            return
        }
        super.prepareToShow(args, onResult)
        room = args["param_room"] as? Room
        // Only a commercePermission of exactly 1 enables showing. A missing room or commerce
        // struct gives false.
        val enable = room?.commerceStruct?.commercePermission == 1
        val mJsonString = room?.commerceStruct?.oecInitDataString
        try {
            val gson = JsonUtils.gson
            // useClassType picks parsing by Class or by TypeToken. An exception of type s is
            // swallowed, so a failing parse still reaches onResult.
            val config = GsonTypeSettings.getConfig()
            // The parse result is not used; only the parse itself is performed
            GsonProtectorUtils.fromJson(
                gson,
                mJsonString,
                if (config != null && config.useClassType) OecInitData::class.java else object : TypeToken<OecInitData>() {}.type,
            ) is OecInitData
        } catch (exception: s) {
        }
        onResult.onResult(enable)
    }
}
