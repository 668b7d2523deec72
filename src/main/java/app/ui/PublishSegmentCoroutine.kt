/*
 * Publishes an On This Day forward. It shows a cancellable loading dialog, counts the media
 * segments, then picks one of three prepare flows and collects it. Each flow is built on
 * Dispatchers.IO and wrapped in a PublishStageFlow that runs on Dispatchers.Main, and its
 * collector then starts the publish. The same dialog is handed to both the stage handlers and the
 * collectors.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun OnThisDayUnifiedPublishComponent.publish(
    context: Context,
    forwardMedia: ForwardMedia,
    isStory: Boolean
) {
    val c = this
    val activity = c.activity
    val loadingBuilder = CreativeLoadingDialogBuilder().apply {
        cancelViewVisibleType(CreativeLoadingDialogBuilder.CancelType.VISIBLE)
        clickCancelListener { c.onPublishCancelled() }
        loadingMessage(context.getString(R.string.sbc))
    }
    val loadingDialog = CreativeDialogManager.createLoadingDialog(
        activity,
        1605,
        loadingBuilder
    )
    // Shown before any flow starts, so it covers the whole preparation.
    val dialogWrapper = loadingDialog as CreativeDialogWrapper
    dialogWrapper.show()

    // A local video counts as one segment; otherwise the photo-mode image count is used, or 0 if
    // it is absent. Example: non-video local media with 3 images gives 3, and no local media with
    // no image info gives 0.
    val totalSegments = forwardMedia.localMedia?.let { m ->
        if (m.isLocalVideo) 1 else forwardMedia.photoModeImageInfo?.imageList?.size ?: 0
    } ?: run {
        forwardMedia.photoModeImageInfo?.imageList?.size ?: 0
    }
    // The start time and publishType go to every stage handler and collector for their timing
    // reports.
    val startTime = System.currentTimeMillis()
    val publishType = if (isStory) "publish_story" else "publish"

    // Neither canvas-forwardable nor a local video: plain forward publish
    if (!ForwardMediaChecker.isCanvasForwardable(forwardMedia)) {
        val localMedia = forwardMedia.localMedia
        // A non-canvas local video skips this branch and, counted as one segment, takes the single
        // flow below.
        if (localMedia == null || !localMedia.isLocalVideo) {
            val flow = OnThisDayPublishHelper.buildForwardPublishFlow(
                context = context,
                forwardMedia = forwardMedia,
                forwardConfig = forwardConfig,
                creativeInfo = model.creativeInfo
            ).flowOn(Dispatchers.IO)

            PublishStageFlow(
                OnThisDayForwardPublishFlow(
                    loadingDialog,
                    c, startTime, publishType
                ),
                flow,
                1
            ).flowOn(Dispatchers.Main).collect(
                PublishFlowCollector(
                    c, startTime, publishType, context,
                    isStory, forwardMedia, dialogWrapper
                )
            )
            return
        }
    }

    // With zero segments neither branch runs, so no flow is collected.
    if (totalSegments > 1) {
        val flow = OnThisDayPublishHelper.buildMultiPublishFlow(
            context = context,
            forwardMedia = forwardMedia,
            forwardConfig = forwardConfig,
            creativeInfo = model.creativeInfo
        ).flowOn(Dispatchers.IO)

        PublishStageFlow(
            OnThisDayMultiPublishFlow(
                loadingDialog,
                c, startTime, totalSegments, publishType
            ),
            flow,
            1
        ).flowOn(Dispatchers.Main).collect(
            SegmentPublishCollector(
                c, startTime, totalSegments, publishType, context,
                forwardMedia, isStory, dialogWrapper, 0
            )
        )
    } else if (totalSegments == 1) {
        // Only the single flow also receives the creative model.
        val flow = OnThisDayPublishHelper.buildSinglePublishFlow(
            context = context,
            forwardMedia = forwardMedia,
            forwardConfig = forwardConfig,
            creativeInfo = model.creativeInfo,
            creativeModel = model.creativeModel
        ).flowOn(Dispatchers.IO)

        PublishStageFlow(
            OnThisDaySinglePublishFlow(
                loadingDialog,
                c, startTime, 1, publishType
            ),
            flow,
            1
        ).flowOn(Dispatchers.Main).collect(
            SegmentPublishCollector(
                c, startTime, 1, publishType, context,
                forwardMedia, isStory, dialogWrapper, 1
            )
        )
    }
}
