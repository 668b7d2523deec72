/*
 * Publishes classic stories and keeps in-app publish tasks, placeholder feed items and progress
 * events in step with the publish pipeline's callbacks. When a publish starts, syncStoryModels
 * creates a task and a placeholder Aweme in the real feed list, keyed by creationId as the
 * schedule id. Progress callbacks update that task and an overall progress value across the batch.
 * On success the placeholder in the feed is replaced by the server Aweme; on failure a message is
 * attached. Both outcomes go through finishTask, which resets the batch state once no task is
 * still uploading. Task and feed state live in the shared taskStore, and events go out through
 * eventCenter.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel
import com.ss.android.ugc.aweme.feed.model.story.BackgroundModel
import com.ss.android.ugc.aweme.feed.model.story.ShareToStoryStruct
import com.ss.android.ugc.aweme.feed.model.story.Story
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollectionKt
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteInfo
import com.ss.android.ugc.aweme.feed.model.story.UserStory
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.story.SimplePublishModel
import com.ss.android.ugc.aweme.services.story.SimplePublishModelKt
import com.ss.android.ugc.aweme.services.story.StoryCoverExtractConfig
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.publish.CreateAwemeResponse
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.shortvideo.recoverpanel.PublishFailureReason
import com.ss.android.ugc.aweme.story.publish.SocialPublishCallback
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS100S1200000_25
import kotlin.jvm.internal.AwS133S1100000_25
import kotlin.jvm.internal.AwS258S0000000_25
import kotlin.jvm.internal.AwS370S0200000_11
import kotlin.jvm.internal.AwS384S0200000_25
import kotlin.jvm.internal.AwS587S0100000_25
import kotlin.jvm.internal.AwS70S1000000_25

/**
 * Publishes classic stories and keeps their publish tasks and placeholder feed items in sync.
 */
