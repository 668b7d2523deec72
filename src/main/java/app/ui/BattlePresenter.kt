/*
 * Runs a timed bonus task inside a live battle. It takes task configuration, status snapshots and
 * pushed task messages, and keeps the task's time boundaries, progress and result in mutable
 * fields. From these it picks a TaskState, which it sends to the view, the state data channel and
 * the battle task panel. applyBonusConfig must run first, since it fills the boundaries that
 * checkTaskTime compares a time value against. onBonusStatus and onMessage update the result and
 * progress, then call changeState either directly or through checkTaskTime. reset restores the
 * defaults, cancels any delayed settle callback and clears the flags that make stats reporting
 * happen once.
 */
package app.ui

import Y.CallbackConsumer6
import Y.IndexedConsumer
import Y.SettleRunnable

import android.os.Looper

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.liveinteract.match.business.event.BattleBonusTaskStateChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleLeftScoreChannel
import com.bytedance.android.livesdk.livesetting.linkmic.match.EnableBattleEggSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleTaskMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleBonusConfig
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleBonusStatus
import com.bytedance.android.livesdkapi.depend.model.live.match.BattlePrompt
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTaskGiftAmountGuide
import com.bytedance.android.livesdkapi.depend.model.live.match.PreviewPeriod
import com.bytedance.android.livesdkapi.message.BaseMessage
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.math.max

import org.json.JSONObject

/**
 * Handles task messages as an OnMessageListener. The state fields are plain vars that are read and
 * written from the status, message and timer paths without locking.
 */
class BattlePresenter(val dataChannel: DataChannel?) : OnMessageListener {
    /**
     * Stays false until applyBonusConfig accepts a complete config. While it is false, changeState
     * ignores every request.
     */
    var taskEnabled: Boolean = false
    var realtime: Boolean = false
    var view: BattleTaskView? = null
    var room: Room? = null
    /**
     * Current time value that the status and message handlers pass into changeState and
     * checkTaskTime. It is -1 after reset, and changeState ignores -1, so no state change happens
     * until it is set.
     */
    var leftTime: Long = -1
    /**
     * Current task phase. Ordering checks use compareTo, so they depend on the declaration order
     * of TaskState.
     */
    var state: TaskState = TaskState.DISABLED
    var messageManager: IMessageManager? = null
    var previewPeriods: MutableList<PreviewPeriod> = ArrayList<PreviewPeriod>()
    var previewStartTime: Long = 0
    var previewTotalDuration: Long = 0
    /**
     * The boundary times are compared as values that fall over time. Preview starts at
     * previewStartTime, the task runs at or below taskStartTime, the reward runs from
     * rewardStartTime down to rewardWindowStart, and lower values come later.
     */
    var taskStartTime: Long = -1
    var taskDuration: Long = 30
    var promptType: Int = 1
    var targetProgress: Long = 10
    var taskProgress: Long = 0
    var taskResult: TaskResult = TaskResult.DEFAULT
    /**
     * Time value at the first failure. onBonusStatus keeps the earliest one, and checkTaskTime
     * uses failTime - 3 as the end of the failed display.
     */
    var failTime: Long = 0
    var rewardStartTime: Long = -1
    var rewardDuration: Long = 10
    var settleStatus: Long = 0
    /**
     * Lower edge of the reward window. It is derived as rewardStartTime - rewardDuration, or
     * latched from leftTime when a reward settle arrives. Zero means not yet known.
     */
    var rewardWindowStart: Long = 0
    var taskStaticPrompt: BattlePrompt? = null
    var rewardPreparePrompt: BattlePrompt? = null
    var rewardingPrompt: BattlePrompt? = null
    var rewardSettlePrompt: BattlePrompt? = null
    /**
     * Grace in time units below rewardWindowStart before checkTaskTime falls back to DISABLED.
     */
    val settleTolerance: Long = 5
    /**
     * Score baseline taken when the bonus starts. reportRewardSettle subtracts it from the latest
     * score to get the client-side reward.
     */
    var currentScore: Long = 0
    var targetType: Int = 0
    var targetTypeName: String = ""
    var taskIcon: ImageModel? = null
    var userAssisted: Boolean = false
    /**
     * Log ids that are removed when a matching progress update arrives. Any ids still here at task
     * settle are reported as progress_error in non-realtime mode, then cleared.
     */
    val pendingLogIds: MutableList<String> = ArrayList<String>()
    var clickAction: Int = 0
    var clickToastPrompt: BattlePrompt? = null
    var clickActionSchemaUrl: String? = null
    var previewClickActionSchemaUrl: String? = null
    var rewardClickPrompt: BattlePrompt? = null
    var giftAmountGuide: BattleTaskGiftAmountGuide? = null
    var recommendGiftId: Long = 0
    var targetGiftDiamondCount: Int = 0
    var sentGiftAmount: Long = 0
    /**
     * Makes sure reportTaskStats runs at most once per task across the status and message paths.
     * Only reset clears it.
     */
    var taskReported: Boolean = false
    /**
     * Posts onto the main looper, so the delayed settle callback runs on the main thread. reset
     * and reward settle messages drop any pending callback.
     */
    val handler: BPEAHandler = BPEAHandler(Looper.getMainLooper())
    var dealPointDisposable: Disposable? = null
    @Volatile
    var dealingPoint = false

