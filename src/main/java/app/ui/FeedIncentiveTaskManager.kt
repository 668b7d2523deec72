/*
 * Keeps the feed's in-memory list of revenue incentive tasks and turns it into request parameters
 * for the feed. Tasks arrive in three ways: copied from the revenue strategy service, restored
 * from a per-user JSON cache in LiveTaskDataStore, or fetched through CoinIncentiveApi, whose
 * response is handed to callback objects. Each non-empty sync goes through syncTaskInfo, which
 * replaces the tasks, calls scheduleDailyReset and refreshes the cache. scheduleDailyReset arms
 * the date-switch runnable at the type-1 task's end time and, within a configured window before
 * that time, requests the next day's tasks early. All of this state lives on the singleton and is
 * shared by every caller.
 */
package app.ui

import android.os.Looper
import android.os.SystemClock
import com.bytedance.android.livesdk.api.revenue.strategy.IRevenueStrategyService
import com.bytedance.android.livesdk.guide.model.TaskInfo
import com.bytedance.android.livesdk.guide.model.TaskInfoResponse
import com.bytedance.android.livesdk.impl.coin.incentive.task.CoinIncentiveApi
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveFeedIncentiveInfoConfig
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveFeedIncentiveTaskCacheSetting
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveFeedShowIncentiveTaskInfoSetting
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveIncentiveTaskNewArchSettings
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import java.security.SecureRandom
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

object FeedIncentiveTaskManager {
    /**
     * Built tasks; the first one with taskType 1 drives checkValidWatchLiveReward, cacheTaskInfo
     * and scheduleDailyReset. As a copy-on-write list it can be iterated while another caller
     * replaces it.
     */
    val tasks = CopyOnWriteArrayList<RevenueTask>()

    /**
     * scheduleDailyReset skips its next-day request while this holds a type-1 entry whose start
     * time is still in the future, and clears it before sending one.
     */
    val rawTasks = mutableListOf<TaskInfo>()

    /**
     * Set to true after a cache hit or a non-empty sync; nothing in this object sets it back to
     * false.
     */
    val syncedFromRequest = AtomicBoolean(false)

    /**
     * Response data that cacheTaskInfo serializes; loadTodayTasks sets it to null before each
     * network request.
     */
    var syncedData: TaskInfoResponse.Data? = null

    var pendingData: TaskInfoResponse.Data? = null

    val running = AtomicBoolean(false)

    /**
     * While false, buildIncentiveParams returns null and the feed request carries no incentive
     * fields.
     */
    val enabled = AtomicBoolean(false)

    /**
     * Bound to the main looper, so the delayed refresh runs loadWatchLiveTasks on the main thread.
     */
    val handler: BPEAHandler = BPEAHandler(Looper.getMainLooper())

    var job: IncentiveTaskJob? = null

    private val feedTaskRequestRunnable: Runnable = Runnable { loadWatchLiveTasks() }

    fun scheduleRefresh() {
        // nextInt(refreshRange + 1) gives a whole number of seconds from 0 to refreshRange
        // inclusive; with refreshRange 10 the delay is 0 to 10000 ms.
        ViewUtils.postDelayed(
            SecureRandom().nextInt(LiveFeedIncentiveInfoConfig.INSTANCE.refreshRange + 1)
                .toLong() * 1000,
            handler,
            feedTaskRequestRunnable
        )
    }

    /**
     * Group 0 turns the feature off. Otherwise it keeps the service's type-1 entries, builds them
     * into tasks and syncs only when at least one build succeeds.
     */
    fun loadWatchLiveTasks() {
        val group = LiveFeedShowIncentiveTaskInfoSetting.INSTANCE.group
        if (group == 0) {
            return
        }
        val taskInfo = ServiceLocator.getService(
            IRevenueStrategyService::class.java
        )!!.taskInfo
        val list = mutableListOf<TaskInfo>()
        for (t in taskInfo.tasks!!) {
            // Each entry must be a TaskItem carrying a TaskInfo, or the casts throw
            // ClassCastException.
            val data = (t as TaskItem).data as TaskInfo
            if (data.taskType == 1) {
                list.add(data)
            }
        }
        if (list.isNotEmpty()) {
            val tasks = mutableListOf<RevenueTask>()
            for (task in list) {
                val ach = TaskBuilder.buildTask(task)
                if (ach != null) {
                    tasks.add(ach)
                }
            }
            if (tasks.isNotEmpty()) {
                syncTaskInfo(
                    ServiceLocator.getService(IRevenueStrategyService::class.java)!!.taskInfo.data,
                    tasks
                )
            }
        }
    }

