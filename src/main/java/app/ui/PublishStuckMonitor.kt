/*
 * Watches one publish run for stalled progress and reports stalls as a "publish_stuck" event.
 * onStart takes the progress, compile, model and edit holders from the container and registers
 * this object as a progress listener. It then reports and erases any stuck records left in the
 * Keva repo. onProgressChanged keeps the latest progress value and when it last changed. loadBean
 * restores or builds the record for the current creation, and reportStuck turns that record's
 * progress intervals into stall counts, durations and a ratio.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.spi.INetworkLevelService
import com.ss.android.ugc.aweme.shortvideo.edit.imageAlbumData
import com.ss.android.ugc.aweme.shortvideo.edit.ttStoryUploadModel
import com.ss.android.ugc.aweme.wavepublish.experiment.EnableParallelPublishSchedulerV2Exp
import com.ss.android.ugc.aweme.wavepublish.monitor.mob.PublishStuckEventTrackingLocalBean
import java.util.concurrent.ConcurrentHashMap

/**
 * 基于发布进度的卡顿监控
 *
 */
class PublishStuckMonitor : ApiCallback(2, "DefaultWavePublisher"), ProgressListener10 {

    /**
     * Lifecycle callbacks launch stopLoop on this main-dispatcher scope, and reportStuck uses it
     * to start the local-data upload on the IO dispatcher.
     */
    val scope = CoroutineScopeFactory.create(Dispatchers2.mainDispatcher)

    var shortVideoHolder: EditModelContainer? = null

    /**
     * Filled by loadBean; once set, later loadBean calls reuse it and skip the repo read.
     */
    @Volatile
    var cachedBean: PublishStuckEventTrackingLocalBean? = null

    var publishContext: CompileListenerRegistry? = null
    var publishManager: ProgressListenerRegistry? = null
    var publishModelHolder: PublishModelContainer? = null
    /**
     * stopLoop returns without doing anything while this is null.
     */
    var loopJob: Job? = null

    /**
     * Updated only when onProgressChanged sees a new value, so it marks the last real progress
     * change, not the last callback.
     */
    @Volatile
    var lastProgressTime = System.currentTimeMillis()

    /**
     * Keys of async tasks that have started and not yet finished, failed or saved, maintained by
     * onEvent.
     */
    @Volatile
    var pendingEvents = ConcurrentHashMap<Any, Boolean>()

    /**
     * Starting, failing and updating all stop the loop the same way, each through a coroutine on
     * the main scope.
     */
    override fun onPublishStarted(owner: Any, event: CancelEvent?, priority: Int, flags: Int) {
        scope.launch {
            stopLoop()
        }
    }

    override fun onPublishFailed(owner: Any, error: ErrorCode?, priority: Int, flags: Int) {
        scope.launch {
            stopLoop()
        }
    }

    /**
     * Each holder is the first component of its type, or null if the container has none; only the
     * progress registry gets this monitor added as a listener.
     */
    override fun onStart(owner: Any, container: PublishContainer) {
        Logger.info(LogChannel.PUBLISH, TAG, "onStart")
        publishManager = (container.components.firstOrNull { it is ProgressListenerRegistry } as? ProgressListenerRegistry)
            ?.also { it.listeners.add(this) }
        publishContext = container.components.firstOrNull { it is CompileListenerRegistry } as? CompileListenerRegistry
        publishModelHolder = container.components.firstOrNull { it is PublishModelContainer } as? PublishModelContainer
        shortVideoHolder = container.components.firstOrNull { it is EditModelContainer } as? EditModelContainer
        // LOCK lives in the companion object, so every monitor instance shares it when the
        // parallel scheduler is on.
        if (EnableParallelPublishSchedulerV2Exp.LIZ().enable) {
            // 并发创作，需要 lock 起来
            synchronized(LOCK) {
                reportPersistedBeans(this)
            }
        } else {
            reportPersistedBeans(this)
        }
        (container.components.firstOrNull { it is TaskRecorder } as? TaskRecorder)?.addOnCompleteListener {
            // 无论成功失败，也 clear bean ，不需要上报
            detachPublisher(this)
        }
    }

    override fun onPublishUpdated(owner: Any, state: Any?, isCompleted: Boolean, priority: Int, flags: Int) {
        scope.launch {
            Logger.info(LogChannel.PUBLISH, TAG, "onPublishUpdated")
            stopLoop()
        }
    }

