/*
 * Handles the result of a publish. On success it decides which saved media to attach to the
 * response and clears the save cache. It then creates and saves a draft on an IO coroutine, sends
 * subtitle feedback and reports live-share-story events. On failure it reports the error, clears
 * the retry flags and either hands off to auto retry or removes the upload recover path. When a
 * PublishModel is passed, its editModel replaces args first, so every later step reads that model.
 * publishType picks the handling: 0 and 11 on success, only 0 for the failure report.
 */
package app.ui

import android.app.Application
import android.text.TextUtils
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.initializer.AVServiceProxyImpl
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.port.`in`.IAVSettingService
import com.ss.android.ugc.aweme.shortvideo.AVAweme
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.CreateBaseAwemeResponse
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.AVUploadSaveModel
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.shortvideo.subtitle.FeedbackBody
import com.ss.android.ugc.aweme.shortvideo.subtitle.SubtitleApi
import com.ss.android.ugc.aweme.sticker.data.AutocaptionType
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.AVApi
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DraftPublisher : PublishCallback<CreateBaseAwemeResponse> {

    @JvmField
    val latch = CountDownLatch(2)

    /**
     * Starts as the constructor's context and is replaced by model.editModel in onSuccess and
     * onFail when a model is given. Later steps cast it to VideoPublishEditModel or
     * BaseShortVideoContext.
     */
    @JvmField
    var args: Any?

    @JvmField
    val publishType: Int

    companion object {
        /**
         * Does nothing unless the edit model carries at least one live share sticker, and only the
         * first is used. It sends a success or fail event, then always notifies the live service.
         */
        @JvmStatic
        fun reportLiveShareStory(
            isSuccess: Boolean,
            it: VideoPublishEditModel,
            errorCode: Int?
        ) {
            val liveShareStickerModel = it.creativeModel.stickerModel.liveShareStickerModels.firstOrNull()
            if (liveShareStickerModel != null) {
                if (isSuccess) {
                    val roomId = liveShareStickerModel.roomId
                    val anchorId = liveShareStickerModel.liveRoomStruct?.anchorId?.toString()
                    // The guest count sets both flags. For example, 0 or less gives
                    // is_guest_connection "0", while 3 gives "1" with guest_cnt "3".
                    val guestCount = ServiceManager.get().getService(ILiveOuterService::class.java)
                        .getMultiGuestService().getGuestCount()
                    EventReporter.onEvent(
                        "livesdk_multi_share_story_publish", hashMapOf<String, String?>(
                            "room_id" to roomId,
                            "anchor_id" to anchorId,
                            "is_guest_connection" to (if (guestCount <= 0) "0" else "1"),
                            "guest_cnt" to "$guestCount"
                        )
                    )
                } else {
                    val roomId = liveShareStickerModel.roomId
                    val anchorId = liveShareStickerModel.liveRoomStruct?.anchorId?.toString()
                    // A null error code goes into the map as a null value, not the text "null".
                    val errorCodeText = errorCode?.toString()
                    val guestCount = ServiceManager.get().getService(ILiveOuterService::class.java)
                        .getMultiGuestService().getGuestCount()
                    EventReporter.onEvent(
                        "livesdk_multi_share_story_publish_fail", hashMapOf<String, String?>(
                            "room_id" to roomId,
                            "anchor_id" to anchorId,
                            "error_code" to errorCodeText,
                            "is_guest_connection" to (if (guestCount <= 0) "0" else "1"),
                            "guest_cnt" to "$guestCount"
                        )
                    )
                }
                // A room id that is null or not numeric, such as "abc", is sent as 0.
                ServiceManager.get().getService(ILiveOuterService::class.java).notifyShareStoryPublish(
                    liveShareStickerModel.roomId?.toLongOrNull() ?: 0L,
                    true,
                    isSuccess
                )
            }
        }
    }

    /**
     * type becomes publishType, which selects the branches in onSuccess and onFail.
     */
    constructor(type: Int, args: BaseShortVideoContext) {
        this.publishType = type
        this.args = args
    }

    override fun onProgress(progress: Int, info: PublishProgressInfo) {
    }

    override fun onMessage(message: String) {
    }

    override fun onSuccess(result: CreateBaseAwemeResponse, retry: Boolean, model: PublishModel?) {
        model?.let {
            args = model.editModel
        }
        // creationId is null when no model is given.
        result.creationId = model?.creationId
        // False when there is no model or its edit model is not a VideoPublishEditModel.
        result.isSaveLocalWithWatermark = (model?.editModel as? VideoPublishEditModel)?.isSaveLocalWithWaterMark ?: false
        PublishLogger.log("args is $args")
        var localOriginalPath: String? = null
        var saveModel: AVUploadSaveModel? = null
        when (publishType) {
            0, 11 -> {
                val args = args as VideoPublishEditModel
                // Types 0 and 11 map a null path to "", while other types leave it null.
                // TextUtils.isEmpty below treats both as empty.
                localOriginalPath = args.localSilentSharePath ?: ""
                saveModel = args.saveModel
            }
        }

        // The save model is attached when a silent-share path exists. With no path it is attached
        // only for image mode: a non-blank cover path or a non-empty list of local paths. For
        // example, path "" with cover "a.jpg" still attaches it and clears the cache.
        if (TextUtils.isEmpty(localOriginalPath)) {
            if (saveModel != null && (!saveModel.imageModeCoverPath.isNullOrBlank() ||
                    !saveModel.imageModeLocalPaths.isNullOrEmpty())) {
                result.mSaveModel = saveModel
                FileUtils.clear(AppPaths.saveCacheDir)
            }
        } else {
            result.mSaveModel = saveModel
            FileUtils.clear(AppPaths.saveCacheDir)
        }

        when (publishType) {
            0, 11 -> {
                // If args is not a VideoPublishEditModel, the method returns here and skips the
                // cleanup below.
                val args = args as? VideoPublishEditModel ?: return
                LivePhotoMemoryManager.deleteData(args, "publish") {}

                // Draft creation and saving run on an IO coroutine that is not awaited.
                // syncSubTitle and the report below may therefore run before the draft is saved.
                CoroutineScope(Dispatchers.IO).launch {
                    val draft = ShortVideoPublishSuccessTask(args, result, this@DraftPublisher).createDraft(model)
                    args.saveDraftSuspend(result, draft)
                }

                syncSubTitle(result, args)
                reportLiveShareStory(true, args, null)
            }

            else -> {
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE(
                    "ShortVideoPublishCallback", "unknown video type=$publishType")
            }
        }

        // The recover path removal, retry flag reset and repo state change happen only when args
        // is a BaseShortVideoContext.
        val baseShortVideoContext = args as? BaseShortVideoContext
        if (baseShortVideoContext != null) {
            ServiceLocator.get().publishService.internalPublishService
            InternalPublishServiceImpl.removeUploadRecoverPath(PublishDismissEvent(baseShortVideoContext))
            RetryTypeProvider.isAutoRetry = false
            RetryTypeProvider.isRetry = false
            RetryTypeProvider.setRetrying(false)
            RepoCache.getRepo("normal").updateState(1)
        }
    }

    override fun onFail(exception: PublishException, model: PublishModel?) {
        model?.let { args = it.editModel }
        // The repo state is set before any early return, so it changes on every failure.
        RepoCache.getRepo("normal").updateState(1)

        // add event
        when (publishType) {
            // Only type 0 reports the failure, so type 11 skips the live-share event.
            0 -> {
                // 发布失败上报
                val args = args as? VideoPublishEditModel ?: return
                reportLiveShareStory(false, args, exception.originErrorCode)
            }
        }
        // 清理重试标记
        RetryTypeProvider.isRetry = false
        RetryTypeProvider.isAutoRetry = false
        RetryTypeProvider.setRetrying(false)

        // Without a model there is no edit model to dismiss or retry.
        if (model == null) {
            return
        }

        val ptuArgs = model.editModel
        if (ptuArgs != null) {
            val dismissEvent = PublishDismissEvent(ptuArgs)
            // An event already marked handled ends the method with no further cleanup.
            if (dismissEvent.isHandled) {
                return
            }
            // 重试判断
            val retryEnabled = PublishRetrySettings.enableRetry.value
            // With retry turned off, the recover path is removed so the upload is not restored.
            if (!retryEnabled) {
                ServiceLocator.get().publishService.internalPublishService
                InternalPublishServiceImpl.removeUploadRecoverPath(dismissEvent)
                return
            }
            // 自动重试
            if (model.isRetryAllowed()) {
                // A null draft key skips auto retry and goes straight to removing the recover
                // path.
                val draftId = model.editModel.draftPrimaryKey
                draftId?.let {
                    val isStoryPublish = model.isStoryPublish
                    // Auto retry needs three things: the user is not banned, auto retry is
                    // enabled, and either the type is not 11 or the image album setting is true
                    // (it defaults to true).
                    if (!ComplianceServiceProvider.banAppealService().isBanned(1) &&
                        AutoRetrySettings.enableAutoRetry.value &&
                        (model.videoType != 11 || SettingsManager.getInstance().getBooleanValue(
                            31744, "studio_image_album_publish_auto_retry", true, false))
                    ) {
                        ServiceLocator.get().publishService.internalPublishService
                        // If an auto retry is scheduled, the recover path is kept for it.
                        // Otherwise it is removed below.
                        if (InternalPublishServiceImpl.shouldAutoRetry(it, isStoryPublish)) {
                            return
                        }
                    }
                }
                ServiceLocator.get().publishService.internalPublishService
                InternalPublishServiceImpl.removeUploadRecoverPath(dismissEvent)
                return
            }
        }
    }

    override fun onCancel() {
    }

    /**
     * Runs on the IO dispatcher and saves the given draft through a new
     * ShortVideoPublishSuccessTask built from this edit model.
     */
    suspend fun VideoPublishEditModel.saveDraftSuspend(
        result: CreateBaseAwemeResponse,
        draft: AwemeDraft
    ) {
        // save draft
        withContext(Dispatchers.IO) {
            ShortVideoPublishSuccessTask(this@saveDraftSuspend, result, this@DraftPublisher).saveDraft(draft)
        }
    }

    /**
     * 提交视频反馈
     */
    private fun syncSubTitle(result: CreateBaseAwemeResponse, model: VideoPublishEditModel) {
        // Converts the response into an AVAweme. If that gives null, no feedback is sent.
        val aweme: AVAweme? = AVServiceProxyImpl.`_lambda$getAVConverter$0`(result)
        if (aweme != null) {
            val stickers: List<InteractStickerStruct>? = InteractStickerHelper.getInteractStickers(
                model.mainBusinessContext, 11, StickerTrackPage.TRACK_PAGE_EDIT)
            // CaptionStruct是否存在，存在即需要提交反馈
            val captionStruct = aweme.captionStruct
            // Feedback is sent only when the converted aweme has a caption struct.
            if (captionStruct != null) {
                // A missing material id becomes "" and missing utterances become an empty list.
                val feedbackBody = FeedbackBody(result.materialId ?: "", captionStruct.utterances ?: emptyList())
                // The task id comes from the first interact sticker's caption struct, or "" if
                // there is none.
                val taskId = stickers?.getOrNull(0)?.captionStruct?.taskId ?: ""

                val api = ServiceLocator.get().networkService.createRetrofit(ServiceManager.get()
                    .getService(AVApi::class.java).getHost(), true,
                    SubtitleApi::class.java)
                // The feedback call's return value is not used here.
                api.feedback(result.materialId ?: "", aweme.aid, taskId, feedbackBody)

                // write the captions to a local file and point the auto captions at it
                if (captionStruct.utterances != null) {
                    val dir = ServiceLocator.get().storageService.pathAdapter.getPath(CaptionPath.DIR, "")
                    StorageFile(dir).mkdirs()
                    // The file name is the current time in milliseconds appended directly to the
                    // directory path.
                    val path = "$dir${System.currentTimeMillis()}"
                    FileUtils.writeFile(path, JsonUtils.toJson(captionStruct))
                    val application: Application = ServiceLocator.application
                    val urlModel = UrlModel()
                    urlModel.setUrlList(listOf(path))
                    // The auto captions are replaced by one entry. It uses the current language
                    // code and a URL list holding only the local file path.
                    captionStruct.setAutoCaptions(listOf(AutocaptionType(ServiceManager.get()
                        .getService(IAVSettingService::class.java).getCurrentI18nItem(application).getLanguageCode(),
                        urlModel)))
                }
            }
        }
    }

}