    val dealPointRunnable = DealPointRunnable(this, 4)

    /**
     * Moves the task to changedState and pushes the result out. An equal state is re-sent only for
     * the two in-process states, so their views can refresh each time. A different state is
     * applied only when it comes later in TaskState order, or when it is DISABLED. For example,
     * TASK_SUCCEED cannot go back to TASK_IN_PROCESS. The panel flags are recomputed on every call
     * that passes the first two guards, even when the state did not change.
     */
    fun changeState(timeStamp: Long, changedState: TaskState) {
        // An early return here also skips the panel updates at the end.
        if (!taskEnabled) {
            return
        }
        // -1 is the unset value of leftTime, so a call made before any time is known does nothing.
        if (timeStamp == -1L) {
            return
        }

        if (state == changedState) {
            if (state == TaskState.BONUS_IN_PROCESS || state == TaskState.TASK_IN_PROCESS) {
                if (state != TaskState.DISABLED) {
                    if (view != null) {
                        view!!.onStateChanged(timeStamp, state)
                    }
                    if (dataChannel != null) {
                        dataChannel.nU<TaskState?>(
                            BattleBonusTaskStateChannel::class.java,
                            state
                        )
                    }
                }
            }
        } else {
            // States only move forward, except for falling back to DISABLED
            if (state.compareTo(changedState) < 0 || changedState == TaskState.DISABLED) {
                state = changedState
                val curState = state

                Logger.debug("BattleTask", "compareState==>> timeStamp = " + timeStamp + " currentSTate = " + state)

                if (view != null) {
                    view!!.onStateChanged(timeStamp, curState)
                }

                if (dataChannel != null) {
                    dataChannel.nU<TaskState?>(
                        BattleBonusTaskStateChannel::class.java,
                        curState
                    )
                }
            }
        }

        // Once the state is past TASK_IN_PROCESS, the panel's recommended gift is cleared to 0.
        if (state.compareTo(TaskState.TASK_IN_PROCESS) > 0) {
            LiveInteractServices.getLiveMatchService().getBattleTaskPanel(false)
                ?.setRecommendGiftId(0)
        }
        LiveInteractServices.getLiveMatchService().getBattleTaskPanel(false)
            ?.setTaskInProcess(state == TaskState.TASK_IN_PROCESS)
        LiveInteractServices.getLiveMatchService().getBattleTaskPanel(false)
            ?.setBonusInProcess(state == TaskState.BONUS_IN_PROCESS)
    }

    /**
     * Starts a short timed run tagged with source. While dealingPoint is true, later calls return
     * at once. This method sets the flag to true but never clears it. Any earlier subscription
     * that is still live is disposed first, so at most one timer is held in dealPointDisposable.
     */
    fun startDealPoint(source: String) {
        if (dealingPoint) return

        if (dealPointDisposable != null && !dealPointDisposable!!.isDisposed) {
            dealPointDisposable?.dispose()
        }
        dealingPoint = true
        Logger.debug("BattleTask", "Critical point startToDealPoint ")
        // Ten ticks, 100 ms apart
        dealPointDisposable = Observable.interval(0L, 100L, TimeUnit.MILLISECONDS)
            .take(10L)
            .subscribe(IndexedConsumer(this, source, 1), CallbackConsumer6(this, 137)) as Disposable
    }

