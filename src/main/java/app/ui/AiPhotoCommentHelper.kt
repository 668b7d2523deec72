/*
 * Decides whether a feed item (Aweme) qualifies for AI photo comments, and opens the AI chat page
 * for it. The eligibility checks build on each other: isPhotoModeWithImages feeds
 * hasPlayableMedia, which is the last gate in canAiComment, and both isAiRemixAllowed and
 * hasAiCommentFlag start from canAiComment. enterAIChatPage uses the same photo-mode test to pick
 * a cover image and resolves a local .png path for it. If that file already exists, it launches
 * the page at once; otherwise it shows a cancellable loading dialog and hands the work to a
 * coroutine. buildCallbackImageModel and getCallbackPath read the generated image back from a
 * result Intent's extra.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.router.OnActivityResultCallback
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.comment.model.AIImageModel
import com.ss.android.ugc.aweme.comment.model.CommentImageModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.feed.model.isNormalVideo
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.IAiChatFeatureService
import com.ss.android.ugc.tools.data.ImageItem
import kotlinx.coroutines.Job

object AiPhotoCommentHelper {

    /**
     * A flag value of 1 gives R.string.kuk; 0 and any other value give R.string.kul.
     */
    fun getTitleResId(): Int {
        return when (CommentAiChatTitleFlag.getCommentAiChatTitleNameValue()) {
            0 -> R.string.kul
            1 -> R.string.kuk
            else -> R.string.kul
        }
    }

    /**
     * A photo-mode item counts as playable when its image list is non-empty. Any other item needs
     * a non-null first play URL that Cxt.orBlank accepts.
     */
    fun hasPlayableMedia(aweme: Aweme): Boolean {
        return if (isPhotoModeWithImages(aweme)) {
            !aweme.photoModeImageInfo?.imageList.isNullOrEmpty()
        } else {
            val playUrl = aweme.video?.playAddr?.getFirstUrl()
            playUrl != null && Cxt.orBlank(playUrl)
        }
    }

    /**
     * All five conditions must hold and are checked left to right with short-circuiting. A false
     * setting, or a null link in the contentModel chain, makes the comparison with true fail
     * before the media checks run.
     */
    fun canAiComment(aweme: Aweme): Boolean {
        return AppVersionGateService.isAiChatEnabled() &&
                aweme.contentModel?.standardBusinessModel?.aiCommentPhoto?.enableComment == true &&
                AwemeTypeFilter.isAwemeAllowed(aweme) &&
                VideoDurationGate.isWithinDurationLimit(aweme) &&
                hasPlayableMedia(aweme)
    }

    /**
     * Adds a permission check on top of canAiComment: either allowAIRemix equals 1 or friend
     * comments are allowed, and one of the two is enough.
     */
    fun isAiRemixAllowed(aweme: Aweme): Boolean {
        return canAiComment(aweme) &&
                (aweme.allowAIRemix == 1 || AwemeCommentPermissions.isFriendCommentAllowed(aweme))
    }

    fun hasAiCommentFlag(aweme: Aweme): Boolean {
        return canAiComment(aweme) && AiCommentFlag.setting.value
    }

    /**
     * A setting value of 0 selects video.cover and any other value selects video.originCover. A
     * null item or a missing video yields null.
     */
    public fun getCoverUrl(aw: Aweme?): UrlModel? {
        return if (NVPrivacyFilter.setting.value == 0)
            aw?.video?.cover else aw?.video?.originCover
    }

    /**
     * Rebuilds a comment image from the AIChatGenNode stored under key_ai_chat_callback_data. A
     * missing node or a missing srcInfo returns null.
     */
    fun buildCallbackImageModel(data: Intent): CommentImageModel? {
        val aiChatGenerateNode =
            data.getParcelableExtra<AIChatGenNode>("key_ai_chat_callback_data")
                ?: return null
        val srcInfo = aiChatGenerateNode.srcInfo ?: return null
        val localFile = LocalFile(srcInfo.path)
        // A path that exists on disk is stored as a file-scheme URI string; otherwise the raw path
        // is kept unchanged.
        val uriStr: Any = if (localFile.exists()) {
            Uri.fromFile(localFile)
        } else {
            srcInfo.path
        }

        val item = CommentImageModel()
        item.urlList = listOf(uriStr.toString())
        item.format = FileFormatUtils.getFormat(srcInfo.path, false)
        item.size = FileSizeUtils.getSize(srcInfo.path)
        item.width = srcInfo.width
        item.height = srcInfo.height
        item.source = 2
        item.aiImageTaskId = aiChatGenerateNode.taskId
        // Optional fields that are absent get fixed defaults: the upload count becomes 0, the
        // model names become empty, and a null isVPNewUser counts as false.
        item.aiImageModel = AIImageModel(
            aiChatGenerateNode.contextPreloadImageSource,
            aiChatGenerateNode.contextUserUploadImageCount?.toInt() ?: 0,
            aiChatGenerateNode.modelInfo?.generateModel ?: "",
            aiChatGenerateNode.modelInfo?.intentionModel ?: "",
            aiChatGenerateNode.isVPNewUser == true
        )
        return item
    }

    /**
     * Reads the same extra as buildCallbackImageModel but returns only the source path, or null
     * when the node or its srcInfo is missing.
     */
    fun getCallbackPath(data: Intent): String? {
        val aiChatGenerateNode =
            data.getParcelableExtra<AIChatGenNode>("key_ai_chat_callback_data")
                ?: return null
        val srcInfo = aiChatGenerateNode.srcInfo ?: return null
        return srcInfo.path
    }

    /**
     * An item qualifies through isPhotoMode alone. When the config setting is 1, it also qualifies
     * if it is not a normal video and carries a non-empty image list.
     */
    fun isPhotoModeWithImages(aweme: Aweme): Boolean {
        return aweme.isPhotoMode() || (AiPhotoCommentConfigService.setting.value == 1 && !aweme.isNormalVideo && aweme.photoModeImageInfo?.imageList.isNullOrEmpty().not())
    }

    /**
     * Returns null when there is no display image. The explicit path wins over the image's first
     * URL, which wins over an empty string; width and height always come from the display image.
     */
    fun toImageItem(urlModel: PhotoModeImageUrlModel?, path: String?): ImageItem? {
        urlModel ?: return null
        val it = urlModel.displayImageNoWatermark ?: return null
        val path = path ?: it.getFirstUrl() ?: ""
        return ImageItem(path, it.width, it.height)
    }

    fun enterAIChatPage(
        scope: LifecycleCoroutineScope?,
        context: Context,
        params: EnterAIChatParams,
        resultCallback: OnActivityResultCallback
    ) {
        val startTime = System.currentTimeMillis()
        val storageKey = params.storageKey
        // A non-empty storage key is marked with 1 before any early return below, so the mark is
        // written even when no cover is found.
        if (!storageKey.isNullOrEmpty()) {
            KevaIntReader.keva.value.storeInt(storageKey, 1)
        }
        val aweme = params.aweme
        // Photo-mode items use the first image's watermark-free display image as the cover, and
        // other items use getCoverUrl. Any missing link in either chain ends the method without
        // opening the page.
        val cover: UrlModel = if (aweme == null) {
            AiPhotoCommentHelper.getCoverUrl(aweme) ?: return
        } else if (isPhotoModeWithImages(aweme)) {
            val imageUrlList = aweme.photoModeImageInfo ?: return
            val imageList = imageUrlList.imageList ?: return
            val imageModel = CollectionHelpers.firstOrNull(imageList) ?: return
            imageModel.displayImageNoWatermark ?: return
        } else {
            AiPhotoCommentHelper.getCoverUrl(aweme) ?: return
        }

        val coverUrl = cover.urlList?.let { CollectionHelpers.firstOrNull(it) } ?: return

        // Nothing happens without the AI chat feature service. Its statusService maps the first
        // cover URL to a local path ending in .png.
        val imageShareHelper = pluggableSpi(IAiChatFeatureService::class.java)?.statusService ?: return
        val localPath = imageShareHelper.getLocalPath(
            coverUrl,
            ".png"
        )
        ToolsLog.info(
            PhotoCommentLogs.logTag.tag,
            "AIPhotoCommentHelper -> enterAIChatPage: localPath = $localPath； cover.url = $coverUrl"
        )

        AiChatEntryMonitor.onEnterStart()
        // When the cover file already exists, the page is launched synchronously and the cover
        // download is reported with zero values, with no dialog or coroutine.
        if (FileChecker.isExistingLocalPath(localPath)) {
            ToolsLog.info(
                PhotoCommentLogs.logTag.tag,
                "AIPhotoCommentHelper -> localPath has existed & enterAIChatPage, duration = " +
                        (System.currentTimeMillis() - startTime)
            )
            ToolsLog.info(AiPhotoCommentLog.logTag.tag, " start genAIChatPageConfig")
            val config = AiChatPageConfigFactory.genAIChatPageConfig {
                AiChatPageConfigFactory.GenAIChatPageConfigParams(
                    params.aweme,
                    params.mRequestId,
                    params.mFromPage,
                    params.mScene,
                    params.enterFrom,
                    params.mEventType,
                    params.mPageType,
                    params.mPrePageType,
                    params.aiOptions,
                    params.commentId,
                    params.callbackData,
                    localPath
                )
            }
            pluggableSpi(IAiChatFeatureService::class.java)?.featureHandle?.launch(
                context,
                resultCallback,
                config
            )
            AiPhotoCommentTracking.reportCoverDownload(
                params.aweme,
                startTime,
                CoverDownloadParams(0, localPath, 0L)
            )
            return
        }

        // Reaching this point needs a lifecycle scope. With none, the method returns after
        // AiChatEntryMonitor.onEnterStart without launching anything.
        if (scope == null) {
            return
        }
        // The holder starts empty and is given to the cancel listener first. The launched Job is
        // stored in it afterwards, which is how cancelling the dialog reaches the coroutine.
        val enterAiChatCoroutine = CancellableCoroutineHelper<Job>()
        val cancelListener = DownloadCancelListener(params, enterAiChatCoroutine)
        val transmitContext = LoadingDialogHelper(
            context,
            dialogCanceledListener = cancelListener
        )
        // Build the loading dialog once; it can be cancelled by the user
        if (transmitContext.loadingDialog == null) {
            val dialog = ProgressLoadingDialog(context)
            dialog.setMessage(R.string.suq)
            dialog.setCancelEnabled(true)
            dialog.cancelListener = cancelListener
            transmitContext.loadingDialog = dialog
        }
        val handler = transmitContext.handler
        BpeaHandlerPoster.runOnUi(
            transmitContext.appContext,
            handler,
            Runnable { transmitContext.loadingDialog?.show() }
        )
        // The coroutine gets the same start time, local path, params and callback as the cached
        // branch, plus the service, the cover model and the dialog helper.
        enterAiChatCoroutine.element = CoroutineLauncher.launch(
            scope,
            null,
            null,
            EnterAiChatCoroutine(
                startTime,
                imageShareHelper,
                cover,
                localPath,
                transmitContext,
                params,
                context,
                resultCallback,
                null
            ),
            3
        )
    }
}