class ClassicStoryPublishManager(
    val taskStore: PublishTaskStore,
    val eventCenter: StoryEventCenter
) : SocialPublishCallback, StoryPublishCallbackBase, StoryPublishListener {

    /**
     * Held as a mutable field; the code shown never reads or writes it.
     */
    var pendingId: String? = null
    /**
     * Fraction from 0 to 1 for the whole batch, recomputed on every progress callback from
     * completed tasks plus each in-flight task's progress.
     */
    var overallProgress: Float = 0f
    /**
     * Set together with publishing and publishStarted in onPublishStart, and cleared together with
     * them in finishTask once no task is uploading; being atomic, it can be read from other
     * threads.
     */
    val publishingFlag = AtomicBoolean(false)
    /**
     * Counts successful finishes in the current batch, but only while a user with a non-empty uid
     * is signed in; finishTask resets it to zero when the batch ends.
     */
    var completedCount: Int = 0
    var publishStarted: Boolean = false
    /**
     * Remembers which user the last prepareStoryPublish ran for, so a user switch forces a new
     * prepare.
     */
    var lastUserId: String? = null
    var publishing = false

    /**
     * Each service below is built lazily by its provider on first access, so constructing the
     * manager does no service lookups; statusReporter is used with safe calls and may be null.
     */
    private val externalService by lazy { ExternalServiceProvider().invoke() }
    private val storyPublishService by lazy { StoryPublishServiceProvider(this).invoke() }
    private val retryHelper by lazy { RetryHelperProvider(this).invoke() }
    private val statusReporter by lazy { StatusReporterProvider().invoke() }
    private val feedUpdater by lazy { FeedUpdaterProvider().invoke() }

    /**
     * These overrides are fixed stubs: they return null or a new empty list, or do nothing,
     * whatever the input.
     */
    override fun getPublishTasks(): List<StoryPublishScheduleInfo>? = null
    override fun onStoryCleared() { /* no-op */ }
    override fun getLandingInfo(): LandingInfo? = null
    override fun getPendingAwemes(): List<Aweme> = ArrayList()
    override fun getFailedAwemes(): List<Aweme> = ArrayList()
    override fun getTaskById(creationId: String): StoryPublishScheduleInfo? = null
    override fun getActionForId(creationId: String): ItemAction? = null
    override fun getPublishStatus(creationId: String): PublishState {
        // Only the first task with this creationId counts; an unknown id, or a task without an
        // action, gives DEFAULT.
        val task = taskStore.tasks.find { it.publishModel.creationId == creationId }
        return task?.action?.state ?: PublishState.DEFAULT
    }

    override fun registerListener(id: Any, listener: PublishEventListener) {
        // Listeners are keyed by id, so registering again with the same id replaces the earlier
        // listener.
        eventCenter.eventListeners[id] = listener
    }

    override fun canPublishStory(): Boolean {
        val avService = PluggableExtentionKt.pluggableSpi(IAVServiceProxy::class.java)
        // A missing AV service proxy or story service means publishing is not allowed.
        val storyService = avService?.storyService ?: return false
        return if (!storyService.isPrivacyLimited) {
            storyService.canPublishNow()
        } else !AccountServiceLocator.get().accountService.isLoggedIn
    }

    override fun isStoryModel(model: PublishModel): Boolean = model.isStoryPublish
    override fun isPublishing(): Boolean = publishing

    override fun prepareStoryPublish(activity: Context, scope: PublishScope) {
        val currentUserId = (UserServiceLocator.get() as AccountUserServiceImpl).curUserId
        // getAndSet marks the store as prepared on the first call, so later calls for the same
        // user return early. When the user changes, the flag is already true but the same-user
        // check fails, so preparation runs again.
        if (lastUserId == currentUserId && taskStore.prepareFlag.getAndSet(true)) return
        lastUserId = currentUserId
        // The failure record is cleared before the new prepare task is launched on the IO
        // dispatcher, so failures from an earlier batch do not affect finishTask's final state.
        PublishStatusRecorder.reset()
        CoroutineLauncher.launch(scope, CoroutineDispatchers.ioDispatcher, null,
            ClassicPrepareStoryTask(this, activity, scope, null), 2)
    }

    override fun onTaskDismissed(creationId: String?) {}

    override fun removeTask(creationId: String) {
        removeTaskById(creationId)
    }

    override fun cancelPublish(creationId: String?, removePendingFeed: Boolean) {
        // A null id is a no-op. Otherwise the task, its placeholder feed item, and its pending and
        // cover-path entries are all dropped.
        creationId ?: return
        removeTaskById(creationId)
        // Placeholders are matched by schedule id, which syncStoryModels sets to the creationId;
        // only the first match is removed.
        taskStore.getRealFeeds().firstOrNull { TextUtils.equals(creationId, AwemeBizExtKt.getScheduleId(it)) }
            ?.let { taskStore.getRealFeeds().remove(it) }
        taskStore.pendingMap.remove(creationId)
        taskStore.coverPathMap.remove(creationId)
        if (removePendingFeed) {
            // The extra event is posted only when the caller asks to remove the pending feed item.
            eventCenter.post(AwS70S1000000_25(creationId, 18))
        }
    }

    // ── Publish lifecycle ──

    override fun onPublishProgress(percent: Int, progressInfo: PublishProgressInfo?) {
        // Progress that has no model, or no matching task, is ignored.
        val model = progressInfo?.publishModel ?: return
        val id = model.creationId
        val action = findTask(id) ?: return
        // The first progress report of a batch can arrive before onPublishStart, so it starts the
        // publish here.
        if (!publishing) onPublishStart(model)
        action.publishModel.publishId = model.publishId
        // Percent 0..100 is stored as a fraction, e.g. 40 becomes 0.4.
        action.action.progress = percent / 100.0f
        action.action.autoRetry =
            ServiceManager.get().getService(IExternalService::class.java).publishService().isAutoRetry
        // total is never zero here, because findTask just found a task in the list. Example:
        // completedCount 1, and two tasks at 0.5 and 0.25, gives (1 + 0.5 + 0.25) / 3 ≈ 0.583.
        val total = (taskStore.tasks.size + completedCount).toFloat()
        val done = completedCount.toFloat()
        val allInFlight = taskStore.tasks.fold(done) { acc, s -> acc + s.action.progress }
        overallProgress = allInFlight / total
        eventCenter.post(AwS100S1200000_25(this, id, action, 9))
        val act = action.action
        // headShown makes the status-show event log at most once per task, and only after auto
        // retry is on.
        if (act.autoRetry && !act.headShown) {
            act.headShown = true
            val params = EventParams()
            EventTypeResolver.addHeadStatus(params, action.action, "head_status")
            EventLogger.trackEventAll("publish_landing_status_show", params.params)
        }
    }

    override fun onPublishSuccess(model: PublishModel?, response: CreateAwemeResponse) {
        model ?: return
        statusReporter?.finish(model.creationId)
        val id = model.creationId
        // A missing log id becomes an empty request id.
        val logId = response.extra?.logid ?: ""
        val resultAweme = response.aweme
        if (resultAweme != null) {
            val action = findTask(id)
            if (action != null) {
                resultAweme.requestId = logId
                AwemeBizExtKt.setScheduleId(resultAweme, id)
                action.action.aweme = resultAweme
                val feedList = taskStore.getRealFeeds()
                val idx = feedList.indexOfFirst { TextUtils.equals(id, AwemeBizExtKt.getScheduleId(it)) }
                // The placeholder is replaced only if it is still in the feed; if it was already
                // removed, the feed is left alone.
                if (idx >= 0 && idx < feedList.size) {
                    val existing = ListProtector.get(feedList, idx)
                    // The viewed flag is copied from the placeholder, so a story the user already
                    // saw stays marked viewed after the swap.
                    resultAweme.story?.apply { viewed = existing.story?.viewed ?: false }
                    if (resultAweme.story?.viewed == true) {
                        // For viewed stories, a WrappedRunnable is scheduled on a named timer
                        // thread after 2000 ms.
                        PthreadTimer("ClassicStoryPublishManager")
                            .schedule(WrappedRunnable(resultAweme, 5), 2000L)
                    }
                    // The server Aweme takes the placeholder's exact index; the size is checked
                    // again because the list is read a second time.
                    taskStore.getRealFeeds().let { if (idx < it.size) it[idx] = resultAweme }
                }
                ServiceManager.get().getService(IAwemeService::class.java)?.cutSameHelper(resultAweme)
                // Pending and cover entries are cleared only when a task and a server Aweme were
                // both found.
                taskStore.pendingMap.remove(id)
                taskStore.coverPathMap.remove(id)
            }
        }
        // finishTask still runs when the response carries no Aweme, so the task still reaches
        // SUCCESS.
        finishTask(PublishState.SUCCESS, model)
        feedUpdater.markForwarded(response.aweme)
    }

    override fun onPublishFailed(model: PublishModel?, retry: PublishException, taskId: String?) {
        model ?: return
        val id = model.creationId
        val action = findTask(id) ?: return
        // The two listed error codes get a fixed localized string; any other error stores the
        // taskId argument as the message.
        if (retry.originErrorCode != 3013046 && retry.originErrorCode != 3013045) {
            action.action.failMessage = taskId
        } else {
            action.action.failMessage = AppContextHolder.get().getString(R.string.t4u)
        }
        // Pending and cover entries are cleared on failure only when the shared flag equals 1;
        // otherwise they stay in the store.
        if ((StoryPublishFlagHolder.flag.value as Number).toInt() == 1) {
            taskStore.pendingMap.remove(id)
            taskStore.coverPathMap.remove(id)
        }
        finishTask(PublishState.FAILED, model)
    }

    override fun onPublishCanceled(model: PublishModel, action: PublishResult?, error: Any?) {
    }

    fun findTask(creationId: String): StoryPublishScheduleInfo? =
        taskStore.getTaskById(creationId)

    /**
     * Retries with a fixed failure reason; returns true right after the retry call, whatever its
     * outcome.
     */
    fun retryTask(activity: HostActivity, info: StoryPublishScheduleInfo): Boolean {
        val msg = PublishFailureReason(null, false, "AVATAR", null)
        storyPublishService.retryPublish(activity, info.publishModel, msg, AwS370S0200000_11(info, this, 154))
        return true
    }

    override fun onPublishStart(model: PublishModel?) {
        model ?: return
        statusReporter?.start(model.creationId)
        // The model is synced as UPLOADING: an existing task only changes state, while a new one
        // gets a task and a placeholder feed item.
        syncStoryModels(listOf(SimplePublishModelKt.convert2SimplePublishModel(model)), PublishState.UPLOADING, "",
            AwS587S0100000_25(this, 462))
        taskStore.tasks.size
        publishing = true
        publishStarted = true
        publishingFlag.set(true)
        eventCenter.post(AwS587S0100000_25(model, 463))
    }

    override fun onSynthesisSuccess(model: PublishModel?, path: String?) {
        model ?: return
        // Story photo posts (videoType 11) are patched locally: the placeholder gets a built Video
        // and photo info, an event is posted, and the method returns. Other models ask the info
        // service for video info through VideoInfoCallback.
        if (model.isStoryPublish && model.videoType == 11) {
            val resultAweme = taskStore.getAwemeById(model.creationId)
            if (resultAweme != null) {
                resultAweme.video = buildVideoFromModel(model)
                val imageInfo = (model.editModel as? VideoPublishEditModel)?.imageAlbumData?.imageList?.let { list ->
                    if (list.isNullOrEmpty()) buildPhotoModeInfo(model)
                    else {
                        // Each album image with synthesized output becomes one URL model that
                        // points at the local file; images without it are skipped.
                        val urlList = list.mapNotNull { item ->
                            val synth = item.synthesisData
                            if (synth != null && synth.path.let { it.isNotEmpty() == true }) {
                                PhotoModeImageUrlModel(
                                    UrlModel().apply {
                                        setUri(StoryPhotoUtils.toFileUrl(synth.path))
                                        setUrlList(Collections.singletonList(uri))
                                        setUrlKey(uri)
                                        width = synth.width
                                        height = synth.height
                                    },
                                    UrlModel(),
                                    UrlModel(),
                                    UrlModel(),
                                    null, null, null, null, null, null, null, null
                                ).also { photoUrl ->
                                    if ((model.editModel as? VideoPublishEditModel)?.let { PublishEditHelper.isStoryCreationMode(it) } == true) {
                                        val storyNote = (model.editModel as VideoPublishEditModel).creativeModel.storyModel.storyNoteInfoModel
                                        photoUrl.dynamicImage = storyNote?.animatedAvatarFilePath?.let {
                                            StoryNoteDataCollectionKt.toUrlModel(it)
                                        }
                                    }
                                }
                            } else null
                        }
                        // If no image has synthesized output, or the album is missing, the method
                        // falls back to one image built from the exposure data.
                        if (urlList.isEmpty()) buildPhotoModeInfo(model)
                        else PhotoModeImageInfo().apply { imageList = urlList }
                    }
                } ?: buildPhotoModeInfo(model)
                resultAweme.photoModeImageInfo = imageInfo
                val scheduleId = AwemeBizExtKt.getScheduleId(resultAweme)
                eventCenter.post(AwS133S1100000_25(scheduleId ?: "", this, 29))
            }
            return
        }
        val callback = VideoInfoCallback(this, model, path)
        externalService.abilityService().infoService().videoInfo(path, true, callback)
    }

    override fun onReportPublish() {
    }

    override fun onReadyToCreateAweme(params: PublishModel?) {}

    // ── Resource builders ──

    fun buildVideoFromModel(model: PublishModel?): Video {
        // The playback address and sizes come from the first source image and the music info;
        // missing values become 0, 0.0 or an empty URI.
        val videoInfo = externalService.infoService().convertToExposureData(model?.editModel)
        val images = videoInfo?.photoModeExposureData?.imageList?.firstElement?.srcImageInfo
        val video = Video()
        video.playAddr = VideoUrlModel().apply {
            setWidth(images?.getWidth() ?: 0)
            setHeight(images?.getHeight() ?: 0)
            setDuration(videoInfo?.musicInfo?.music?.duration ?: 0.0)
            setUri(videoInfo?.musicInfo?.path ?: "")
            setUrlList(Collections.singletonList(uri))
            setUrlKey(uri)
        }
        video.width = images?.getWidth() ?: 0
        video.height = images?.getHeight() ?: 0
        video.duration = videoInfo?.musicInfo?.music?.duration ?: 0.0
        return video
    }

    /**
     * Builds a one-image photo info from the first exposure-data image, whose local path becomes a
     * file URL. In story creation mode the animated avatar file is added as the dynamic image.
     */
    fun buildPhotoModeInfo(model: PublishModel?): PhotoModeImageInfo {
        val videoInfo = externalService.infoService().convertToExposureData(model?.editModel)
        val images = videoInfo?.photoModeExposureData?.imageList?.firstElement?.srcImageInfo
        val imageUrl = PhotoModeImageUrlModel(
            UrlModel().apply {
                setWidth(images?.getWidth() ?: 0)
                setHeight(images?.getHeight() ?: 0)
                setUri(StoryPhotoUtils.toFileUrl(images?.path))
                setUrlList(Collections.singletonList(uri))
                setUrlKey(uri)
            },
            UrlModel(), UrlModel(), UrlModel(),
            null, null, null, null, null, null, null, null
        )
        val editModel = model?.editModel
        if (editModel is VideoPublishEditModel && PublishEditHelper.isStoryCreationMode(editModel)) {
            imageUrl.dynamicImage = editModel.creativeModel.storyModel.storyNoteInfoModel
                ?.animatedAvatarFilePath?.let { StoryNoteDataCollectionKt.toUrlModel(it) }
        }
        val info = PhotoModeImageInfo()
        info.imageList = listOfArray(imageUrl)
        return info
    }

    // ── Sync + state management ──

    fun syncStoryModels(models: List<SimplePublishModel>, state: PublishState,
                        failMsg: String?, builder: Function1<PublishModel, Video?>?) {
        // The existing ids are read once before the loop, so if the same new creationId appears
        // twice in models, both copies are added as tasks.
        val existingIds = taskStore.tasks.map { it.publishModel.creationId }
        models.forEach { simpleModel ->
            if (existingIds.contains(simpleModel.creationId)) {
                // A model that already has a task only changes state; it gets no new cover, task
                // or placeholder.
                findTask(simpleModel.creationId)?.action?.state = state
                return@forEach
            }
            // A cover extraction is requested only when the shared flag is at most 1. Any cover
            // path that is already known is stored either way.
            if ((StoryPublishFlagHolder.flag.value as Number).toInt() <= 1) {
                storyPublishService.getCover(simpleModel,
                    StoryCoverExtractConfig(-1, -1, 0),
                    AwS384S0200000_25(this, simpleModel, 96))
            }
            storyPublishService.getCoverPath(simpleModel)?.let {
                taskStore.coverPathMap[simpleModel.creationId] = it
            }
            val action = ItemAction(0).apply {
                aweme = Aweme().apply {
                    setAid(simpleModel.creationId)
                    setBatchId(simpleModel.publishModel?.storyGroupPublishModel?.groupId ?: "")
                    // The first matching check decides the type: story creation mode gives 45,
                    // then avatar story gives 46, then videoType 11 gives 152, and anything else
                    // gives 40. An avatar story that is also in creation mode gets 45.
                    awemeType = if ((simpleModel.publishModel?.editModel as? VideoPublishEditModel)?.let { PublishEditHelper.isStoryCreationMode(it) } == true) {
                        45
                    } else if ((simpleModel.publishModel?.editModel as? VideoPublishEditModel)?.let { AvatarStoryChecker.isAvatarStory(it) } == true) {
                        46
                    } else if (simpleModel.publishModel?.videoType == 11) {
                        152
                    } else 40
                    story = Story(0L, false, null, 0L, false, false, false, true, false)
                    // A storyType that cannot be parsed, or an exception while parsing, becomes 0.
                    storyType = runCatching { CastIntegerProtector.parseInt(simpleModel.storyType) }.getOrNull() ?: 0
                    AwemeBizExtKt.setScheduleId(this, simpleModel.creationId)
                    author = UserUtils.currentUser()
                    // The placeholder's create time is in epoch seconds, e.g. 1700000000123 ms
                    // becomes 1700000000.
                    createTime = (System.currentTimeMillis() / 1000)
                    simpleModel.publishModel?.let { publishModel ->
                        if (builder != null) {
                            // The builder may supply a Video for the placeholder; a null result
                            // leaves the video unset.
                            builder.invoke(publishModel)?.let { video = it }
                        }
                    }
                    isTikTokStory = true
                    // Only shares with shootWay "share_to_story" get a share struct; its second
                    // field is 1 for a forwarded canvas and 0 otherwise.
                    shareToStoryInfo = if (simpleModel.shootWay == "share_to_story") {
                        val editModel = simpleModel.publishModel?.editModel as? VideoPublishEditModel
                        if (editModel?.canvasVideoData?.let { AwemeTypeChecker.isForwardCanvas(it) } == true)
                            ShareToStoryStruct(1, 1) else ShareToStoryStruct(1, 0)
                    } else null
                    // A note is attached only in story creation mode; its text and background,
                    // including any gradient, are copied from the note model.
                    storyNoteInfo = (simpleModel.publishModel?.editModel as? VideoPublishEditModel)
                        ?.takeIf { PublishEditHelper.isStoryCreationMode(it) }
                        ?.let { editModel ->
                            editModel.creativeModel.storyModel.storyNoteInfoModel?.let {
                                val gradientData = it.backGroundInfo.gradientImgData?.let { g ->
                                    BackgroundModel.GradientImageData(g.colors, g.locations)
                                }
                                val backgroundModel = BackgroundModel(
                                    it.backGroundInfo.backGroundImageType,
                                    gradientData,
                                    null,
                                    it.backGroundInfo.backgroundImgUrl,
                                    it.backGroundInfo.backgroundGeckoId
                                )
                                StoryNoteInfo(it.textContent, null, null, backgroundModel, 0, null, null, true, false)
                            }
                        }
                    photoModeImageInfo = simpleModel.publishModel?.let { buildPhotoModeInfo(it) }
                }
                this.state = state
                failMessage = failMsg
                simpleModel.publishModel?.let { model ->
                    shootWay = model.shootWay
                    (model.editModel as? VideoPublishEditModel)?.let {
                        // The pipeline's enter-from value is used when present; otherwise the edit
                        // model's own enterFrom is used.
                        enterFrom = it.creativeModel.storyModel.pipelineEnterFrom ?: it.enterFrom
                        enterMethod = it.shootEnterMethod
                    }
                }
            }
            // The task is added before the feed check, so a task exists even when its placeholder
            // is skipped.
            taskStore.tasks.add(StoryPublishScheduleInfo(simpleModel, action))
            action.aweme?.let { aweme ->
                val scheduleId = simpleModel.creationId
                val feedList = taskStore.getRealFeeds()
                // Only story items get a placeholder, and an item whose aid is already in the feed
                // is not added again.
                if (AwemeTypeChecker.isStoryItem(aweme)) {
                    // Skip items that are already in the feed
                    if (feedList.any { it.aid == aweme.aid }) return@forEach
                    ServiceManager.get().getService(IAwemeService::class.java)?.cutSameHelper(aweme)
                    AwemeBizExtKt.setScheduleId(aweme, scheduleId)
                    taskStore.getRealFeeds().add(aweme)
                }
            }
        }
    }

    override fun getStoryPriority(story: UserStory): Int = 0

    fun finishTask(state: PublishState, model: PublishModel) {
        val id = model.creationId
        val action = findTask(id) ?: return
        action.action.state = state
        // Successes are counted only when a user with a non-empty uid is signed in; failures and
        // signed-out successes do nothing here.
        val hasUser = UserUtils.currentUser()?.uid?.isNotEmpty() == true
        if (state != PublishState.SUCCESS || !hasUser) {
            // no-op
        } else {
            completedCount += 1
            AppServices.getStoryDownloader().download(AwemeFactory.createAweme(), null, false)
        }
        eventCenter.post(AwS133S1100000_25(id, action, 28))
        // When no task is still uploading, the batch ends; this also holds if the task list is
        // empty.
        val allDone = taskStore.tasks.all { it.action.state != PublishState.UPLOADING }
        if (allDone) {
            // Any failure recorded earlier in the batch makes the final state FAILED, even when
            // this last task succeeded.
            val finalState = if (PublishStatusRecorder.hasFailure()) PublishState.FAILED else state
            completedCount = 0
            publishing = false
            publishStarted = false
            publishingFlag.set(false)
            eventCenter.post(AwS258S0000000_25(finalState, 1))
        }
    }

    fun removeTaskById(id: String?): Boolean {
        // The reporter is told to finish even for a null id, before the null check.
        statusReporter?.finish(id)
        id ?: return false
        val found = taskStore.tasks.find { it.publishModel.creationId == id }
        // Returns true only if a task with this creationId existed and was removed; only the first
        // match is removed.
        return if (found != null) taskStore.tasks.remove(found) else false
    }

}
