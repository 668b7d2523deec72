/*
 * Handles the media picked for an add-scene flow: it reads the chooser's result intent, reports
 * the selection, then on a background coroutine resizes images and compresses qualifying video
 * segments before dismissing a progress dialog. onActivityResult is the entry point; it resets the
 * shared progress counter and cancels any earlier job before launching checkAddValid, which runs
 * resizeImages (through ResizeImageTask) and then resizeSegments. A skipped step adds its whole
 * share to updateProgress, 10 for images and 90 for videos, while compressed videos split 90 in
 * equal integer shares. The dialog, the counter and creativeInfo are shared between the main
 * thread and this background work.
 */
package app.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import X._16jC
import Y.CloseClickListener
import Y.DismissRunnable
import Y.ResizeCallable

class AddSceneMediaChooser(
    private val activity: Activity?,
    private val minDuration: Long,
    private val maxDuration: Long
) : ActivityCallbacks {

    private var mediaList: List<MediaModel>? = null
    private var shortVideoContext: ShortVideoContext? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * True only when the result's choose-scene extra equals 13; resizeSegments compresses nothing
     * unless it is set.
     */
    private var isAddSceneChosen = false
    /**
     * Running total shown by the closable dialog; apart from the reset for each new result, only
     * the main-thread block in updateProgress changes it.
     */
    private var currentProgress = 0
    /**
     * Starts with a fresh id and is replaced from the result intent or its ShortVideoContext; a
     * resize session is built from whatever value it holds when that session starts.
     */
    private var creativeInfo = CreativeInfo(CreationIdUtils.generateOldUuid())

    /**
     * Holds the compressor while segments are being compressed, visible across threads; it is
     * cleared only after a fully successful pass.
     */
    @Volatile
    private var resizeSession: VideoCompressor? = null

    @Volatile
    private var resizeJob: Job? = null

    private val progressHandler = LazyFactory.create { Handler(Looper.getMainLooper()) }

    /**
     * Chooses between the closable determinate dialog and the plain indeterminate one, and decides
     * whether progress is tracked at all.
     */
    private val showCloseButton = LazyFactory.create { AddSceneManager.showCloseButton }

    /**
     * Returns without doing anything unless the result is OK and the request code is 2; a missing
     * media list also stops it, though isAddSceneChosen has already been set by then.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode != 2) return

        isAddSceneChosen = data?.getIntExtra("key_choose_scene", -1) == 13

        val intent = data?.getParcelableArrayListExtra<MediaModel>("key_choose_media_data") ?: return

        mediaList = intent
        // Creative info from the intent is applied first and then overwritten by the
        // ShortVideoContext's when that extra is present, so the context's value wins.
        if (data.hasExtra("creation_id")) {
            creativeInfo = data.creativeInfo
        }

        shortVideoContext = data.getParcelableExtra<ShortVideoContext>("key_short_video_context")?.also {
            creativeInfo = it.creativeInfo
        }

        val mobParams = data.albumMobParams
        val (isValid, imageCount, videoDurationMs) =
            MediaSelectionHelper.checkSelection(activity, intent, minDuration, maxDuration)

        if (!isValid) return

        // Counts come from the selection: with 3 items of which 1 is an image, videoCount is 2,
        // the enter type is multiple_content and multi-tab mode is true; a single item gives
        // single_content.
        val reporter = MediaUploadReport(
            context = shortVideoContext,
            mediaType = "video",
            albumEnterType = if (intent.size > 1) "multiple_content" else "single_content",
            imageCount = imageCount,
            videoCount = intent.size - imageCount,
            contentLabel = ContentLabelUtils.getContentLabel(imageCount, intent.size - imageCount),
            isMultiTabMode = intent.size > 1,
            mediaIds = intent.joinWithComma(),
            mediaSource = MediaCountUtils.getMediaSource(intent),
            mediaList = intent,
            albumMobParams = mobParams
        )

        reporter.setVideoDuration(videoDurationMs.toInt())
        reporter.extraParams.put(1, "is_add_more")
        reporter.fillShortVideoContext(shortVideoContext)
        reporter.report()

        // The counter is reset and any job still running from an earlier result is cancelled
        // before new work starts, so two jobs don't add to the same total.
        currentProgress = 0
        resizeJob?.cancel()

        val job = CoroutineScopeFactory.create(CoroutineDispatchers.backgroundDispatcher)
            .launch {
                checkAddValid(intent)
            }

        resizeJob = job
    }

    override fun onBackPressed() {
    }

    override fun setResultCallback(callback: Function1<in Any, Unit>) {
    }

    /**
     * Dismisses only a dialog that is currently showing and reports the dismiss event only then,
     * so repeated calls do nothing further.
     */
    fun dismissProgress() {
        val dialog = progressDialog
        if (dialog != null && dialog.isShowing) {
            progressDialog?.let {
                it.dismiss()
                DialogUtils.dismissDialog(it)
            }
            EventReporter.track(
                1010,
                ActionKind.DISMISS,
                LoadingStyle.PROGRESS_WITH_MESSAGE,
                DisplayMode.CLOSE_VISIBLE_5S
            )
        }
    }

    /**
     * Returns early with no activity, a finishing activity or a dialog already showing, so both
     * resize steps can call it without stacking dialogs.
     */
    private fun showProgress() {
        val activity = activity ?: return
        if (activity.isFinishing) return

        val dialog = progressDialog
        if (dialog != null && dialog.isShowing) return

        // With the close button enabled, the dialog gets a close click listener and a dismiss
        // runnable posted after 5000 ms on the main handler; otherwise an indeterminate dialog is
        // used, which updateProgress never touches.
        progressDialog = if (showCloseButton.value) {
            val dialog = ClosableProgressDialog.create(activity, activity.getString(R.string.suq))

            val closeListener = CloseClickListener(this, 12)
            dialog.findViewById<TuxIconView>(R.id.jju)?.setClickListenerCompat(closeListener)

            postDelayedSafely(
                5000L,
                progressHandler.value,
                DismissRunnable(dialog, 4)
            )

            updateProgress(0)
            dialog
        } else {
            AVProgressDialog.create(activity, activity.getString(R.string.suq)).apply {
                isIndeterminate = true
            }
        }

        EventReporter.track(
            1010,
            ActionKind.SHOW,
            LoadingStyle.PROGRESS_WITH_MESSAGE,
            DisplayMode.CLOSE_VISIBLE_5S
        )
    }

    /**
     * Progress is added, not set: on the main thread each call adds its amount, so 10 from skipped
     * images plus 90 from skipped videos gives 100.
     */
    private fun updateProgress(progress: Int) {
        if (!showCloseButton.value) return
        MainHandlerUtils.runOnMain(0L) {
            currentProgress += progress
            progressDialog?.progress = currentProgress
        }
    }

    /**
     * Image resizing runs first; because of the short-circuit, a false image result skips video
     * compression. The dialog is dismissed on the main thread for either result.
     */
    private suspend fun checkAddValid(mediaList: List<MediaModel>): Boolean = coroutineScope {
        val resizeImageTask = async {
            ResizeImageTask(this@AddSceneMediaChooser, mediaList).execute()
        }

        val allValid = resizeImageTask.await() && resizeSegments(mediaList)

        withContext(Dispatchers.Main) {
            dismissProgress()
        }

        allValid
    }

    private suspend fun resizeSegments(
        segments: List<MediaModel>
    ): Boolean {

        // Without the add-scene choice, or with no media, compression is skipped and the whole 90
        // share is added at once.
        if (!isAddSceneChosen || segments.isEmpty()) {
            updateProgress(90)
            return true
        }

        val videoSegments =
            ClipConfig.toVideoSegments(segments)

        // Only segments that fail both the video-segment check and the path check are compressed.
        val invalidSegments = videoSegments.filter { segment ->
            !segment.isValidVideoSegment() &&
                !ChooseSceneHelper.isValidPath(segment.getPath(false))
        }

        if (invalidSegments.isEmpty()) {
            updateProgress(90)
            return true
        }

        withContext(Dispatchers.Main) {
            showProgress()
        }

        val compressor =
            ServiceLocator.videoService()
                .createResizeSession(creativeInfo)

        resizeSession = compressor

        // Integer share per compressed segment: 4 segments give 22 each and 7 give 12, so the
        // total can fall short of 90.
        val progressPerVideo =
            90 / invalidSegments.size

        // Segments are compressed one at a time on the background dispatcher, all with the same
        // compressor.
        invalidSegments.forEachIndexed { index, segment ->

            val result =
                withContext(
                    CoroutineDispatchers.backgroundDispatcher
                ) {
                    CompressSingleVideoAddScene(
                        compressor,
                        segment,
                        progressPerVideo,
                        this@AddSceneMediaChooser
                    ).invoke()
                }

            val isSuccess = result.first
            val outputPath = result.second

            // The output path goes to the MediaModel at the segment's index in videoSegments, so
            // the two lists are treated as aligned by position.
            if (isSuccess) {
                (ListProtector.get(segments, videoSegments.indexOf(segment)) as MediaModel).setPath(outputPath)
            } else {
                // The first failure destroys the compressor and returns false, leaving later
                // segments unprocessed.
                compressor.destroy()
                return false
            }
        }

        compressor.destroy()
        resizeSession = null

        return true
    }

    /**
     * Adds the 10 share and skips when the feature flag is off, the list is empty, or no item has
     * a path accepted by isValidPath; otherwise it shows the dialog and suspends until the resize
     * callback fires.
     */
    suspend fun resizeImages(mediaList: List<MediaModel>): Boolean {
        if (!FeatureFlags.imageResizeEnabled || mediaList.isEmpty()) {
            updateProgress(10)
            return true
        }
        if (mediaList.none { media -> ChooseSceneHelper.isValidPath(media.path) }) {
            updateProgress(10)
            return true
        }
        withContext(Dispatchers.Main) {
            showProgress()
        }
        val creativeInfo = this.creativeInfo
        // Resumes with true in both branches, so once this returns the result is always true.
        return suspendCoroutine { continuation ->
            val targetSize = TargetSize(720, 1280)
            if (ListUtils.isListEmpty(mediaList)) {
                continuation.resumeWith(kotlin.Result.success(true))
            } else {
                _16jC.LIZLLL(ResizeCallable(creativeInfo, mediaList, targetSize, 6)).LJFF({
                    continuation.resumeWith(kotlin.Result.success(true))
                }, _16jC.LJIIIIZZ, null)
            }
        }
    }
}
