/*
 * Keeps the state of a points short-touch entry in step with guess-task packs. applyTaskPackInfo
 * finds a confirm task and shows the entry now or after a countdown timer, and socket updates also
 * arm a periodic refresh timer. Every state change goes through updateState, which stores
 * shortTouchData, may notify stateListener or sync the pack to the page, and writes the pack into
 * room. Bus events trigger refreshes, syncs, closing or red-dot handling. pause and resume restart
 * the refresh timer by elapsed time, and destroy cancels the scope and clears both timers.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.live.shorttouch.service.IShortTouchService
import com.bytedance.android.live.uikit.reddot.isRedDotShown
import com.bytedance.android.livesdk.dataChannel.AudienceRefreshGamePointsRedDot
import com.bytedance.android.livesdk.game.model.GameTaskInfo
import com.bytedance.android.livesdk.game.model.GuessTaskPackInfo
import com.bytedance.android.livesdk.game.model.TaskWidgetConfig
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Manager that keeps the short touch data in sync with guess task updates.
 *
 * It listens to game guessing events, keeps the [PointsShortTouchData] state and
 * syncs the task info back.
 */
class PointsShortTouchManager : GiftEventListener2 {


    /**
     * Created on first use; destroy reads it too, so calling destroy before any launch still
     * creates a scope just to cancel it.
     */
    private val scope by lazy {
        CoroutineScopeFactory2.createScope(
            context = CoroutineContextHolder()
        )
    }
    private val pendingLazy by lazy { CountdownHandle() }
    /**
     * Countdown seconds for socket updates on an already recorded day; read once, then cached.
     */
    private val countdownLazy by lazy { EnumMapProvider().value }

    /**
     * Set only when a countdown timer is armed. The countdown callback shows the entry only while
     * this is non-null, and applyTaskPackInfo resets it first, so an old timer does nothing once a
     * later pack arms no countdown.
     */
    private var currentTask: GameTaskInfo? = null
    private val disposables = DisposableBag()
    /**
     * Handles are kept so that rescheduling can remove the previous timer from the bag before
     * adding a new one.
     */
    private var refreshDisposable: Disposable8? = null
    private var countdownDisposable: Disposable8? = null

    /**
     * Current short touch data. Updated when tasks change.
     */
    var shortTouchData: PointsShortTouchData = PointsShortTouchData(taskPackInfo = null, showShortTouch = false)
        private set

    /**
     * Optional observer for short touch state changes. Callers can register a
     * listener if they need to react to updates.
     */
    var stateListener: ((PointsShortTouchData) -> Unit)? = null

    var room: Room? = null
    private var dataChannel: DataChannel? = null
    private var config: TaskWidgetConfig? = null

    /**
     * True only when the room's auth status enables the credit widget and the room is not on the
     * guess tab; a null room or status gives false.
     */
    val canShowTaskWidget: Boolean
        get() = room?.getRoomAuthStatus()?.isShowCreditWidget == true && (room?.isGuessTab == true).not()

    /**
     * Resets every held value, room included, so callers must assign room after start; until then
     * refreshes do not run and the pack is not written to a room.
     */
    fun start() {
        EventBus13.subscribe("game_guessing_short_touch_ready", this)
        EventBus13.subscribe("game_guessing_short_touch_close", this)
        EventBus13.subscribe("game_guessing_interact_tasks_finish", this)
        EventBus13.subscribe("game_guessing_indicator_user_attending", this)
        room = null
        currentTask = null
        config = null
        shortTouchData = PointsShortTouchData(taskPackInfo = null, showShortTouch = false)
        dataChannel = null
    }

    /**
     * Cancelling the scope stops any running refreshTaskData launch; clearing the bag drops both
     * the refresh and the countdown timer.
     */
    fun destroy() {
        scope.cancel("CANCEL_ON_DESTROY")
        disposables.clear()
        stateListener = null
    }

    /**
     * Re-sends the current pack with the entry hidden to the listener only; nothing is synced to
     * the page.
     */
    fun republishState() {
        updateState(PointsShortTouchData(taskPackInfo = shortTouchData.taskPackInfo, showShortTouch = false), notifyState = true, sendTaskInfo = false)
    }

    private var paused = false
    private var pausedAtMillis = 0L

    /**
     * 暂停自动刷新：取消当前 timer，记录暂停时刻。
     */
    fun pause() {
        // pausedAtMillis is recorded only when a live refresh timer exists, so resume reschedules
        // only in that case; paused is set either way.
        refreshDisposable?.let {
            if (!it.isDisposed) {
                disposables.remove(it)
                pausedAtMillis = SystemClock.elapsedRealtime()
            }
        }
        paused = true
    }