    /**
     * Builds a fresh record with an empty progress list from the current publish and edit models;
     * any missing holder leaves its field null or empty.
     */
    fun buildBean(): PublishStuckEventTrackingLocalBean {
        val publishModel = publishModelHolder?.value
        val creationId = shortVideoHolder?.value?.creationId ?: ""
        // A null publish model gives a null retryType, which is not NOT_RETRY, so isRetry becomes
        // 1 in that case.
        val isRetry = if (publishModel?.retryType != RetryPolicy3.NOT_RETRY) 1 else 0
        // 从 NetworkLevelService 获取网络等级
        val netType = pluggableSpi(INetworkLevelService::class.java)?.getNqeNetworkLevel()?.level
        val sourceDuration = publishModel?.editModel?.videoLength

        // Stored in the record so a later report uses the threshold from build time; reportStuck
        // falls back to the default only when this is null.
        val circleTime = CircleTimeDefaults.defaultCircleTime.value

        val shortVideo = shortVideoHolder?.value

        val contentType = shortVideo?.let {
            ContentInfoUtils.getContentTypeStr(it)
        }
        val isStory = if (shortVideo?.ttStoryUploadModel != null) 1 else 0
        val progressList = ArrayList<PublishStuckEventTrackingLocalBean.ProgressBean>()

        val shootWay = shortVideoHolder?.value?.mShootWay
        val contentSource = shortVideoHolder?.value?.let { ContentInfoUtils.getContentSourceType(it) }
        // Image album with any live-photo or loop preview gives MediumPriority, an album with
        // neither gives LowPriority, no image list gives BackgroundPriority, and a null short
        // video leaves the value null.
        val multiPhotoType = shortVideoHolder?.value?.let {
            if (it.imageAlbumData?.imageList != null) {
                when {
                    it.imageAlbumData?.imageList?.any {
                        it.srcLiveInfo?.livePhotoPreviewMode == LivePhotoPreviewMode.LIVE_PHOTO || it.srcLiveInfo?.livePhotoPreviewMode == LivePhotoPreviewMode.LOOP
                    } == true -> MediumPriority()
                    else -> LowPriority()
                }
            } else {
                BackgroundPriority()
            }
        }?.priority

        return PublishStuckEventTrackingLocalBean(
            progressList,
            circleTime,
            creationId,
            contentType,
            isStory,
            isRetry,
            netType,
            sourceDuration,
            shootWay,
            contentSource,
            multiPhotoType,
            "",
            "",
        )
    }

    /**
     * Repeated values are ignored, so lastProgressTime is not pushed forward when progress has not
     * moved.
     */
    override fun onProgressChanged(progress: Int) {
        if (progress == this.progress) return
        Logger.info(LogChannel.PUBLISH, TAG, "onProgressChanged progress: $progress")
        this.progress = progress
        lastProgressTime = System.currentTimeMillis()
    }

    @Volatile
    var progress = 0

    suspend fun stopLoop() {
        Logger.info(LogChannel.PUBLISH, TAG, "stopLoop")
        val job = loopJob ?: return
        job.stopImmediately()
    }

    /**
     * Synchronized so concurrent callers get one record. The key falls back to the current time,
     * which will not match a saved entry unless one was stored under that same string, so a fresh
     * record is built then. Unparsable JSON also falls back to buildBean.
     */
    @Synchronized
    fun loadBean(): PublishStuckEventTrackingLocalBean {
        var bean = cachedBean
        if (bean == null) {
            val repo = Keva.getRepo(KEVA_REPO_NAME)
            val creationId = shortVideoHolder?.value?.creationId ?: System.currentTimeMillis().toString()
            val beanString = repo.getString(creationId, null)

            bean = if (beanString != null) {
                parseBean(beanString)
                    ?: buildBean()
            } else {
                buildBean()
            }
        }
        // Sorting by startTime lets reportStuck treat the first item as earliest and the last as
        // latest; Kotlin's ordering puts null start times first.
        bean.progressList?.let { items ->
            if (items.size > 1) {
                items.sortBy { it.startTime }
            }
        }
        cachedBean = bean
        return bean
    }