    /**
     * Example: group 5 with no valid reward gives style "double", icon "1" and banner_3. Group 2
     * with a reward of 300 gives "single", "0" and banner_4. Any other group gives an empty text
     * key.
     */
    fun buildIncentiveParams(): Map<String, String>? {
        if (!enabled.get()) {
            return null
        }
        val checkValidWatchLiveReward = checkValidWatchLiveReward()
        val map: MutableMap<String, String> = mutableMapOf<String, String>()
        // A result of 0 or below covers both "task still running" (0) and "no usable task" (-1);
        // only a positive reward forces the single style.
        val textStyle = if (checkValidWatchLiveReward <= 0L) {
            val styleGroup = LiveFeedShowIncentiveTaskInfoSetting.INSTANCE.group
            if (styleGroup == 4 || styleGroup == 5) "double" else "single"
        } else {
            "single"
        }
        map.put("incentive_text_style", textStyle)
        val iconGroup = LiveFeedShowIncentiveTaskInfoSetting.INSTANCE.group
        map.put(
            "incentive_icon_show",
            if (iconGroup == 1 || iconGroup == 3 || iconGroup == 5) "1" else "0"
        )
        val group = LiveFeedShowIncentiveTaskInfoSetting.INSTANCE.group
        val infoText = when {
            group == 1 -> {
                "jpUgPoints_fyp_banner_2"
            }
            group == 2 || group == 3 -> {
                if (checkValidWatchLiveReward <= 0L) "jpUgPoints_fyp_banner_1" else "jpUgPoints_fyp_banner_4"
            }
            group == 4 || group == 5 -> {
                if (checkValidWatchLiveReward <= 0L) "jpUgPoints_fyp_banner_3" else "jpUgPoints_fyp_banner_4"
            }
            else -> ""
        }
        map.put("incentive_text_info", infoText)
        return map
    }

    /**
     * Scans the type-1 task's subtasks in order, and the first subtask that matches decides the
     * result. A subtask waiting for its reward or already completed returns its rewardAmount. A
     * subtask at or before TASK_IN_PROGRESS in TaskStatus ordering returns 0. If the task is
     * missing or invalid, or no subtask matches, the result is -1.
     */
    fun checkValidWatchLiveReward(): Long {
        val firstOrNull = tasks.firstOrNull { it.taskType == 1 }

        when {
            firstOrNull != null && firstOrNull.isValid() -> {
                for (task in firstOrNull.subTasks) {
                    val status = task.status
                    when {
                        status == TaskStatus.TASK_TO_REWARD || status == TaskStatus.TASK_COMPLETED -> {
                            Logger.debug(
                                "feed_manager",
                                "checkValidWatchLiveTaskInfo return amount = ${task.rewardAmount}"
                            )
                            return task.rewardAmount
                        }
                        status!!.compareTo(TaskStatus.TASK_IN_PROGRESS) <= 0 -> {
                            Logger.debug(
                                "feed_manager",
                                "checkValidWatchLiveTaskInfo return has_task"
                            )
                            return 0L
                        }
                    }
                }
                Logger.debug("feed_manager", "checkValidWatchLiveTaskInfo return default -1")
                return -1L
            }
            else -> {
                Logger.debug(
                    "feed_manager",
                    "checkValidWatchLiveTaskInfo return:no watch live task"
                )
                return -1L
            }

        }
    }

    /**
     * Startup request ids map to type 41, so they are labelled "app_start_up"; every other id is
     * labelled "feed_request".
     */
    fun fetchTodayTasks(
        loadType: LoadType,
        requestId: String,
        onComplete: (Boolean) -> Unit
    ) {
        loadTodayTasks(
            loadType,
            if (traverseAndCheck(requestId) == 41) "app_start_up" else "feed_request",
            requestId
        ) { success -> onComplete(success) }
    }