    /**
     * Chooses a state from a time value and the current result; the first branch that matches
     * wins. Example: previewStartTime 120, taskStartTime 105, rewardStartTime 51, rewardDuration
     * 10, rewardWindowStart 41. Then 110 gives TASK_NOTICE, 80 with no result gives
     * TASK_IN_PROCESS, 52 also starts the deal point, and 42 after success starts the reward deal
     * point and gives BONUS_IN_PROCESS. When nothing matches, the current state is re-applied.
     */
    fun checkTaskTime(timeStamp: Long) {
        // This notice branch does not check taskResult, so it wins over every other branch while
        // the time lies in the preview-to-task range.
        if (timeStamp <= previewStartTime && taskStartTime + 1 <= timeStamp && timeStamp > rewardWindowStart) {
            changeState(timeStamp, TaskState.TASK_NOTICE)
        } else if (taskResult == TaskResult.DEFAULT && timeStamp == rewardStartTime + 1 && timeStamp > rewardWindowStart) {
            startDealPoint("egg_task_complete")
            Logger.debug("BattleTaskContainer", "battle left time 1= " + timeStamp)
            changeState(timeStamp, TaskState.TASK_IN_PROCESS)
        } else if (taskResult == TaskResult.DEFAULT && timeStamp <= taskStartTime && timeStamp > rewardStartTime) {
            Logger.debug("BattleTaskContainer", "battle left time 2= " + timeStamp)
            changeState(timeStamp, TaskState.TASK_IN_PROCESS)
        } else if (taskResult == TaskResult.FAILED && failTime > 0 && rewardStartTime > 0 && timeStamp < taskStartTime && timeStamp >= (failTime - 3) && timeStamp >= rewardStartTime) {
            changeState(timeStamp, TaskState.TASK_FAILED)
        } else if (taskResult == TaskResult.FAILED && failTime > 0 && rewardStartTime > 0 && (timeStamp < (failTime - 3) || timeStamp < rewardStartTime)) {
            changeState(timeStamp, TaskState.DISABLED)
        } else if ((taskResult == TaskResult.SUCCEED || taskResult == TaskResult.BOTH_SUCCEED) && timeStamp < taskStartTime && timeStamp > rewardStartTime) {
            changeState(timeStamp, TaskState.TASK_SUCCEED)
        } else if ((taskResult == TaskResult.SUCCEED || taskResult == TaskResult.BOTH_SUCCEED) && timeStamp > rewardWindowStart && timeStamp <= rewardStartTime
            && timeStamp == rewardStartTime - rewardDuration + 1 && state != TaskState.BONUS_FINISHED
        ) {
            startDealPoint("egg_reward_complete")
            changeState(timeStamp, TaskState.BONUS_IN_PROCESS)
        } else if ((taskResult == TaskResult.SUCCEED || taskResult == TaskResult.BOTH_SUCCEED) && timeStamp > rewardWindowStart && timeStamp <= rewardStartTime && timeStamp >= rewardStartTime - rewardDuration) {
            changeState(timeStamp, TaskState.BONUS_IN_PROCESS)
        } else if ((taskResult == TaskResult.SUCCEED || taskResult == TaskResult.BOTH_SUCCEED) && timeStamp <= rewardStartTime - rewardDuration
            && isFirstGiftTarget && !realtime && state == TaskState.BONUS_IN_PROCESS
        ) {
            settleStatus = 1
            changeState(timeStamp, TaskState.BONUS_FINISHED)
        } else if ((taskResult == TaskResult.SUCCEED || taskResult == TaskResult.BOTH_SUCCEED) && rewardWindowStart > 0 && rewardStartTime > 0 && rewardDuration > 0 && timeStamp <= rewardWindowStart - settleTolerance) {
            changeState(timeStamp, TaskState.DISABLED)
        } else if (rewardWindowStart > 0 && timeStamp < rewardWindowStart - settleTolerance) {
            changeState(timeStamp, TaskState.DISABLED)
        } else {
            changeState(timeStamp, state)
        }
    }

    /**
     * Returns match_start for a first-gift target and match_mid for every other target type.
     */
    fun getPhaseName(): String {
        return if (this.isFirstGiftTarget) "match_start" else "match_mid"
    }

