/*
 * Tracks named boolean conditions and turns them into enable-flag events. updateCohostStatus
 * stores values in enableStatusMap and micRoomStatusMap. Once every main key has a value, it emits
 * CohostStatusEnableChangeEvent with cohostEnable, adding quickCohostEnable once isInMicRoom is
 * known too. updateBattleStatus does the same for battleStatusMap, only while
 * LiveDirectMatchSetting is enabled, and emits BattleStatusEnableChangeEvent.
 * sendQuickMatchStatusEvent combines quickMatchStatusMap and a countdown into a quick-match event
 * whose name depends on the current co-host scene, and the three lambdas route (name, value) pairs
 * into these methods.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.livesetting.linkmic.RandomLinkMicOptimiseQuickInviteCountdownTimeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveDirectMatchSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import org.json.JSONObject

class CoHostStatusReporter(
    private val owner: LifecycleOwner,
    private val channel: DataChannel,
) {

    /**
     * Each key starts as null, meaning not yet reported, and no event goes out until all six hold
     * a value. A true value blocks co-hosting, since cohostEnable is set only when every entry is
     * false.
     */
    private val enableStatusMap = mutableMapOf(
        "hasNoCoHostPermission" to null as Boolean?,
        "isInMultiGuest" to null as Boolean?,
        "isInMatch" to null as Boolean?,
        "isViewerLimited" to null as Boolean?,
        "hasMaxLinkedUsers" to null as Boolean?, //是否有最大上麦数
        "isCompetitionInProcess" to null as Boolean? //是否在直播竞赛过程中
    )

    /**
     * Kept separate so an unreported isInMicRoom only leaves out quickCohostEnable rather than
     * holding back the whole event.
     */
    private val micRoomStatusMap = mutableMapOf(
        "isInMicRoom" to null as Boolean?
    )

    private val quickMatchStatusMap = mutableMapOf<String, Boolean>()

    //连线总开关状态
    private var cohostEnable: Boolean? = null

    /**
     * Same null-until-reported rule as enableStatusMap. directBattleEnable becomes 1 only when all
     * four entries are false.
     */
    private val battleStatusMap = mutableMapOf(
        "hasNoCoHostPermission" to null as Boolean?,
        "isInMultiGuest" to null as Boolean?,
        "isViewerLimited" to null as Boolean?,
        "isCoHosted" to null as Boolean?
    )

    /**
     * Names found in neither enableStatusMap nor micRoomStatusMap change nothing and send nothing.
     */
    private val onStatusChange = { reason: String, value: Boolean ->
        updateCohostStatus(reason, value)
    }

    /**
     * The reason is ignored, and the countdown string goes to sendQuickMatchStatusEvent on the
     * main thread. The explicit Unit keeps the lambda's type as (String, String) -> Unit.
     */
    private val onCountdownChange = { reason: String, countdown: String ->
        runOnMainThread {
            sendQuickMatchStatusEvent(countdown)
        }
        Unit
    }

    private val onBattleChange = { reason: String, value: Boolean ->
        updateBattleStatus(reason, value)
    }


    /**
     * Only a real change triggers recomputation, so a repeated value sends no second event.
     */
    fun updateCohostStatus(
        propertyName: String,
        isListening: Boolean
    ) {
        // 更新主mapper
        val mainMapperUpdated = if (enableStatusMap.containsKey(propertyName) &&
            enableStatusMap[propertyName] != isListening
        ) {
            enableStatusMap[propertyName] = isListening
            true
        } else {
            false
        }

        // 更新micRoom mapper
        val micRoomMapperUpdated = if (micRoomStatusMap.containsKey(propertyName) &&
            micRoomStatusMap[propertyName] != isListening
        ) {
            micRoomStatusMap[propertyName] = isListening
            true
        } else {
            false
        }

        // 只有在任意一个mapper更新了时才计算总开关
        if (mainMapperUpdated || micRoomMapperUpdated) {
            // Both maps keep the new value even when an early return below skips the event, so
            // later updates see it.
            val params = JSONObject()

            // 检查主mapper的所有值是否都不为null
            val mainMapperNotNull = enableStatusMap.values.all { it != null }
            // 如果主mapper值为null，直接返回不发送事件
            if (!mainMapperNotNull) return

            // 检查所有值是否都为false
            val allFalse = enableStatusMap.values.all { it == false }
            // Example: if all six entries are false, cohostEnable is true and "cohostEnable" is 1,
            // but a single true entry gives 0.
            cohostEnable = allFalse
            params.put("cohostEnable", if (cohostEnable == true) 1 else 0)

            // 检查micRoom mapper的值是否不为null
            val micRoomNotNull = micRoomStatusMap.values.all { it != null }
            // 如果micRoom mapper值为null，只发送cohostEnable
            if (!micRoomNotNull) {
                // While isInMicRoom is unreported, the event carries only cohostEnable.
                CoHostEventSender.dispatchEvent(
                    "CohostStatusEnableChangeEvent",
                    params,
                    System.currentTimeMillis(),
                    false
                )
                return
            }

            // 如果cohost为1且micRoom mapper中值为false，赋值1
            val micRoomAllFalse = micRoomStatusMap.values.all { it == false }
            // Example: all main entries false and isInMicRoom false gives
            // {"cohostEnable":1,"quickCohostEnable":1}. With isInMicRoom true, quickCohostEnable
            // is 0 while cohostEnable stays 1.
            if (allFalse && micRoomAllFalse) {
                params.put("quickCohostEnable", 1)
            } else {
                params.put("quickCohostEnable", 0)
            }

            CoHostEventSender.dispatchEvent(
                "CohostStatusEnableChangeEvent",
                params,
                System.currentTimeMillis(),
                false
            )
        }
    }

    fun updateBattleStatus(
        propertyName: String,
        isListening: Boolean
    ) {
        // With the setting off, the map is not updated either, so values reported meanwhile are
        // not kept.
        if (!LiveDirectMatchSetting.isEnabled()) {
            return
        }
        val arrayPropertyUpdated = if (battleStatusMap.containsKey(propertyName) &&
            battleStatusMap[propertyName] != isListening
        ) {
            battleStatusMap[propertyName] = isListening
            true
        } else {
            false
        }

        if (arrayPropertyUpdated) {
            // 检查主mapper的所有值是否都不为null
            val mapperNotNull = battleStatusMap.values.all { it != null }
            // 如果主mapper值为null，直接返回不发送事件
            if (!mapperNotNull) return
            // 检查是否有值不为false
            val allNotTrue = battleStatusMap.values.any { it != false }

            val params = JSONObject()
            // Nulls are already excluded, so allNotTrue means at least one entry is true. Example:
            // all four false gives directBattleEnable 1, and any true gives 0.
            if (allNotTrue) {
                params.put("directBattleEnable", 0)
            } else {
                params.put("directBattleEnable", 1)
            }
            // battleEnable is 0 in every event this method sends.
            params.put("battleEnable", 0)
            CoHostEventSender.dispatchEvent(
                "BattleStatusEnableChangeEvent",
                params,
                System.currentTimeMillis(),
                false
            )
            Logger.log("CoHostEventSender", "BattleStatusEnableChangeEvent, params=$params")
        }
    }

    companion object {

        /**
         * Declared as an extension inside the companion, so it reads the receiving reporter's
         * private quickMatchStatusMap.
         */
        fun CoHostStatusReporter.sendQuickMatchStatusEvent(
            countdown: String? = null,
            fromCache: Boolean = false
        ) {
            val cohostScene =
                requireService<IQuickCoHostService>().getCoHostScene()
            // QUICK_BATTLE selects the battle event name, and every other scene, including null,
            // selects the co-host one.
            val eventName = when (cohostScene) {
                CoHostScene.QUICK_BATTLE ->
                    "BattleQuickMatchStatusChangeEvent"

                else ->
                    "CohostQuickMatchStatusChangeEvent"
            }
            val params = JSONObject()
            // Each stored flag becomes an integer property, true as 1 and false as 0.
            quickMatchStatusMap.forEach { (bizName, isEnable) ->
                params.put(bizName, if (isEnable) 1 else 0)
            }
            // With fromCache the setting value is used and countdown is ignored. Otherwise a
            // numeric string such as "15" gives 15, while null or "abc" falls back to the
            // service's default countdown.
            val countDownNum = if (fromCache) {
                RandomLinkMicOptimiseQuickInviteCountdownTimeSetting.getValue()
            } else {
                countdown?.toLongOrNull() ?: requireService<IQuickCoHostService>().getDefaultCountdown()
            }
            params.put("countdown", countDownNum)
            Logger.log(
                "CoHostEventSender",
                "eventName=$eventName, params=$params"
            )
            CoHostEventSender.dispatchEvent(
                eventName, params,
                System.currentTimeMillis(),
                false
            )
        }

    }
}