    /**
     * Serves from the cache only when loadType is not REQUEST and the cache setting is on.
     * Otherwise, or when the cache misses, it sends a network request and hands onComplete to the
     * callbacks.
     */
    fun loadTodayTasks(
        loadType: LoadType,
        feedLabel: String,
        requestId: String,
        onComplete: (Boolean) -> Unit
    ) {
        var gid = 0L
        when {
            loadType != LoadType.REQUEST && LiveFeedIncentiveTaskCacheSetting.INSTANCE.enableOpt() -> {
                val userService = UserService.getInstance()
                val userId = userService.user().currentUserId
                val cachedUidRaw = LiveTaskDataStore.get("cached_response_uid", "") as String
                // An empty stored string counts as 0, which then fails the uid check below.
                val cachedUid = if (cachedUidRaw.isEmpty()) 0L else CastLongProtector.parseLong(cachedUidRaw)
                val expireRaw = LiveTaskDataStore.get("cached_response_expire", "") as String
                val expire = if (expireRaw.isEmpty()) 0L else CastLongProtector.parseLong(expireRaw)
                val buildMsg = "getCachedTasksIfValid get cache -> uid=$userId, expire= $expire, cachedUid= $cachedUidRaw"
                Logger.info("feed_manager", buildMsg)
                when {
                    // Example: current uid 42, stored uid "42" and an expiry later than now hit
                    // the cache. A logged-out uid of 0 or an expired entry falls through.
                    userId != 0L && cachedUid != 0L && userId == cachedUid && expire > TimeUtils.now() -> {
                        val cachedContent = LiveTaskDataStore.get("cached_task_response", "") as String
                        Logger.info(
                            "feed_manager",
                            "getCachedTasksIfValid cache content -> $cachedContent"
                        )
                        // An empty or unreadable cache falls through to a network request
                        val data: TaskInfoResponse.Data? = try {
                            if (cachedContent.isEmpty()) {
                                null
                            } else {
                                GsonHolder.getInstance().fromJson(
                                    cachedContent, TaskInfoResponse.Data::class.java
                                ) as TaskInfoResponse.Data?
                            }
                        } catch (e: Exception) {
                            val errMsg = "deserialize cached task info failed"
                            Logger.error("feed_manager", errMsg, e)
                            null
                        }
                        if (data != null) {
                            Logger.info("feed_manager", "loadTodayTasks hit cache")
                            // setTasks ignores a null list, so a cached response without taskInfos
                            // keeps the previous tasks while still completing with true.
                            setTasks(data.userTaskInfo?.taskInfos)
                            syncedData = data
                            syncedFromRequest.set(true)
                            onComplete(true)
                            // A cache hit completes without any network call.
                            return
                        }
                    }
                }
            }
        }
        Logger.info(
            "feed_manager",
            "loadTodayTasks: cache invalid,request task info"
        )
        // The new-arch tracker counts only when the strategy service and its rewardInfo exist,
        // else 0. The legacy value is divided by 1000 with truncation, so 90500 becomes 90.
        val newArch = LiveIncentiveTaskNewArchSettings.INSTANCE.isEnable
        if (newArch) {
            val settingsManager = MonitorHolder.getRevenueStrategyService()
            val duration = if (settingsManager != null && settingsManager.rewardInfo != null) {
                WatchLiveStatusTracker.getWatchLiveDuration()
            } else {
                0L
            }
            gid = duration
        } else {
            gid = WatchLiveDurationTracker.getWatchDuration() / 1000
        }
        val duration1 = gid
        // Elapsed-realtime start stamp handed to both callbacks along with the duration and
        // labels.
        val now = SystemClock.elapsedRealtime()
        syncedData = null
        // Sent as the request's limit; isNow false is passed to the API as 0.
        requestWatchLiveTaskInfo(
            type = traverseAndCheck(requestId),
            isNow = false,
            limit = duration1,
            onSuccess = TaskUpdateCallback(now, duration1, feedLabel, requestId, onComplete),
            onError = TaskInfoErrorHandler(now, duration1, feedLabel, requestId, onComplete)
        )
    }

