/*
 * Abstract base for live strategies that holds a scene number and a server filter. Subclasses
 * decide applicability through checkCondition and passesFilter and start work in requestStrategy.
 * The base supplies three report helpers that send string maps through ReportTrigger. Each map is
 * tagged with room id, trigger type and scene. The start report uses event_type 2, and both
 * outcome reports use 3.
 */
package app.ui

import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS365S0200000_6
import webcast.api.room.StrategyData
import webcast.api.room.StrategyFilter

/**
 * 策略基类
 */
abstract class LiveStrategyBase(
    val scene: Int, // 策略场景
    val filter: StrategyFilter,
) {

    abstract fun checkCondition(dataChannel: DataChannel, strategyData: StrategyData?): Boolean

    fun reportStart(triggerType: Int, roomId: Long) {
        ReportTrigger.reportTrigger(
            mapOfPairs(
                "room_id" to roomId.toString(),
                "event_type" to "2",
                "trigger_type" to triggerType.toString(),
                "strategy_scene" to scene.toString()
            )
        )
    }

    /**
     * A null result is sent as the text "null", because toString on a nullable Long yields that.
     */
    fun reportDecisionResult(triggerType: Int, roomId: Long, result: Long?) {
        ReportTrigger.reportTrigger(
            mapOfPairs(
                "room_id" to roomId.toString(),
                "event_type" to "3",
                "trigger_type" to triggerType.toString(),
                "has_error" to false.toString(),
                "decision" to result.toString(),
                "strategy_scene" to scene.toString()
            )
        )
    }

    /**
     * This differs from reportDecisionResult only in has_error being true and in having no
     * decision key.
     */
    fun reportError(triggerType: Int, roomId: Long) {
        ReportTrigger.reportTrigger(
            mapOfPairs(
                "room_id" to roomId.toString(),
                "event_type" to "3",
                "trigger_type" to triggerType.toString(),
                "has_error" to true.toString(),
                "strategy_scene" to scene.toString()
            )
        )
    }

    /**
     * reqCreateTimeMills is in milliseconds. FollowGuideStrategy converts it to seconds before
     * sending it.
     */
    abstract fun requestStrategy(
        dataChannel: DataChannel,
        enterRoomConfig: EnterRoomConfig,
        strategyData: StrategyData?,
        triggerHandler: StrategyTriggerHandler,
        reqCreateTimeMills: Long,
        enterPageCost: Long,
        continuation: AwS365S0200000_6,
    )

    abstract fun passesFilter(dataChannel: DataChannel): Boolean
}