    /**
     * Loads a bonus config into the presenter and pushes the target and reward settings to the
     * panel. It must run before checkTaskTime can give useful states, because every time boundary
     * is set here. With the setting off it returns without touching taskEnabled.
     */
    fun applyBonusConfig(bonusConfig: BattleBonusConfig, ruleBattleStart: String?) {
        if (!EnableBattleEggSetting.value) return

        // An incomplete config disables the task but leaves the other fields as they were.
        if (bonusConfig.previewPeriodConfig == null || bonusConfig.previewStartTime <= 0 || bonusConfig.taskPeriodConfig == null) {
            Logger.debug("BattleTaskContainer", "bonusConfig is null")
            taskEnabled = false
            return
        }

        val taskConfig = bonusConfig.taskPeriodConfig
        taskEnabled = true
        previewStartTime = bonusConfig.previewStartTime
        taskStartTime = taskConfig.taskStartTime
        taskIcon = taskConfig.icon

        val configTargetType: Int? = taskConfig.targetType
        // Codes 9, 1 and 3 map to the count name, 2 and 4 to the amount name, 21 and 22 to their
        // own names, and any other value, null included, maps to an empty name. The name is used
        // in every event log.
        targetTypeName =
            when (configTargetType) {
                9, 1, 3 -> "SEND_GIFT_COUNT"
                2, 4 -> "SEND_GIFT_AMOUNT"
                21 -> "SEND_HEART_ME"
                22 -> "SEND_FIRST_GIFT"
                else -> ""
            }
        targetType = taskConfig.targetType

        previewPeriods = bonusConfig.previewPeriodConfig ?: ArrayList<PreviewPeriod>()
        promptType = taskConfig.promptType
        clickAction = taskConfig.clickAction
        clickToastPrompt = taskConfig.clickToastPrompt
        clickActionSchemaUrl = taskConfig.clickActionSchemaUrl
        previewClickActionSchemaUrl = bonusConfig.previewClickActionSchemaUrl
        rewardClickPrompt =
            if (bonusConfig.rewardPeriodConfig != null) bonusConfig.rewardPeriodConfig.clickPrompt else null

        // Without a server start time, the task starts once all preview periods are over
        if (taskStartTime <= 0) {
            // Example: previewStartTime 120 with preview periods of 5 and 10 gives a total of 15,
            // so taskStartTime is 105.
            previewTotalDuration = 0
            for (period in previewPeriods) {
                previewTotalDuration += period.duration
            }

            taskStartTime = previewStartTime - previewTotalDuration
        }
        taskDuration = if ((taskConfig != null)) taskConfig.duration else 30

        // promptType 0 shows a fixed prompt. Any other value tracks numeric progress against
        // progressTarget, and a target of 0 or less is reported as task_para_error.
        if (promptType == 0) {
            taskStaticPrompt = taskConfig.taskStaticPrompt
        } else {
            targetProgress = if ((taskConfig != null)) taskConfig.progressTarget else 10

            if (targetProgress <= 0) {
                val params = JSONObject()
                JsonUtils.putString("field", targetProgress.toString(), params)
                BattleEventLog.addCommon(targetTypeName, leftTime, params)
                if (realtime) {
                    BattleEventLog.reportRealtime("task_para_error", params)
                } else {
                    BattleEventLog.reportEvent("task_para_error", params)
                }
            }
        }

        // Reports task_init for each config source except battle_info. When promptType is 0,
        // targetProgress keeps its earlier value.
        if (ruleBattleStart != "battle_info") {
            val params = JSONObject()
            JsonUtils.putLong("target", targetProgress, params)
            JsonUtils.putString("scene", ruleBattleStart, params)
            BattleEventLog.addCommon(targetTypeName, leftTime, params)
            if (realtime) {
                BattleEventLog.reportRealtime("task_init", params)
            } else {
                BattleEventLog.reportEvent("task_init", params)
            }
        }

        if (bonusConfig.rewardPeriodConfig != null) {
            rewardDuration = bonusConfig.rewardPeriodConfig.duration
            // The server start time is shifted up by one. With a server value of 50 and a duration
            // of 10, rewardStartTime is 51 and rewardWindowStart is 41. Without a reward config,
            // both keep their earlier values.
            rewardStartTime = bonusConfig.rewardPeriodConfig.rewardStartTime + 1

            rewardPreparePrompt = bonusConfig.rewardPeriodConfig.rewardPraparePrompt
            rewardingPrompt = bonusConfig.rewardPeriodConfig.rewardingPrompt

            rewardWindowStart = rewardStartTime - rewardDuration

            LiveInteractServices.getLiveMatchService().getBattleTaskPanel(false)
                ?.setRewardMultiple(bonusConfig.rewardPeriodConfig.rewardMultiple)
        }

        // Looks up the gift guide for the room owner. A missing owner leaves giftAmountGuide and
        // recommendGiftId unchanged.
        val ownerId = room?.getOwner()?.getId()
        if (ownerId != null) {
            var guide: BattleTaskGiftAmountGuide? = null
            if (bonusConfig.taskGiftGuide != null) {
                // The filter keeps only the owner's entry, so the get returns that guide or null.
                guide = bonusConfig.taskGiftGuide.filter { mutableEntry -> mutableEntry.key == ownerId }
                    .get(ownerId)
            }
            giftAmountGuide = guide
            // recommendGiftId changes only when the guide gives a non-zero id. Otherwise it keeps
            // its earlier value. The diamond count is 0 when the gift service is unavailable.
            if (guide != null && guide.recommendGiftId != 0L) {
                recommendGiftId = guide.recommendGiftId
                val giftService = ServiceLocator.getService(IGiftService::class.java)
                targetGiftDiamondCount =
                    if (giftService != null) giftService.getTargetGiftDiamondCount(recommendGiftId) else 0
                LiveInteractServices.getLiveMatchService().getBattleTaskPanel(false)
                    ?.setRecommendGiftId(recommendGiftId)
            }
        }

        // The panel gets the target type and progress target straight from the config, not from
        // the fields above.
        LiveInteractServices.getLiveMatchService().getBattleTaskPanel(false)
            ?.setTargetType(bonusConfig.taskPeriodConfig.targetType)
        LiveInteractServices.getLiveMatchService().getBattleTaskPanel(false)
            ?.setTargetProgress(bonusConfig.taskPeriodConfig.progressTarget)
    }

    /**
     * True for target codes 2 and 4. Together with realtime, taskReported and a recommended gift,
     * it gates the stats report on every success or failure path except the both-succeed message
     * branch.
     */
    val isSendGiftAmountTarget: Boolean
        get() = targetType == 2 || targetType == 4

    val isFirstGiftTarget: Boolean
        get() = targetType == 22

