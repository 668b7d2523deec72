/*
 * Drives a timed coin task as a state machine. startTask captures coin data, builds two
 * PausableCountDown timers over the same duration (1000 ms ticks for text, 20 ms ticks for
 * progress) and enters INIT. setState then moves between INIT, RUNNING, PAUSE, STOP and COMPLETE,
 * starting, pausing or resuming both timers together, logging tracker events and notifying
 * listeners; STOP and COMPLETE end in reset, which stops the timers and disposes the subscription.
 * Transitions come from direct calls and from event-center events decoded in onEvent, and
 * finishTaskRequest reports completion to the server with a retry count.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.search.pendant.coin.model.EcSearchCoinData
import com.ss.android.ugc.aweme.ecommerce.search.pendant.coin.model.EcSearchCoinTaskDoneRequest
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

object CoinTaskManager2 : EventListener15 {
    var countDownTimer: PausableCountDown? = null
    var progressTimer: PausableCountDown? = null
    /**
     * Volatile because states in the config list are applied on an IO coroutine while other
     * threads read this value.
     */
    @Volatile var currentState: Int = 0
    var coinData: EcSearchCoinData? = null
    var listeners: CopyOnWriteArrayList<CoinCountDownCallback>? = null
    var remainingCountDown: Int? = null
    var totalCountDown: Long? = null
    var pendingStates: CopyOnWriteArrayList<Int?>? = null
    /**
     * Set by every reset and cleared by startTask; startTask runs its own reset only while this is
     * false.
     */
    var needReset: Boolean = false
    var lastExtraInfo: JSONObject? = null
    var startTime: Long = 0
    var taskDisposable: Disposable4? = null

    @JvmStatic
    fun isActive(): Boolean = currentState != CoinTaskState.UNKNOWN.value && currentState != CoinTaskState.STOP.value && currentState != CoinTaskState.COMPLETE.value

    fun registerEventListeners() {
        ServiceManager.get().getService(IEventCenter::class.java).addListener("ec_search_coin_state_event", this)
        ServiceManager.get().getService(IEventCenter::class.java).addListener("general_search_tab_switch_event", this)
        ServiceManager.get().getService(IEventCenter::class.java).addListener("mall_back_button_click", this)
        ServiceManager.get().getService(IEventCenter::class.java).addListener("ec_search_coin_task_finish_toast_show", this)
    }

    fun startTask(data: EcSearchCoinData?, extraInfo: JSONObject?) {
        // A null data keeps the previous coinData, so a restart can reuse the last task's data.
        data?.let { coinData = it }
        lastExtraInfo = extraInfo
        remainingCountDown = null
        // Without both countDownTime and coinsCount, only coinData, lastExtraInfo and
        // remainingCountDown are updated and no task starts.
        if (!(coinData?.countDownTime == null || coinData?.coinsCount == null)) { // 没有有效数据直接不做任何处理
            if (!needReset) {
                // 避免上一次没有销毁干净，导致出错
                reset(false, true)
            }
            needReset = false
            startTime = SystemClock.elapsedRealtime()
            // INIT is entered before the timers exist; the INIT branch of setState touches no
            // timer.
            setState(CoinTaskState.INIT.value, null)
            pendingStates = CopyOnWriteArrayList<Int?>()
            //自动添加几个标准事件监听
            ServiceManager.get().getService(IEventCenter::class.java).addListenerOnce("ec_search_coin_state_event", this)
            ServiceManager.get().getService(IEventCenter::class.java).addListenerOnce("general_search_tab_switch_event", this)
            ServiceManager.get().getService(IEventCenter::class.java).addListenerOnce("mall_back_button_click", this)
            ServiceManager.get().getService(IEventCenter::class.java).addListenerOnce("ec_search_coin_task_finish_toast_show", this)

            taskDisposable =
                ActivityStack2.current().timeline().subscribeOn(IoScheduler2.scheduler()).subscribe(CoinSubscribeNoop.INSTANCE)
            // Seconds become milliseconds, e.g. countDownTime 15 gives 15000 ms: 15 intervals of
            // 1000 ms for the text timer and 750 intervals of 20 ms for the progress timer.
            val countDownTime = coinData?.countDownTime?.toLong()
            if (countDownTime != null) {
                totalCountDown = countDownTime

                countDownTimer =
                    PausableCountDown(countDownTime * 1000, 1000, CoinTextCallback(), "countDownTimerForText-Thread")

                progressTimer =
                    PausableCountDown(countDownTime * 1000, 20, CoinProgressCallback(countDownTime), "countDownTimerForProgressBar-Thread")
            }
        }
    }

    /**
     * The lock orders direct callers only; a state in useOptStateList is handed to an IO coroutine
     * running setStateInner and this call returns at once, so that transition happens outside this
     * lock and after the return.
     */
    @Synchronized
    fun setState(newState: Int, extraInfo: JSONObject?) {
        // 配置列表里的状态交给协程处理
        val optState = EcSearchRewardsConfig.getConfig().useOptStateList.contains(newState)
        if (optState) {
            CoroutineScopeFactory2.create(CoroutineDispatchers.io).launch {
                setStateInner(newState, extraInfo)
            }
            return
        }

        Logger16.LOGGER.log("setState start: newState: $newState oldState: $currentState extraInfo: $extraInfo")
        // A repeated state is ignored except RUNNING; RUNNING to RUNNING touches no timer but
        // notifies listeners again.
        if (newState == currentState && newState != CoinTaskState.RUNNING.value) return
        when (newState) {
            // INIT 不需要额外处理
            CoinTaskState.INIT.value -> {}
            CoinTaskState.RUNNING.value -> {
                // RUNNING is accepted only from INIT (timers start), PAUSE (timers resume) or
                // RUNNING; from any other state, e.g. STOP, nothing changes.
                if (currentState != CoinTaskState.INIT.value && currentState != CoinTaskState.PAUSE.value && currentState != CoinTaskState.RUNNING.value) return
                if (currentState == CoinTaskState.PAUSE.value) {
                    progressTimer?.resume()
                    countDownTimer?.resume()
                } else if (currentState == CoinTaskState.INIT.value) {
                    progressTimer?.start()
                    countDownTimer?.start()
                }
            }
            CoinTaskState.PAUSE.value -> {
                // Only a running task can pause; both timers pause together so text and progress
                // stay in step.
                if (currentState != CoinTaskState.RUNNING.value) return
                countDownTimer?.pause()
                progressTimer?.pause()
                val pauseType = extraInfo?.optString("pause_type")
                // Back-press and close pauses are not logged as pendant pauses; every other type,
                // including CLICK_BACK and SWITCH_TAB, is.
                if (pauseType != CoinPauseType.BACK_PRESS.value && pauseType != CoinPauseType.CLOSE.value) {
                    CoinEventTracker.reportPause(extraInfo)
                }
            }
            CoinTaskState.STOP.value -> {
                // STOP and COMPLETE are accepted only from RUNNING or PAUSE, so a task still in
                // INIT is not stopped here.
                if (currentState != CoinTaskState.RUNNING.value && currentState != CoinTaskState.PAUSE.value) return
                CoinEventTracker.reportPause(extraInfo)
            }
            CoinTaskState.COMPLETE.value -> {
                if (currentState != CoinTaskState.RUNNING.value && currentState != CoinTaskState.PAUSE.value) return
                // A successful completion first logs a FINISH_TASK pause; the request end is
                // logged in every case, and put changes extraInfo itself, so listeners later see
                // type "end".
                if (extraInfo != null && extraInfo.optBoolean("is_success")) {
                    CoinEventTracker.reportPause(
                        JSONObject().put("pause_type", CoinPauseType.FINISH_TASK.value)
                    )
                }
                CoinEventTracker.reportRequest(extraInfo?.put("type", "end"))
            }
            else -> return
        }
        // The state is stored only after the branch's side effects, so listeners and reset see the
        // new value.
        currentState = newState
        listeners?.forEach {
            it.onStateChanged(currentState, extraInfo)
        }
        if (currentState == CoinTaskState.STOP.value || currentState == CoinTaskState.COMPLETE.value) {
            // COMPLETE also clears coinData and lastExtraInfo; STOP keeps them and passes true as
            // the second argument.
            reset(currentState == CoinTaskState.COMPLETE.value, currentState == CoinTaskState.STOP.value)
        }
        Logger16.LOGGER.log("setState end: newState: $newState oldState: $currentState extraInfo: $extraInfo")
    }

    fun reset(resetData: Boolean, unregisterEventListeners: Boolean) {
        CoinEventTracker.isRecording = false
        CoinEventTracker.pauseRecorded = false
        // Listeners are dropped on every reset, so they must be added again for each new task.
        listeners = null
        countDownTimer?.stop()
        progressTimer?.stop()
        countDownTimer = null
        progressTimer = null
        remainingCountDown = null
        totalCountDown = null
        pendingStates = null
        startTime = 0
        taskDisposable?.dispose()
        taskDisposable = null
        if (resetData) {
            coinData = null
            lastExtraInfo = null
        }
        if (unregisterEventListeners) {
            registerEventListeners()
        }
        // Marks that teardown has run, letting the next startTask skip its own reset.
        needReset = true
    }

    fun finishTaskRequest(retryTime: Int, extraInfo: JSONObject?) {
        Logger16.LOGGER.log("finishTaskRequest: retryTime: $retryTime")
        // A negative retryTime completes the task with is_success false; with a null extraInfo,
        // COMPLETE gets null and no pause is logged.
        if (retryTime < 0) {//超出重试时间
            setState(
                CoinTaskState.COMPLETE.value, extraInfo?.put("is_success", false)
            )
            return
        }
        val taskKey = EcSearchRewardsConfig.getConfig().taskKey
        val request = EcSearchCoinTaskDoneRequest(taskKey)

        // The response is observed on the IO scheduler; both handlers receive retryTime, and the
        // success handler also gets extraInfo.
        CoinApiHolder.api.doneTask(request).observeOn(IoScheduler2.scheduler())
            .subscribe(DoneSuccessCallback(retryTime, extraInfo), DoneErrorCallback2(retryTime))
    }

    override fun onEvent(eventName: String, paramsJson: String) {
        var params: JSONObject? = null
        Logger16.LOGGER.log("onEvent eventName: $eventName")
        // An unparsable payload leaves params null, and each branch below handles that case.
        try {
            params = JSONObject(paramsJson)
        } catch (_: Exception) {
        }
        when (eventName) {
            "ec_search_coin_state_event" -> {
                // A missing state stays -1, which setState drops in its else branch unless the
                // config list contains -1.
                var newState = -1
                var extraInfo: JSONObject? = null
                params?.let {
                    newState = it.optInt("state", -1)
                    try {
                        extraInfo = JSONObject(it.optString("extra_info"))
                    } catch (_: Exception) {
                    }
                }
                setState(newState, extraInfo)
            }

            "mall_back_button_click" -> {
                setState(
                    CoinTaskState.PAUSE.value, JSONObject().put("pause_type", CoinPauseType.CLICK_BACK.value)
                )
            }

            "general_search_tab_switch_event" -> {
                // A missing is_visible, or a null params, counts as visible and resumes the task
                // as RUNNING.
                if (params != null && !params.optBoolean("is_visible", true)) {
                    setState(
                        CoinTaskState.PAUSE.value, JSONObject().put("pause_type", CoinPauseType.SWITCH_TAB.value)
                    )
                } else {
                    setState(CoinTaskState.RUNNING.value, null)
                }
            }

            "ec_search_coin_task_finish_toast_show" -> {
                if (params != null && params.optBoolean("is_success")) {
                    val endTime = SystemClock.elapsedRealtime()
                    val params = EventParams7()
                    CoinEventTracker.addCommonParams(params)
                    params.putString("toast_name", "points_reward")
                    // Duration runs from toastStartTime, which is cleared to 0 right after
                    // logging, so a second toast without a new start measures from 0.
                    params.putLong(endTime - CoinEventTracker.toastStartTime, "duration")
                    EventLogger.logEvent("tiktokec_toast_show", params.params)
                    CoinEventTracker.toastStartTime = 0L
                }
                registerEventListeners()
            }
        }
    }
}
