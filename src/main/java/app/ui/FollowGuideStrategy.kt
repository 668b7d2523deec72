/*
 * Decides whether a follow guide strategy applies to a live room. The strategy applies only while
 * the viewer does not follow the room owner. Its server filter expression is run by the TTM engine
 * against that follow flag. requestStrategy reports the start, then calls the strategy service's
 * check on the IO scheduler. It delivers the outcome on the main scheduler to two subscriber
 * objects, and only the first of them receives the continuation.
 */
package app.ui

import Y.AfS0S0101100_6
import Y.AfS0S0201100_6
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.watchlive.LiveFollowGuideNewStyleSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.strategy.StrategyApi
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.tiktok.ttm.TTMCore
import com.tiktok.ttm.TTMInput
import com.tiktok.ttm.TTMParamData
import kotlin.jvm.internal.AwS365S0200000_6
import webcast.api.room.StrategyData
import webcast.api.room.StrategyFilter

/**
 * The scene is read from the setting once, at construction, as 8 or 1, so a later setting change
 * leaves an existing instance unchanged.
 */
class FollowGuideStrategy(
    filter: StrategyFilter
) : LiveStrategyBase(
    if (LiveFollowGuideNewStyleSetting.enableNewStrategy()) 8 else 1,
    filter
) {
    override fun checkCondition(dataChannel: DataChannel, strategyData: StrategyData?): Boolean {
        val room: Room? = dataChannel.get(RoomChannel::class.java)
        // A missing room or owner counts as not following, so the condition then holds.
        return !(room?.owner?.isFollowing ?: false)
    }

    override fun requestStrategy(
        dataChannel: DataChannel,
        enterRoomConfig: EnterRoomConfig,
        strategyData: StrategyData?,
        triggerHandler: StrategyTriggerHandler,
        reqCreateTimeMills: Long,
        enterPageCost: Long,
        continuation: AwS365S0200000_6,
    ) {

        val roomId = enterRoomConfig.mRoomsData.roomId
        val triggerType = triggerHandler.trigger.triggerType
        reportStart(triggerType, roomId)
        // reqCreateTimeMills is sent in whole seconds, so 2_500 becomes 2. Null action type,
        // enter-from and strategy id are sent as empty strings. If the service or its result is
        // null, nothing runs after reportStart.
        ServiceLocator4.getInstance().get(StrategyApi::class.java)?.strategyCheck(
            scene,
            roomId,
            enterRoomConfig.mRoomsData.enterUserId,
            strategyData?.actionType ?: "",
            reqCreateTimeMills / 1_000,
            triggerType,
            enterPageCost,
            enterRoomConfig.mRoomsData.enterFromMerge ?: "",
            triggerHandler.trigger.triggerId,
            strategyData?.strategyId ?: ""
        )?.subscribeOn(IoScheduler2.instance())
            ?.observeOn(MainScheduler.instance())
            ?.subscribe(
                AfS0S0201100_6(this, roomId, triggerType, continuation, 0),
                AfS0S0101100_6(this, roomId, triggerType, 0)
            )
    }

    override fun passesFilter(dataChannel: DataChannel): Boolean {
        // Evaluate the server filter expression with TTM
        val ttmCore = TTMCore.getInstance()
        // The filter returns false until the TTM engine reports it is initialized.
        if (!ttmCore.isInit) {
            return false
        }
        val paramMap = HashMap<String, Any>()
        val room: Room? = dataChannel.get(RoomChannel::class.java)
        // This is the only variable given to the expression.
        paramMap["has_followed_anchor"] = room?.owner?.isFollowing ?: false
        val input = TTMInput()
        input.machineCode = filter.filterExpression
        input.paramType = TTMInput.ParamType.TYPE_MAP
        input.paramData = TTMParamData(paramMap)
        val data = ttmCore.execute(input)?.data
        // A null or non-Boolean result counts as not passing.
        return data as? Boolean ?: false
    }
}
