/*
 * Prepares a forwarded post for the edit flow. start clears earlier prepare jobs, prepares the
 * edit model on the IO dispatcher, shows one of two loading dialogs, then decides which music to
 * fetch or reset. It then picks a multi-image, single-image or video pipeline. Each pipeline
 * builds an input flow from OnThisDayPublishHelper, wraps it in a ChannelFlowWrapper with a
 * prepare handler, and collects it with a matching collector. Each pipeline reads its creativeInfo
 * from the shared OnThisDayPublishHelper.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMusic
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzCompatModel
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.creative.model.music.MusicObject
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.getCreativeInfo
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

/**
 * model may be null; the music step is then skipped, but the pipelines still receive the null
 * model.
 */
class DownloadVideoAction(
    private val model: VideoPublishEditModel?,
    private val context: Context,
    private val media: ForwardMedia,
    private val enabled: Boolean,
    private val config: EnvironmentConfig,
    private val onComplete: (() -> Unit)?
) {
    /**
     * Suspends until the chosen flow has been fully collected; an exception from any step skips
     * onComplete and the closing trace call.
     */
    suspend fun start() {
        TraceLogger.begin("ForwardOnThisDayEnvironment@5609.startDownloadVideo\$1")
        val jobs = OnThisDayPublishHelper.prepareJobs
        jobs.cancelAll()
        val tracker = jobs.tracker
        try {
            // The tracker flag is started only when it is not yet set; an IllegalStateException
            // from it is swallowed so preparation goes on.
            if (!tracker.flag) {
                tracker.startFlag()
            }
        } catch (_: IllegalStateException) { }
        // The edit model is prepared on the IO dispatcher before any dialog or music work reads
        // it.
        withDispatcher(Dispatchers2.IO, PrepareEditModelTask(context, model))

        // Only one of these two is set, depending on isCanvasForwardable; both are passed to every
        // handler and collector.
        var dialog: CreativeLoadingDialog? = null
        var legacyDialog: Any? = null

        val creativeModel: CreativeModel? = model?.creativeModel
        // True when the creative model has a celebration; it picks the dialog kind below and how
        // isImagePost is decided.
        val isCanvasForwardable: Boolean = CreativeModelChecker.hasCelebration(creativeModel)

        if (isCanvasForwardable) {
            val builder = CreativeLoadingDialogBuilder()
            builder.cancelViewVisibleType(CreativeLoadingDialogBuilder.CancelType.VISIBLE)
            builder.clickCancelListener { }
            builder.loadingMessage(context.getString(com.ss.android.ugc.tiktok.lite.R.string.sbc))
            dialog = CreativeDialogManager.createLoadingDialog(context, 1605, builder)
            dialog.show()
            // Only this branch stores creativeInfo in the shared helper; the pipelines below read
            // it back and throw IllegalArgumentException when it is null.
            OnThisDayPublishHelper.creativeInfo = model?.getCreativeInfo()
        } else {
            // Its cancel callback is a LoadingDialogCancelListener, which cancels the helper's job
            // and media job.
            val dialogWrapper = DialogFactory.create(
                context,
                DialogFactory.DialogStyle.VISIBLE_AFTER_5S,
                LoadingDialogCancelListener()
            )
            dialogWrapper.setIndeterminate(true)
            dialogWrapper.setMessage(context.getString(com.ss.android.ugc.tiktok.lite.R.string.sbc))
            dialogWrapper.setCancelable(false)
            ViewUtils.show(dialogWrapper)
            legacyDialog = dialogWrapper
        }

        OnThisDayPublishHelper.setBusy(true)

        // A local image counts as one image; otherwise the photo-mode list size is used, and a
        // missing info or list gives 0. For example, photo info with 3 images gives 3 and leads to
        // the multi-image path.
        val imageCount: Int = run {
            val localMedia: MediaModel? = media.getLocalMedia()
            if (localMedia != null && localMedia.isImage()) {
                1
            } else {
                val photoInfo: PhotoModeImageInfo? = media.getPhotoModeImageInfo()
                val list: List<PhotoModeImageUrlModel>? = photoInfo?.imageList
                list?.size ?: 0
            }
        }

        // Music is only adjusted when enabled is set and a model exists; the three branches are
        // tried in order and at most one runs.
        if (enabled && model != null) {
            if (MusicUnavailableCheck.check()) {
                // hasExisting needs both the music flag and the check on the model's music path to
                // hold; when it holds, the creative model's own music is not downloaded.
                val hasExisting: Boolean = ConfigFlags.musicEnabled.value &&
                        EmptyStringChecker.check(model.getMMusicPath())
                if (MusicValidity.hasMusicSource(model.creativeModel.musicBuzModel) && !hasExisting) {
                    val music: MusicObject? = model.creativeModel.musicBuzModel.music
                    if (music != null) {
                        downloadMusic(context, music.id.toString(), model)
                    }
                }
            } else if (ForwardMediaChecker.isCanvasForwardable(media) && imageCount >= 1) {
                // Canvas-forwardable media with at least one image takes its music id from the
                // forward music; a null forward music or id downloads nothing.
                val forwardMusic: ForwardMusic? = media.getForwardMusic()
                val musicId: String? = forwardMusic?.musicId
                if (musicId != null) {
                    downloadMusic(context, musicId, model)
                }
            } else {
                // Otherwise the creative model's music is replaced with a default MusicBuzModel
                // built from the same arguments as MusicConfig's default.
                model.creativeModel.musicBuzModel = MusicBuzModel(
                    false, null, null, null, 1.0f, false, null, null, false, null, null, 0,
                    MusicModel.FromSection.OTHER.ordinal,
                    false, false, 0L, 0, null, null, null, 0, 0, false, null, null, 0, 0,
                    null, null, null, false, null, null, false, false, null, null,
                    null, false, null, false, false, false, false, false,
                    null, 0, null, 0, 0, 0, null, false, false, 0, 0, 0, false,
                    0, 0, null, "", null, false, null, null, null, 0L, false, false, "",
                    null, null, false, 0.0f, "", 0, null, null, null, null, null, null, 0,
                    false, false, null, null, null, null, null, null, null, 0, false, false,
                    false, null, null, true, false, 0, 0, 0, 0,
                    MusicBuzCompatModel(null, null)
                )
            }
        }

        val startTime: Long = System.currentTimeMillis()
        // With a celebration, canvas-forwardable media or a local image counts as an image post;
        // without one, only the media's aweme type decides.
        val isImagePost: Boolean = if (isCanvasForwardable) {
            ForwardMediaChecker.isCanvasForwardable(media) || (media.getLocalMedia()?.isImage() == true)
        } else {
            media.getAwemeType() == 150
        }

        if (isImagePost) {
            // Image posts split on imageCount: above 1 takes the multi-image pipeline, exactly 1
            // the single-image one, and 0 collects nothing and goes straight to onComplete.
            if (imageCount > 1) {
                val creativeInfo = OnThisDayPublishHelper.creativeInfo
                    ?: throw IllegalArgumentException("Required value was null.")
                val inputFlow = FlowUtils.fromFlow(
                    OnThisDayPublishHelper.buildFlow(context, media, config, creativeInfo),
                    Dispatchers2.IO
                )
                // The prepare handler receives both dialogs, the start time, imageCount and the
                // "edit" tag, and the wrapper feeds inputFlow through it.
                val outputFlow = ChannelFlowWrapper(
                    MultiImagePrepareHandler(
                        dialog,
                        legacyDialog,
                        isCanvasForwardable,
                        startTime,
                        imageCount,
                        "edit",
                        media
                    ),
                    inputFlow,
                    1
                )
                // The wrapped flow is moved to the IO dispatcher key and collected here, so start
                // suspends until the collector has seen every value.
                val both = FlowUtils.fromFlow(outputFlow, FlowActions.IoDispatcherKey)
                both.collect(
                    PublishEditCollector(
                        imageCount,
                        startTime,
                        context,
                        model,
                        legacyDialog,
                        dialog,
                        isCanvasForwardable
                    )
                )
            } else if (imageCount == 1) {
                // Unlike the multi-image path, this flow also receives the creative model, which
                // is null when model is null.
                val inputFlow2 = FlowUtils.fromFlow(
                    OnThisDayPublishHelper.buildFlowWithModel(
                        context,
                        media,
                        config,
                        OnThisDayPublishHelper.creativeInfo
                            ?: throw IllegalArgumentException("Required value was null."),
                        model?.creativeModel
                    ),
                    Dispatchers2.IO
                )
                // Image count is fixed at 1 for both the handler and the collector here.
                val outputFlow2 = ChannelFlowWrapper(
                    SingleImagePrepareHandler(
                        dialog,
                        legacyDialog,
                        isCanvasForwardable,
                        startTime,
                        1,
                        "edit",
                        media
                    ),
                    inputFlow2,
                    1
                )
                val both = FlowUtils.fromFlow(outputFlow2, FlowActions.IoDispatcherKey)
                both.collect(
                    SingleImagePublishCollector(
                        1,
                        startTime,
                        context,
                        model,
                        legacyDialog,
                        dialog,
                        isCanvasForwardable
                    )
                )
            }
        } else {
            // Videos use the simple flow, and their handler and collector take no image count.
            val inputFlow3 = FlowUtils.fromFlow(
                OnThisDayPublishHelper.buildFlowSimple(
                    context,
                    media,
                    config,
                    OnThisDayPublishHelper.creativeInfo
                        ?: throw IllegalArgumentException("Required value was null.")
                ),
                Dispatchers2.IO
            )
            val outputFlow3 = ChannelFlowWrapper(
                VideoPrepareHandler(
                    isCanvasForwardable,
                    startTime,
                    "edit",
                    media,
                    dialog,
                    legacyDialog
                ),
                inputFlow3,
                1
            )
            val both = FlowUtils.fromFlow(outputFlow3, FlowActions.IoDispatcherKey)
            both.collect(
                VideoPublishCollector(
                    isCanvasForwardable,
                    startTime,
                    context,
                    model,
                    legacyDialog,
                    dialog
                )
            )
        }

        // Runs only after the chosen collect has returned; the trace end follows it.
        onComplete?.invoke()
        TraceLogger.end("ForwardOnThisDayEnvironment@5609.startDownloadVideo\$1")
    }
}