    /**
     * 恢复自动刷新：按暂停时长决定下次触发时机。
     *  - 暂停不到 refreshGap 秒：延迟 (refreshGap - 暂停时长) 秒后再 schedule。
     *  - 暂停不少于 refreshGap 秒：立即补一次（delay=0），随后按 refreshGap 节奏跑。
     */
    fun resume() {
        // Example: refreshGap 30 and a 12 s pause give a first refresh after 18 s, and a 45 s
        // pause gives 0 s. With no held config nothing is scheduled, but the pause base is still
        // cleared, so a second resume does nothing.
        val base = pausedAtMillis
        if (base > 0L) {
            config?.let { cfg ->
                val elapsedSec = ((SystemClock.elapsedRealtime() - base) / 1000L).coerceAtLeast(0L)
                val firstDelaySec = if (elapsedSec >= cfg.refreshGap) 0L
                                    else (cfg.refreshGap - elapsedSec)
                scheduleRefresh(firstDelaySec, cfg)
            }
        }
        pausedAtMillis = 0L
        paused = false
    }



    /**
     * Walks nested JSONObjects in place and turns Long values into strings. Arrays are not walked
     * into, and a failure on one key is logged while the loop goes on.
     */
    fun convertLongsToStrings(obj: JSONObject): JSONObject {
        val keys = obj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            try {
                val value = obj.get(key)
                if (value is JSONObject) {
                    convertLongsToStrings(value)
                    obj.put(key, value)
                } else if (value is Long) {
                    obj.put(key, value.toString())
                }
            } catch (e: Exception) {
                Logger26.error(TAG, e)
            }
        }
        return obj
    }

    fun syncTasksInfo(data: PointsShortTouchData) {
        try {
            // The pack is sent as a JSON string under data; a null pack serializes to the string
            // null. Any failure is logged and no event is sent.
            val taskInfoJson = OutreachGsonHolder.gson.toJson(data.taskPackInfo)
            val jsonObj = JSONObject()
            jsonObj.put("data", taskInfoJson)
            convertLongsToStrings(jsonObj)
            EventSender2.dispatchEvent("game_guessing_tasks_info_sync", jsonObj, System.currentTimeMillis(), false)
        } catch (e: Exception) {
            Logger26.error(TAG, e)
        }
    }

    override fun onEvent(event: Js2NativeEvent) {
        Logger26.debug(TAG, event.eventName)
        when (event.eventName) {
            "game_guessing_short_touch_ready" -> {
                // When needFreshData is true, new task data is fetched in the scope with
                // refreshAgress false, and nothing happens without a room; otherwise the held pack
                // is synced right away.
                if (event.data?.getBoolean("needFreshData") == true) {
                    val r = room
                    if (r != null) {
                        scope.launch { r.refreshTaskData(refreshAgress = false) }
                    }
                } else {
                    syncTasksInfo(shortTouchData)
                }
            }

            "game_guessing_short_touch_close" -> {
                ServiceLocator26.getService(IShortTouchService::class.java).closeShortTouch(ServiceKeys.NAME, "shortTouchGamePoints")
            }

            "game_guessing_interact_tasks_finish" -> {
                // Shows the entry without syncing, and only when the task widget is allowed.
                if (canShowTaskWidget.not()) return
                updateState(
                    PointsShortTouchData(taskPackInfo = shortTouchData.taskPackInfo, showShortTouch = true),
                    notifyState = true,
                    sendTaskInfo = false
                )
            }

            "game_guessing_indicator_user_attending" -> {
                // The red-dot time is stored at most once. If the dot was already shown or a
                // positive time is saved, nothing more happens; otherwise the current time is
                // saved and the data channel, if non-null, is told to refresh the red dot.
                try {
                    if (event.data?.getInt("attended") == 1) {
                        val dc = dataChannel
                        try {
                            if (isRedDotShown(RedDotType.RED_DOT_USE_GAME_POINTS)) return

                            val time = SettingsHolder5.gamePointsRedDotTime.get()
                            if (time != null && time > 0) return

                            SettingsHolder5.gamePointsRedDotTime.set(System.currentTimeMillis())
                            dc?.notifyEvent(AudienceRefreshGamePointsRedDot::class.java)
                        } catch (e: Exception) {
                            Logger26.error("PointsUtils", e)
                            return
                        }
                    }
                } catch (e: Exception) {
                    Logger26.error(TAG, e)
                }
            }
        }
    }

    /**
     * The state is stored before the listener runs, so a listener reading shortTouchData sees the
     * new value. Room gets the pack on every call, even when both flags are false. Any throwable
     * is logged and the later steps are skipped.
     */
    fun updateState(data: PointsShortTouchData, notifyState: Boolean, sendTaskInfo: Boolean) {
        try {
            shortTouchData = data
            if (notifyState) {
                stateListener?.invoke(data)
            }
            if (sendTaskInfo) {
                syncTasksInfo(shortTouchData)
            }
            room?.setGuessTaskPackInfo(shortTouchData.taskPackInfo)
        } catch (e: Throwable) {
            Logger26.error(TAG, e)
        }
    }

    companion object {
        private const val TAG = "PointsShortTouchMgr"
        const val DEFAULT_ZERO = 0
    }

    fun applyTaskPackInfo(taskPackInfo: GuessTaskPackInfo, isSocket: Boolean) {
        currentTask = null
        // A held config takes priority over the pack's own config; with neither, the method
        // returns early after only clearing currentTask.
        val config = config ?: taskPackInfo.config ?: return
        // Raises the refresh gap to at least 20 s by writing back into the config object.
        if (config.refreshGap < 20) {
            config.refreshGap = 20
        }

        // Only the first task with taskType 1 and status 3 is used.
        val confirmTask = taskPackInfo.tasksInfo.find {
            it.taskType == 1 && it.status == 3
        }
        // Starts from the current visibility, so an entry already shown stays shown here.
        var showShortTouch = shortTouchData.showShortTouch
        if (confirmTask != null) {
            if (canShowTaskWidget) {
                // Example: target 100, current 90 and showCountdownTime 15 give gap 10 ≤ 15, so
                // the entry shows now, or after the cached countdown for a socket update on the
                // recorded day.
                val gap = confirmTask.targetValue - confirmTask.currentValue
                if (gap <= config.showCountdownTime) {
                    // Socket updates on an already recorded day wait for the configured countdown first
                    var countdownSeconds = 0
                    try {
                        if (isSocket) {
                            // Today's yyyyMMdd date is compared with the stored record; any
                            // exception leaves the countdown at 0, so the entry shows immediately.
                            val today = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date())
                            if (today == SettingsHolder5.lastDateRecord.get()) {
                                countdownSeconds = countdownLazy
                            }
                        }
                    } catch (_: Exception) {
                    }
                    if (countdownSeconds > 0) {
                        currentTask = confirmTask
                        scheduleCountdown(countdownSeconds)
                    } else {
                        showShortTouch = true
                    }
                } else {
                    // Example: gap 50, showCountdownTime 15 and refreshGap 40 give 35 ≤ 40, so a
                    // timer shows the entry in 35 s; a larger interval arms no countdown, and a
                    // later refresh checks again.
                    val intervalTime = gap - config.showCountdownTime
                    if (intervalTime <= config.refreshGap) {
                        currentTask = confirmTask
                        scheduleCountdown(intervalTime)
                    }
                }
            }

            // Only socket updates arm the refresh timer. While paused, the pause base moves to
            // now, so resume, if it holds a config, waits about one full gap.
            if (isSocket) {
                if (paused) {
                    pausedAtMillis = SystemClock.elapsedRealtime()
                } else {
                    scheduleRefresh(config.refreshGap.toLong(), config)
                }
            }
        } else {
            // With no matching task the refresh timer is removed from the bag; the countdown timer
            // stays.
            refreshDisposable?.let { disposables.remove(it) }
        }
        // Socket updates are not synced back to the page; all other calls are.
        updateState(
            PointsShortTouchData(taskPackInfo = taskPackInfo, showShortTouch = showShortTouch),
            notifyState = true,
            sendTaskInfo = !isSocket
        )
    }

    /**
     * Stores config for resume and replaces any previous refresh timer. It then ticks every
     * refreshGap seconds on the main thread, and each tick launches a refresh with refreshAgress
     * true if a room is held.
     */
    fun scheduleRefresh(initialDelaySeconds: Long, config: TaskWidgetConfig) {
        this.config = config
        refreshDisposable?.let {
            disposables.remove(it)
        }

        val disposable = IntervalObservable.interval(initialDelaySeconds, config.refreshGap.toLong(), TimeUnit.SECONDS)
            .observeOn(MainScheduler2.mainThread())
            .subscribe(
                {
                    room?.let { r -> scope.launch { r.refreshTaskData(refreshAgress = true) } }
                },
                RefreshErrorHandler
            )
        refreshDisposable = disposable as Disposable8
        disposables.add(disposable)
    }

    /**
     * A single-shot timer that replaces the previous countdown. When it fires it shows the entry
     * only if currentTask is still set, and keeps the current pack.
     */
    fun scheduleCountdown(initialDelaySeconds: Int) {
        countdownDisposable?.let {
            disposables.remove(it)
        }
        val disposable = TimerObservable.timer(initialDelaySeconds.toLong(), TimeUnit.SECONDS)
            .observeOn(MainScheduler2.mainThread())
            .subscribe(
                {
                    currentTask?.let {
                        updateState(
                            PointsShortTouchData(taskPackInfo = shortTouchData.taskPackInfo, showShortTouch = true),
                            notifyState = true,
                            sendTaskInfo = false
                        )
                    }
                },
                CountdownErrorHandler
            )
        countdownDisposable = disposable as Disposable8
        disposables.add(disposable)
    }
}