    /**
     * Compares the reward the server states with the score change the client saw, and reports both
     * as reward_settle. A null prompt reports nothing. The event is sent only in realtime mode;
     * otherwise the params are built and then dropped.
     */
    fun reportRewardSettle(rewardSettlePrompt: BattlePrompt?) {
        if (rewardSettlePrompt == null) {
            return
        }

        val isElementsEmpty =
            !(rewardSettlePrompt.promptElements != null && !rewardSettlePrompt.promptElements.isEmpty())

        var serverReward: String? = null
        if (!isElementsEmpty) {
            if (rewardSettlePrompt.promptElements != null) {
                // If several elements carry the key sum, the last one wins. If none does,
                // serverReward stays null.
                for (element in rewardSettlePrompt.promptElements) {
                    if ("sum" == element.promptFieldKey) {
                        serverReward = element.promptFieldValue
                    }
                }
            }
        }

        var scoreUpdate = 0L
        if (dataChannel != null) {
            val scoreData =
                dataChannel.cd0<BattleScoreUpdateData?>(BattleLeftScoreChannel::class.java)
            scoreUpdate = if (scoreData != null) scoreData.scoreValue else 0
        }

        // Example: a channel score of 1500 against a baseline of 1200 gives 300. A score below the
        // baseline gives 0, never a negative reward.
        val clientReward = max(0L, scoreUpdate - currentScore)

        val params = JSONObject()
        JsonUtils.putString("client_reward", clientReward.toString(), params)
        JsonUtils.putString("server_reward", serverReward, params)
        BattleEventLog.addCommon(targetTypeName, leftTime, params)

        if (realtime) {
            BattleEventLog.reportRealtime("reward_settle", params)
        }
    }

    /**
     * Returns the task fields to their defaults so a new battle can start clean, and cancels any
     * delayed settle callback on the handler. view, room, realtime, the click fields, dealingPoint
     * and dealPointDisposable are left as they are.
     */
    fun reset() {
        taskEnabled = false
        userAssisted = false
        leftTime = -1
        state = TaskState.DISABLED
        previewPeriods = ArrayList<PreviewPeriod>()
        previewStartTime = 0
        previewTotalDuration = 0
        taskStartTime = -1
        taskDuration = 30
        promptType = 1
        targetProgress = 10
        taskProgress = 0
        taskResult = TaskResult.DEFAULT
        failTime = 0
        // The initial value is -1 and the reset value is 0. The checks in checkTaskTime that need
        // a real reward time test for a value above 0, so either one counts as unset.
        rewardStartTime = 0
        rewardDuration = 10
        settleStatus = 0
        rewardWindowStart = 0
        taskStaticPrompt = null
        rewardPreparePrompt = null
        rewardingPrompt = null
        rewardSettlePrompt = null
        currentScore = 0
        targetType = 0
        targetTypeName = ""
        taskIcon = null
        pendingLogIds.clear()
        handler.removeCallbacksAndMessages(null)
        giftAmountGuide = null
        recommendGiftId = 0
        targetGiftDiamondCount = 0
        sentGiftAmount = 0
        taskReported = false
    }