    /**
     * Stores three entries (JSON, uid, expiry), each written as value first and key second. The
     * expiry is the type-1 task's completeEndTime. When the uid or end time is 0, or serialization
     * failed and left an empty string, all three entries are blanked instead.
     */
    fun cacheTaskInfo() {
        val settings = LiveFeedIncentiveTaskCacheSetting.INSTANCE
        if (!settings.enableOpt()) {
            return
        }
        val userService = UserService.getInstance()
        val currentUserId = userService.user().currentUserId
        val currentSyncedData = syncedData
        val json: String = try {
            GsonHolder.getInstance().toJson(currentSyncedData)
        } catch (e: Exception) {
            Logger.error("feed_manager", "serialize task info failed", e)
            ""
        }
        val firstOrNull = tasks.firstOrNull { it.taskType == 1 }
        val endTime = firstOrNull?.completeEndTime ?: 0L
        val buildMsg = "try to cache task info -> uid=$currentUserId, json = $json, expire=$endTime"
        Logger.info("feed_manager", buildMsg)
        if (currentUserId == 0L || endTime == 0L || json.length == 0) {
            Logger.info("feed_manager", "clean cached info")
            LiveTaskDataStore.put("", "cached_task_response")
            LiveTaskDataStore.put("", "cached_response_uid")
            LiveTaskDataStore.put("", "cached_response_expire")
        } else {
            LiveTaskDataStore.put(json, "cached_task_response")
            LiveTaskDataStore.put(
                currentUserId.toString(), "cached_response_uid"
            )
            LiveTaskDataStore.put(
                endTime.toString(), "cached_response_expire"
            )
        }
    }

    /**
     * Does nothing without a valid type-1 task. The reset point is completeEndTime + 1.
     */
    fun scheduleDailyReset() {
        val firstOrNull = tasks.firstOrNull { it.taskType == 1 }
        if (firstOrNull == null || !firstOrNull.isValid()) {
            return
        }
        val completeEndTime = firstOrNull.completeEndTime
        val endTimeWithOffset = completeEndTime + 1L
        val timeUntilNextReset = endTimeWithOffset - TimeUtils.now()
        val listeners = _DateSwitches.getListeners()
        val now = TimeUtils.now()

        when {
            // Already past the reset point: only an immediate post of the date-switch runnable
            // happens here.
            now > endTimeWithOffset -> MainThreadDelayer.post(_DateSwitches.getDateSwitchRunnable())
            endTimeWithOffset != 0L -> {
                val countdownDuration = endTimeWithOffset - TimeUtils.now()

                val switchRunnable = _DateSwitches.getDateSwitchRunnable()
                // The runnable is posted once right away and, if time remains, once more at the
                // reset point. Example: end 1000 and now 400 give a reset point of 1001 and a
                // delay of 601.
                MainThreadDelayer.post(switchRunnable)

                if (countdownDuration > 0L) {
                    val msg = "countdown duration = $countdownDuration"
                    Logger.debug("feed_manager", msg)
                    MainThreadDelayer.postDelayed(switchRunnable, countdownDuration)
                } else {
                    // Time ran out between the two clock reads, so the switch runs on the calling
                    // thread.
                    switchRunnable.run()
                }
            }
        }

        val logMsg = "diffTime = $timeUntilNextReset，endTime = $endTimeWithOffset, cur = ${TimeUtils.now()}"
        Logger.debug("feed_manager", logMsg)

        // Close to the end of today's task window, request the next day's tasks ahead of time
        if (timeUntilNextReset > 0L) {
            val timeWindow = LiveFeedIncentiveInfoConfig.INSTANCE.timeCanRequestNextDay()
            if (timeUntilNextReset < timeWindow) {
                val group = LiveFeedShowIncentiveTaskInfoSetting.INSTANCE.group
                // Example: 300 left against a window of 600 sends the request, unless the group is
                // 0 or rawTasks already holds a future type-1 task.
                if (group != 0 && (rawTasks.isEmpty() || !rawTasks.any { it.taskType == 1 && it.taskStartTime > TimeUtils.now() })) {
                    rawTasks.clear()
                    val currentTime = SystemClock.elapsedRealtime()
                    val newArch = LiveIncentiveTaskNewArchSettings.INSTANCE.isEnable
                    val watchDuration = if (newArch) {
                        val settingsManager = MonitorHolder.getRevenueStrategyService()
                        if (settingsManager != null && settingsManager.rewardInfo != null) {
                            WatchLiveStatusTracker.getWatchLiveDuration()
                        } else {
                            0L
                        }
                    } else {
                        WatchLiveDurationTracker.getWatchDuration() / 1000
                    }
                    // Type 6 with isNow true, which the API receives as 1. The watch duration is
                    // computed the same way as in loadTodayTasks.
                    requestWatchLiveTaskInfo(
                        type = 6,
                        isNow = true,
                        limit = watchDuration,
                        onSuccess = NextDayTaskCallback(currentTime, watchDuration),
                        onError = NextDayFeedErrorHandler(currentTime, watchDuration)
                    )
                    return
                }
            }
        }
    }

