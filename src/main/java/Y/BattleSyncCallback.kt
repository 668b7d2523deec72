/*
 * Handles the result of a battle info sync for the BattleTaskPresenter held in presenter: accept
 * picks a success or failure handler by kind, and each handler is bracketed by TraceLogger
 * begin/end. Both handlers do nothing but trace when the presenter's session is null. Otherwise
 * each reports to ArmiesFallbackReporter and builds JSON params holding is_message_received,
 * message_type and the common task and battle fields. An event is logged only when reportEnabled
 * is set. The success path then passes the battle task's bonus config and status to the presenter,
 * unless the reward-complete message arrived after the bonus ended.
 */
package Y

import X.ArmiesFallbackReporter
import X.BattleEventLog
import X.BattleTaskPresenter
import X.Consumer2
import X.JsonUtils9
import X.Logger26
import X.StringBuilderUtils
import X.TaskState
import X.TraceLogger
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import org.json.JSONObject

/**
 * Consumer for the audience battle info sync request; [kind] 0 handles the response, 1 the failure.
 */
open class BattleSyncCallback(
    presenter: BattleTaskPresenter?,
    type: String?,
    msgType: String?,
    @JvmField val kind: Int
) : Consumer2 {
    @JvmField
    var presenter: Any? = presenter

    @JvmField
    var type: String? = type

    @JvmField
    var msgType: String? = msgType

    /**
     * Kinds other than 0 or 1 are ignored.
     */
    final override fun accept(o: Any?) {
        when (kind) {
            0 -> onSyncSuccess(this, o)
            1 -> onSyncFailed(this, o)
        }
    }

    companion object {
        @JvmStatic
        fun onSyncSuccess(callback: BattleSyncCallback, o: Any?) {
            TraceLogger.begin("MatchSpeedChallengePresenter@e022.audienceSyncBattleInfo\$syncRequest\$1")
            val response = o as BaseResponse<*>?
            if ((callback.presenter as BattleTaskPresenter).session != null) {
                // With a session present, the response and its data must both be non-null, as both
                // are read with !!.
                val data = response!!.data as BattleInfoResponse?
                var messageReceived = false
                ArmiesFallbackReporter.reportSuccess(callback.type, data, false, false)
                val presenter = callback.presenter as BattleTaskPresenter
                val reportEnabled = presenter.reportEnabled
                val battleId = presenter.battleId
                // is_message_received is true only for type egg_reward_complete while the task
                // state is BONUS_FINISHED or DISABLED; for example, that type in state DISABLED
                // gives true, and any other type gives false.
                if ("egg_reward_complete" == callback.type) {
                    val state = (callback.presenter as BattleTaskPresenter).taskState
                    if (state == TaskState.BONUS_FINISHED || state == TaskState.DISABLED) {
                        messageReceived = true
                    }
                }
                val taskId = (callback.presenter as BattleTaskPresenter).taskId
                val params = JSONObject()
                JsonUtils9.putBoolean(params, "is_message_received", messageReceived)
                JsonUtils9.putString("message_type", callback.msgType, params)
                // The common task and battle fields go into the same params object after the two
                // message fields.
                BattleEventLog.appendCommonParams(taskId, battleId, params)
                // With reportEnabled false no event is sent, though the fallback reporter above
                // has already been called.
                if (reportEnabled) {
                    BattleEventLog.logEvent("task_battle_info_success", params)
                }
                // The current task state is logged whatever reportEnabled is.
                Logger26.info(
                    "BattleTaskPresenterTag",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("critical point result ; current State = ")
                            .append((callback.presenter as BattleTaskPresenter).taskState)
                    )
                )
                val battleTask = data!!.battleTask
                // A reward-complete message after the bonus has ended carries nothing new
                if ("egg_reward_complete" == callback.type) {
                    val state = (callback.presenter as BattleTaskPresenter).taskState
                    // This is the same test that set messageReceived, so a success logged with
                    // is_message_received true never updates the bonus; the trace is ended before
                    // returning to keep begin and end paired.
                    if (state == TaskState.BONUS_FINISHED || state == TaskState.DISABLED) {
                        Logger26.warn("BattleTaskPresenterTag", "critical point reward complete useless caused by message")
                        TraceLogger.end("MatchSpeedChallengePresenter@e022.audienceSyncBattleInfo\$syncRequest\$1")
                        return
                    }
                }
                // Config and status are handled separately: a null one is not passed on, and the
                // other is still applied, with config first and tagged battle_info.
                if (battleTask != null) {
                    val bonusConfig = battleTask.battleBonusConfig
                    if (bonusConfig != null) {
                        (callback.presenter as BattleTaskPresenter).updateBonusConfig(bonusConfig, "battle_info")
                    }
                    val bonusStatus = battleTask.battleBonusStatus
                    if (bonusStatus != null) {
                        (callback.presenter as BattleTaskPresenter).updateBonusStatus(bonusStatus)
                    }
                }
            }
            TraceLogger.end("MatchSpeedChallengePresenter@e022.audienceSyncBattleInfo\$syncRequest\$1")
        }

        @JvmStatic
        fun onSyncFailed(callback: BattleSyncCallback, o: Any?) {
            TraceLogger.begin("MatchSpeedChallengePresenter@e022.audienceSyncBattleInfo\$syncRequest\$2")
            val e = o as Throwable?
            if ((callback.presenter as BattleTaskPresenter).session != null) {
                ArmiesFallbackReporter.reportFailure(callback.type, e)
                val presenter = callback.presenter as BattleTaskPresenter
                val reportEnabled = presenter.reportEnabled
                val battleId = presenter.battleId
                // Same rule as on success: true only for egg_reward_complete in state
                // BONUS_FINISHED or DISABLED.
                var messageReceived = false
                if ("egg_reward_complete" == callback.type) {
                    val state = (callback.presenter as BattleTaskPresenter).taskState
                    if (state == TaskState.BONUS_FINISHED || state == TaskState.DISABLED) {
                        messageReceived = true
                    }
                }
                val taskId = (callback.presenter as BattleTaskPresenter).taskId
                val params = JSONObject()
                JsonUtils9.putBoolean(params, "is_message_received", messageReceived)
                JsonUtils9.putString("message_type", callback.msgType, params)
                BattleEventLog.appendCommonParams(taskId, battleId, params)
                if (reportEnabled) {
                    BattleEventLog.logEvent("task_battle_info_failed", params)
                }
            }
            TraceLogger.end("MatchSpeedChallengePresenter@e022.audienceSyncBattleInfo\$syncRequest\$2")
        }
    }
}