    /**
     * Applies a status snapshot in which bonusPeriod picks the phase. 0 disables the task, 1
     * re-checks the time, 2 updates progress, 3 and 4 settle as success, 5 settles as failure, 6
     * starts the bonus and 7 finishes it. Each branch uses leftTime as its time value, so leftTime
     * must be current when this is called.
     */
    fun onBonusStatus(status: BattleBonusStatus) {
        if (!EnableBattleEggSetting.value) return

        userAssisted = status.userAssisted

        when (status.bonusPeriod) {
            0 -> {
                changeState(leftTime, TaskState.DISABLED)
                return
            }
            1 -> {
                taskResult = TaskResult.DEFAULT
                // The timing is re-checked only while the task has not moved past TASK_NOTICE, so
                // a later state is not re-evaluated here.
                if (state.compareTo(TaskState.TASK_NOTICE) <= 0) {
                    checkTaskTime(leftTime)
                }
                return
            }
            2 -> {
                taskResult = TaskResult.DEFAULT
                if (promptType == 1) {
                    val newProgress = status.taskProgress
                    // Progress never goes down: an older, smaller snapshot value is ignored.
                    if (newProgress >= taskProgress) {
                        taskProgress = newProgress

                        if (newProgress < 0) {
                            val params = JSONObject()
                            BattleEventLog.addCommon(targetTypeName, leftTime, params)
                            if (realtime) {
                                BattleEventLog.reportRealtime("progress_para_error", params)
                            } else {
                                BattleEventLog.reportEvent("progress_para_error", params)
                            }
                        }
                    }
                }
                changeState(leftTime, TaskState.TASK_IN_PROCESS)

                if (view != null) {
                    view!!.refreshTask()
                }
                return
            }
            3 -> {
                taskResult = TaskResult.SUCCEED
                // A success is logged and applied only while the state is at or before
                // TASK_SUCCEED, so a late snapshot cannot pull a bonus back. Progress is then set
                // to the target so the view shows it as full.
                if (state.compareTo(TaskState.TASK_SUCCEED) <= 0) {
                    BattleEventLog.logTaskSettle(
                        if (status.bonusPeriod == 4) 1 else 0,
                        leftTime,
                        taskProgress,
                        targetProgress,
                        targetTypeName,
                        realtime,
                        false
                    )
                    if (realtime && isSendGiftAmountTarget && !taskReported && recommendGiftId != 0L) {
                        BattleReporter.reportTaskStats(
                            targetProgress,
                            taskProgress,
                            sentGiftAmount,
                            true
                        )
                        taskReported = true
                    }
                    taskProgress = targetProgress
                    changeState(leftTime, TaskState.TASK_SUCCEED)
                }
                return
            }
            4 -> {
                taskResult = TaskResult.BOTH_SUCCEED
                if (state.compareTo(TaskState.TASK_SUCCEED) <= 0) {
                    BattleEventLog.logTaskSettle(
                        if (status.bonusPeriod == 4) 1 else 0,
                        leftTime,
                        taskProgress,
                        targetProgress,
                        targetTypeName,
                        realtime,
                        false
                    )
                    if (realtime && isSendGiftAmountTarget && !taskReported && recommendGiftId != 0L) {
                        BattleReporter.reportTaskStats(
                            targetProgress,
                            taskProgress,
                            sentGiftAmount,
                            true
                        )
                        taskReported = true
                    }
                    taskProgress = targetProgress
                    changeState(leftTime, TaskState.TASK_SUCCEED)
                }
                return
            }
            5 -> {
                if (taskResult != TaskResult.FAILED) {
                    taskResult = TaskResult.FAILED
                    // failTime keeps the first failure time. checkTaskTime then picks TASK_FAILED
                    // or DISABLED from how far leftTime has moved past it.
                    if (failTime <= 0) {
                        failTime = leftTime
                    }
                    checkTaskTime(leftTime)
                    if (realtime && isSendGiftAmountTarget && !taskReported && recommendGiftId != 0L) {
                        BattleReporter.reportTaskStats(
                            targetProgress,
                            taskProgress,
                            sentGiftAmount,
                            false
                        )
                        taskReported = true
                    }
                    BattleEventLog.logTaskFailed(
                        leftTime,
                        targetTypeName,
                        taskProgress,
                        realtime,
                        false
                    )
                }
                return
            }
            // The bonus phase starts. The current channel score is saved as currentScore, the
            // baseline that reportRewardSettle later subtracts.
            6 -> {
                taskResult = TaskResult.SUCCEED
                if (targetProgress > 0) {
                    taskProgress = targetProgress
                }
                changeState(leftTime, TaskState.BONUS_IN_PROCESS)

                var score = 0L
                if (dataChannel != null) {
                    val scoreData =
                        dataChannel.cd0<BattleScoreUpdateData?>(BattleLeftScoreChannel::class.java)
                    if (scoreData != null) {
                        score = scoreData.scoreValue
                    }
                }
                currentScore = score
                Logger.debug("BattleTask", "currentScore = " + currentScore)
                return
            }
            7 -> {
                taskResult = TaskResult.SUCCEED
                rewardSettlePrompt = status.rewardSettlePrompt

                // The window start is latched only the first time, and only once leftTime has
                // reached the end of the reward period.
                if (leftTime <= rewardStartTime - rewardDuration && rewardWindowStart == 0L) {
                    rewardWindowStart = leftTime
                }

                if (state != TaskState.DISABLED) {
                    changeState(leftTime, TaskState.BONUS_FINISHED)
                }

                // The baseline is cleared before the report, so clientReward here equals the whole
                // channel score, floored at 0.
                currentScore = 0

                reportRewardSettle(rewardSettlePrompt)
                return
            }
            else -> {}
        }
    }