    // App start-up scenes use request type 41, all others 6
    fun traverseAndCheck(requestId: String): Int {
        var type = 6
        if (requestId == "app_cold_startup" || requestId == "app_hot_startup" || requestId == "app_warm_startup") {
            type = 41
        }
        return type
    }

    /**
     * With true, the job is cancelled but stays referenced and running is left as is. With false,
     * running is cleared and the job is dropped.
     */
    fun cancelJob(resetState: Boolean) {
        if (resetState) {
            job?.cancel()
        } else {
            running.set(false)
            job?.cancel()
            job = null
        }
    }

    /**
     * A null list leaves tasks untouched, while an empty list clears them. Entries that
     * TaskBuilder cannot build are dropped.
     */
    fun setTasks(items: List<TaskInfo>?) {
        if (items == null) {
            return
        }
        tasks.clear()
        for (task in items) {
            val ach = TaskBuilder.buildTask(task)
            if (ach != null) {
                tasks.add(ach)
            }
        }
    }

    /**
     * Group 0 skips everything, cache included. An empty newTasks keeps the current tasks but
     * still updates the cache. Tasks are replaced before cacheTaskInfo runs, so the expiry it
     * stores comes from the new type-1 task.
     */
    fun syncTaskInfo(
        data: TaskInfoResponse.Data?,
        newTasks: List<RevenueTask>
    ) {
        val settings = LiveFeedShowIncentiveTaskInfoSetting.INSTANCE
        val group = settings.group
        if (group == 0) {
            return
        }
        if (newTasks.isNotEmpty()) {
            tasks.clear()
            tasks.addAll(newTasks)
            syncedFromRequest.set(true)
            scheduleDailyReset()
            val firstOrNull = tasks.firstOrNull { it.taskType == 1 }
            Logger.debug(
                "feed_manager",
                "sync info success,task id = ${firstOrNull?.taskId}"
            )
        }
        val cacheSettings = LiveFeedIncentiveTaskCacheSetting.INSTANCE
        if (cacheSettings.enableOpt()) {
            if (data != null) {
                Logger.info("feed_manager", "sync cache success")
                syncedData = data
                cacheTaskInfo()
            } else {
                Logger.info("feed_manager", "sync cache fail")
                Logger.info("feed_manager", "clean cached info")
                LiveTaskDataStore.put("", "cached_task_response")
                LiveTaskDataStore.put("", "cached_response_uid")
                LiveTaskDataStore.put("", "cached_response_expire")
            }
        }
    }

    /**
     * onSuccess also receives the error consumer, so a failure found while handling the response
     * can be reported through the same path as a failed request.
     */
    fun requestWatchLiveTaskInfo(
        type: Int,
        isNow: Boolean,
        limit: Long,
        onSuccess: (TaskInfoResponse, (Throwable) -> Unit) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val errorConsumer: (Throwable) -> Unit = { onError(it) }
        val successConsumer: (TaskInfoResponse) -> Unit = { response -> onSuccess(response, errorConsumer) }
        val coinIncentiveApi = NetworkServiceFactory.getInstance().getService(CoinIncentiveApi::class.java)
        val params = EnterParams.buildParams()
        coinIncentiveApi.getWatchLiveTaskInfo(type, if (isNow) 1 else 0, limit, params).compose(IoMainSchedulerTransformer()).subscribe(successConsumer, errorConsumer)
    }

}