    /**
     * Scans the intervals in list order. Example with circleTime 5 and durations 3, 8, 12:
     * stuckCount 2, total 20, longest and last are the 12-second item, first stuck is the 8-second
     * item, and actualMaxProgress is the last valid item.
     */
    fun reportStuck(stuckType: ModeBase, bean: PublishStuckEventTrackingLocalBean) {
        if (bean.progressList.isNullOrEmpty()) {
            Logger.info(
                LogChannel.PUBLISH,
                TAG,
                "bean.progressList=${bean.progressList}, stuckType == $stuckType"
            )
            return
        }
        var lastProgress: PublishStuckEventTrackingLocalBean.ProgressBean? = null
        var firstStuckProgress: PublishStuckEventTrackingLocalBean.ProgressBean? = null
        var longestStuckProgress: PublishStuckEventTrackingLocalBean.ProgressBean? = null
        var actualMaxProgress: PublishStuckEventTrackingLocalBean.ProgressBean? = null
        var maxStuckDuration = 0
        var totalStuckDuration = 0
        var stuckCount = 0
        val finalRunningNodeList = ArrayList(bean.progressList)
        finalRunningNodeList.forEach {
            val curDuration = it.computeDurationSeconds()
            // Falls back to the current default threshold when the record carries none.
            val circleTime = bean.circleTime ?: CircleTimeDefaults.defaultCircleTime.value
            // Durations that are unknown (-1), zero or above 100000 seconds are reported as errors
            // and skipped entirely, so they also never become actualMaxProgress.
            if (curDuration <= 0 || curDuration > 100000) {
                ErrorReporter.reportMessage(
                    "[$TAG]mistake duration = $it"
                )
                Logger.info(LogChannel.PUBLISH, TAG, "mistake duration = $it")
                return@forEach
            }
            // 只要周期大于等于circleTime,就要上报
            if (curDuration >= circleTime) {
                if (firstStuckProgress == null) {
                    firstStuckProgress = it
                }
                totalStuckDuration += curDuration
                if (curDuration > maxStuckDuration) {
                    maxStuckDuration = curDuration
                    longestStuckProgress = it
                }
                lastProgress = it
                stuckCount++
            } else {
                Logger.info(
                    LogChannel.PUBLISH,
                    TAG,
                    "no stuck duration: curDurationTime = $curDuration, circleTime = $circleTime, bean = $it"
                )
            }
            actualMaxProgress = it
        }
        // Nothing is sent unless at least one interval reached the threshold.
        if (stuckCount <= 0) {
            Logger.info(LogChannel.PUBLISH, TAG, "no stuck return")
            return
        }

        // The poll span runs from the first item's start to the last item's end. The list is used
        // as given, so records that did not come through loadBean are not re-sorted.
        val startTime = finalRunningNodeList.first().startTime
        val endTime = finalRunningNodeList.last().endTime
        if (startTime != null && endTime != null) {
            val totalPollDuration = TimeUnitConverter.durationOfLong(endTime - startTime, TimeUnit.MILLISECONDS)
                .toLong(TimeUnit.SECONDS)
                .coerceIn(Int.MIN_VALUE..Int.MAX_VALUE.toLong())
                .toInt()
            // Returning here also keeps the stuck ratio below from dividing by zero.
            if (totalPollDuration == 0) {
                Logger.info(LogChannel.PUBLISH, TAG, "totalPollDuration is zero")
                return
            }
            val params = EventParams().apply {
                putString("creation_id", bean.creationId)
                putString("content_type", bean.contentType)
                putObject(bean.isStory, "is_story")
                putObject(bean.isRetry, "is_retry")
                putInt(stuckType.code, "stuck_type")
                putObject(bean.netType, "net_type")
                putObject(bean.sourceDuration, "source_duration")
                putInt(stuckCount, "stuck_progress_count")
                // The stuck ratio is total stuck seconds over poll seconds times 100, cut to an
                // Int, e.g. 20 stuck over 40 polled gives 50.
                putInt(totalPollDuration, "total_poll_duration")
                // 总卡顿时长
                putInt(totalStuckDuration, "total_stuck_duration")
                // 卡顿率
                val stuckRatio = ((totalStuckDuration.toFloat() / totalPollDuration) * 100).toInt()
                putInt(stuckRatio, "stuck_ratio")
                // shootWay 拍摄方式切割
                putString("shoot_way", bean.shootWay)
                // content_source 拍摄内容的来源
                putString("content_source", bean.contentSource)
                putObject(bean.multiPhotoType, "multi_photo_type")
                // Context strings are added only when their setting is on and the string is not
                // empty.
                if (UploaderContextSetting.isEnabled()) {
                    if (bean.uploaderStuckInfo.isNotEmpty()) {
                        // uploader 上报的卡顿上下文信息
                        putString("uploader_context", bean.uploaderStuckInfo)
                    }
                }
                if (AltFlagGate.isEnabled()) {
                    if (bean.compileStuckInfo.isNotEmpty()) {
                        // 合成阶段上报的卡顿上下文信息
                        putString("compile_context", bean.compileStuckInfo)
                    }
                }

                // ------------ 卡顿前进度信息 ------------
                // 第一次卡顿前节点
                addProgressFields(this, firstStuckProgress, FirstStuckReportKeys)
                // 最后一次卡顿前节点
                addProgressFields(this, lastProgress, LastStuckReportKeys)
                // 最长卡顿节点
                addProgressFields(this, longestStuckProgress, LongestStuckReportKeys)
                // 实际最大进度节点
                addProgressFields(this, actualMaxProgress, MaxStuckReportKeys)
            }
            EventLogger.trackEventAll(
                "publish_stuck",
                params.map
            )
            // The upload of the last stuck interval runs only when both settings are on, off the
            // main thread, after the event is tracked.
            if (AppExitMetricSetting.isAppExitMetricEnabled() &&
                ReportToggle.diskSpaceCheckEnabled.value
            ) {
                scope.launch(Dispatchers2.IO) {
                    uploadSingleLocalData(
                        lastProgress,
                        this@PublishStuckMonitor
                    )
                }
            }
        } else {
            Logger.info(LogChannel.PUBLISH, TAG, "startTime or endTime is null, please check code")
        }
    }