    /**
     * Handles pushed task messages. It drops them unless a view and a room are present and the
     * setting is on, and it ignores messages that are stale. Task messages are first sent to
     * monitoring, and then the message type picks init (0), progress update (1), task settle (2)
     * or reward settle (3).
     */
    override fun onMessage(message: IMessage?) {
        if (message == null) {
            Logger.debug("BattleTaskContainer", "message = null ")
            return
        }

        if (view == null) {
            Logger.debug("BattleTaskContainer", "iView = null ")
            return
        }

        if (room == null) {
            Logger.debug("BattleTaskContainer", "room = null ")
            return
        }

        if (!EnableBattleEggSetting.value) return

        // Drop messages created before the room's current time
        if (message is BaseMessage) {
            val baseMessage = message.baseMessage
            val messageTime = if (baseMessage != null) baseMessage.createTime else 0
            // Example: createTime 5000 becomes 5 after the division. If the room's nowTime is 6,
            // the message is dropped. A message with no base header counts as time 0, so it is
            // dropped whenever nowTime is positive.
            if ((messageTime / 1000) < (room?.nowTime ?: 0L)) {
                Logger.debug("BattleTaskContainer", "return message is old")
                return
            }
        }

        if (message is LinkMicBattleTaskMessage) {
            val monitorParams = JSONObject()
            JsonUtils.putLong("message_create_time", message.baseMessage.createTime, monitorParams)
            JsonUtils.putLong("message_fetch_time", message.timestamp, monitorParams)
            val gson = OutreachGsonHolder.gson
            JsonUtils.putString("message", GsonProtectorUtils.toJson(gson, message), monitorParams)
            BattleMonitor.appendCommonParams(monitorParams, false)
            if (realtime) {
                BattleMonitor.monitorRealtime("battle_task_message", monitorParams)
            } else {
                BattleMonitor.monitor(0, "battle_task_message", monitorParams)
            }

            val msgStr = GsonProtectorUtils.toJson(gson, message)

            Logger.debug("BattleTaskContainer", "dealBattleTaskMessage")

            when (message.battleTaskMessageType) {
                0 -> {
                    // The result is cleared before the config is applied, so a new task does not
                    // inherit the last outcome.
                    taskResult = TaskResult.DEFAULT
                    if (message.taskStart != null && message.taskStart
                            .battleBonusConfig != null
                    ) {
                        applyBonusConfig(
                            message.taskStart.battleBonusConfig,
                            "message"
                        )
                    }

                    // A first-gift task counts as achieved from the start, so later progress
                    // updates, which need a DEFAULT result, are ignored for it.
                    if (isFirstGiftTarget) {
                        taskResult = TaskResult.SUCCEED

                        val bonusConfig = message.taskStart?.battleBonusConfig
                        previewClickActionSchemaUrl =
                            if (bonusConfig != null) bonusConfig.previewClickActionSchemaUrl else null
                        rewardClickPrompt =
                            if ((bonusConfig != null) && bonusConfig.rewardPeriodConfig != null) bonusConfig.rewardPeriodConfig.clickPrompt else null
                    }
                    // Progress starts from zero for each task start, after any change the config
                    // made.
                    taskProgress = 0
                    Logger.info(
                        "BattleTaskPresenterTag",
                        "im_message_eggtask_init, left_time = " + leftTime + " , message = " + msgStr
                    )
                }
                1 -> {
                    // Updates are ignored once a result is known, so a late update cannot reopen a
                    // settled task.
                    if (taskResult == TaskResult.DEFAULT && message.taskUpdate != null) {
                        if (taskProgress < message.taskUpdate.taskProgress) {
                            taskProgress = message.taskUpdate.taskProgress
                        }

                        // Reaching the target exactly, for example 10 of 10, starts the countdown
                        // deal point. A jump past the target does not.
                        if (targetProgress > 0 && message.taskUpdate.taskProgress == targetProgress) {
                            startDealPoint("egg_task_countdown")
                        }

                        changeState(leftTime, TaskState.TASK_IN_PROCESS)

                        if (view != null) {
                            view!!.refreshTask()
                        }

                        if (!message.taskUpdate.logId.isNullOrEmpty() && pendingLogIds.contains(
                                message.taskUpdate.logId
                            )
                        ) {
                            pendingLogIds.remove(message.taskUpdate.logId)
                        }

                        if (message.taskUpdate.taskProgress < 0) {
                            val params = JSONObject()
                            BattleEventLog.addCommon(targetTypeName, leftTime, params)
                            if (realtime) {
                                BattleEventLog.reportRealtime("progress_para_error", params)
                            } else {
                                BattleEventLog.reportEvent("progress_para_error", params)
                            }
                        }

                        Logger.info(
                            "BattleTaskPresenterTag",
                            "im_message_eggtask_update, left_time = " + leftTime + " , message = " + msgStr
                        )
                    }
                }
                2 -> {
                    if (message.taskSettle != null) {
                        // Settle result 0 is success, 1 is failure and 2 is success on both sides.
                        // Success and failure exclude each other: whichever arrives first stands.
                        // The early returns leave onMessage entirely, which also skips the settle
                        // log and the pending log id report below.
                        when (message.taskSettle.taskResult) {
                            0 -> {
                                if (taskResult == TaskResult.FAILED) {
                                    return
                                }
                                taskResult = TaskResult.SUCCEED
                                BattleEventLog.logTaskSettle(
                                    0,
                                    leftTime,
                                    taskProgress,
                                    targetProgress,
                                    targetTypeName,
                                    realtime,
                                    true
                                )
                                if (realtime && isSendGiftAmountTarget && !taskReported && recommendGiftId != 0L) {
                                    BattleReporter.reportTaskStats(
                                        targetProgress,
                                        taskProgress,
                                        sentGiftAmount,
                                        true
                                    )
                                    taskReported = true
                                }
                                taskProgress = targetProgress
                                // Only a positive server reward start replaces the configured one,
                                // with the same +1 shift as applyBonusConfig.
                                if (message.taskSettle.rewardStartTime > 0L) {
                                    rewardStartTime = message.taskSettle.rewardStartTime + 1
                                }
                                changeState(leftTime, TaskState.TASK_SUCCEED)
                            }
                            1 -> {
                                if (taskResult == TaskResult.SUCCEED || taskResult == TaskResult.BOTH_SUCCEED) {
                                    return
                                }
                                // The message path records failTime on every failure message. The
                                // status path keeps only the first one.
                                failTime = leftTime
                                taskResult = TaskResult.FAILED
                                changeState(failTime, TaskState.TASK_FAILED)
                                if (realtime && isSendGiftAmountTarget && !taskReported && recommendGiftId != 0L) {
                                    BattleReporter.reportTaskStats(
                                        targetProgress,
                                        taskProgress,
                                        sentGiftAmount,
                                        false
                                    )
                                    taskReported = true
                                }
                                BattleEventLog.logTaskFailed(
                                    leftTime,
                                    targetTypeName,
                                    taskProgress,
                                    realtime,
                                    true
                                )
                            }
                            2 -> {
                                if (taskResult == TaskResult.FAILED) {
                                    return
                                }
                                taskResult = TaskResult.BOTH_SUCCEED
                                BattleEventLog.logTaskSettle(
                                    1,
                                    leftTime,
                                    taskProgress,
                                    targetProgress,
                                    targetTypeName,
                                    realtime,
                                    true
                                )
                                taskProgress = targetProgress
                                if (message.taskSettle.rewardStartTime > 0L) {
                                    rewardStartTime = message.taskSettle.rewardStartTime + 1
                                }
                                changeState(leftTime, TaskState.TASK_SUCCEED)
                            }
                        }
                        Logger.info(
                            "BattleTaskPresenterTag",
                            "im_message_eggtask_task_settle, left_time = " + leftTime + " , message = " + msgStr
                        )

                        // Leftover ids are joined with commas and all whitespace is removed, for
                        // example "a1", "b 2" becomes "a1,b2". They are reported only in
                        // non-realtime mode and then cleared.
                        if (pendingLogIds.isNotEmpty() && !realtime) {
                            val params = JSONObject()
                            JsonUtils.putString(
                                "log_id",
                                pendingLogIds.joinToString(",").replace("\\s".toRegex(), ""),
                                params
                            )
                            BattleEventLog.addCommon(targetTypeName, leftTime, params)
                            BattleEventLog.reportEvent("progress_error", params)
                            pendingLogIds.clear()
                        }
                    }
                }

                3 -> {
                    // A reward settle implies the task succeeded, so a DEFAULT or FAILED result
                    // becomes SUCCEED. BOTH_SUCCEED is kept.
                    if (taskResult != TaskResult.SUCCEED && taskResult != TaskResult.BOTH_SUCCEED) {
                        taskResult = TaskResult.SUCCEED
                    }
                    if (message.rewardSettle != null) {
                        // Drops any settle callback posted by an earlier reward settle, so only
                        // the latest one stays scheduled.
                        handler.removeCallbacksAndMessages(null)
                        rewardSettlePrompt = message.rewardSettle.rewardSettlePrompt
                        settleStatus = message.rewardSettle.status

                        // If the reward period has already ended, the task finishes now. A
                        // first-gift task always takes this leftTime as its window start; other
                        // target types take it only when the window start is still 0.
                        if (leftTime <= rewardStartTime - rewardDuration) {
                            if (rewardWindowStart == 0L || isFirstGiftTarget) {
                                rewardWindowStart = leftTime
                            }

                            if (state != TaskState.DISABLED && state != TaskState.BONUS_FINISHED) {
                                changeState(leftTime, TaskState.BONUS_FINISHED)
                            }
                        } else {
                            // Otherwise the finish waits for the time left in the reward period.
                            // With leftTime 45, rewardStartTime 51 and rewardDuration 10, the
                            // delay is 45 - 41 = 4, in the units ViewUtils.postDelayed expects.
                            val delayTime = leftTime - (rewardStartTime - rewardDuration)
                            ViewUtils.postDelayed(
                                delayTime,
                                handler,
                                SettleRunnable(this, 201)
                            )
                        }
                        Logger.info(
                            "BattleTaskPresenterTag",
                            "im_message_eggtask_reward_settle, left_time = " + leftTime + " , message = " + msgStr
                        )
                    }
                    // Runs even when rewardSettle is null, using whatever settle prompt was stored
                    // before. After that the panel's target type and progress are cleared to 0.
                    reportRewardSettle(rewardSettlePrompt)
                    LiveInteractServices.getLiveMatchService().getBattleTaskPanel(false)
                        ?.setTargetType(0)
                    LiveInteractServices.getLiveMatchService().getBattleTaskPanel(false)
                        ?.setTargetProgress(0)
                }
            }
        }
    }
}