    companion object {

        private const val TAG = "PublishStuckEventTrackingMonitor"
        private const val KEVA_REPO_NAME = "publish_stuck_event_tracking_plus_repo"

        val LOCK: Any = Any()

        /**
         * Missing intervals are written as -1 for progress and duration, "empty" for running nodes
         * and -2 for net level, so every key is always present.
         */
        fun addProgressFields(
            params: EventParams,
            progress: PublishStuckEventTrackingLocalBean.ProgressBean?,
            reportKeys: StuckReportKeys
        ) {
            params.putInt(
                progress?.progress ?: -1,
                reportKeys.progressKey
            )
            params.putInt(
                progress?.computeDurationSeconds() ?: -1,
                reportKeys.durationKey
            )
            params.putString(
                reportKeys.runningNodesKey,
                progress?.runningNodes?.joinToString(",") ?: "empty"
            )
            params.putInt(
                progress?.netLevel ?: -2,
                reportKeys.netLevelKey
            )
        }

        /**
         * Uses the same creationId-or-current-time key rule as loadBean, then removes this monitor
         * from the progress registry if one was found.
         */
        fun detachPublisher(monitor: PublishStuckMonitor) {
            val creationId =
                monitor.shortVideoHolder?.value?.creationId ?: System.currentTimeMillis().toString()
            clearRepoKey(creationId)
            monitor.publishManager?.listeners?.remove(monitor)
        }

        /**
         * Returns -1 when either end is missing. Otherwise the millisecond gap is converted to
         * seconds and clamped into Int range before narrowing.
         */
        fun PublishStuckEventTrackingLocalBean.ProgressBean.computeDurationSeconds(): Int {
            return if (this.startTime != null && this.endTime != null) {
                (
                    TimeUnitConverter.durationOfLong(
                        endTime!! - startTime!!,
                        TimeUnit.MILLISECONDS
                    )
                        .toLong(TimeUnit.SECONDS)
                        .coerceIn(Int.MIN_VALUE..Int.MAX_VALUE.toLong())
                        .toInt()
                    )
            } else {
                -1
            }
        }

        /**
         * Erase failures are logged and reported, never thrown, so callers can keep iterating
         * keys.
         */
        fun clearRepoKey(key: String) {
            val repo = Keva.getRepo(KEVA_REPO_NAME)
            try {
                repo.erase(key)
            } catch (throwable: Throwable) {
                Logger.error(LogChannel.PUBLISH, TAG, "clear key not in repo")
                ErrorReporter.report(throwable)
            }
        }

        /**
         * Any parse failure is reported and turned into null so callers can choose a fallback.
         */
        fun parseBean(
            value: String
        ): PublishStuckEventTrackingLocalBean? {
            return try {
                GsonHolder.getGson().fromJson(
                    value,
                    PublishStuckEventTrackingLocalBean::class.java
                )
            } catch (throwable: Throwable) {
                ErrorReporter.report(throwable)
                null
            }
        }

        /**
         * Parsed entries are erased before any report is sent, and entries that fail to parse stay
         * in the repo. Every collected record is then reported with ModeTwo on the calling thread.
         */
        fun reportPersistedBeans(listener: PublishStuckMonitor) {
            val repo = Keva.getRepo(KEVA_REPO_NAME)
            if (repo.count() == 0) {
                return
            }
            val beans = ArrayList<PublishStuckEventTrackingLocalBean>()
            val allKeys = repo.getAllKey()

            allKeys.forEach { key ->
                val bean = parseBean(repo.getString(key, "{}"))
                if (bean != null) {
                    beans.add(bean)
                    clearRepoKey(key)
                }
            }
            beans.forEach { bean ->
                listener.reportStuck(ModeTwo(), bean)
            }
        }
    }

    /**
     * The parent handling runs first, then start events add their key and total-finish, failure or
     * save-success events remove it.
     */
    override fun onEvent(event: PublishEvent) {
        super.onEvent(event)
        // 记录所有异步任务的开始和结束
        when (event) {
            is StartEvent -> {
                pendingEvents[event.key] = true
            }

            is TotalFinishTagEvent, is FailureEvent, is SaveSuccessEvent -> {
                pendingEvents.remove(event.key)
            }
        }
    }
}
