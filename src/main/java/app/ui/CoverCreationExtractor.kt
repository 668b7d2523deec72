/*
 * Produces a smart cover for a video edit and blocks until one is chosen. invoke builds a bitmap
 * generator from the config, editor state and vertical range, picks a target size, and runs
 * generation with a ScoreTrackingCollector. That collector fills shared holders with the best
 * bitmap and its position and completes a deferred. Afterwards the result is written back to the
 * edit model and passed to the optional saver, or a failure is reported.
 */
package app.ui

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking

internal class CoverCreationExtractor(
    private val elementHolder: ValueBox<EditorState3>,
    private val config: CoverConfig3,
    private val editModel: VideoPublishEditModel,
    private val progressCallback: BooleanHolder,
    private val algoInitFlag: AlgoInitFlag,
    private val owner: LifecycleOwner,
    private val saver: CoverSaver2?,
) : () -> Unit {
    override fun invoke() {
        val editor = elementHolder.element
        val context = ApplicationProvider.get()
        val savePath = config.savePath ?: CoverSaver.buildCoverPath(editModel, config.timeStamp)
        val initFlag = algoInitFlag
        val coverConfig = config
        val coverSaver = saver
        val coverRangeY = PublishSmartCoverRangeY.getPublishSmartCoverRangeY()
        val validImageEditor = editor
        val appContext = context
        val lifecycleOwner = owner
        val progressBox = IntHolder()
        if (coverConfig.editModel.isMultiVideoEdit) {
            val cachedRange = coverConfig.editModel.curMultiEditVideoRecordData.playInOutTime
            if (coverConfig.editModel.isUseTimeReverseEffect) {
                // For multi-video edits with the time-reverse effect, the start position is seeded
                // from the first value of the clip's in/out range; otherwise the holder keeps its
                // default.
                progressBox.element = (cachedRange.first as Number).toInt()
            }
        }
        val bitmapGenerator = CoverExtractor2.extract2 {
            CoverExtractor2.createBitmapGenerator(
                coverConfig,
                validImageEditor,
                appContext,
                lifecycleOwner,
                progressBox,
                coverRangeY,
            )
        } as BitmapGenerator
        val completableDeferred = CompletableDeferred<Unit>()
        val candidateCount = AtomicInteger()
        var targetHeight = if (coverConfig.height == 0) -1 else coverConfig.height
        var targetWidth = if (coverConfig.width == 0) -1 else coverConfig.width
        // Halve the requested size only when both sides are set; otherwise fall back to defaults.
        if (targetWidth > 0 && targetHeight > 0) {
            targetWidth /= 2
            targetHeight /= 2
        }
        // Example: 720x1280 becomes 360x640, while width 720 with height 0 skips halving and
        // yields 720x300.
        if (targetHeight <= 0) {
            targetHeight = 300
        }
        if (targetWidth <= 0) {
            targetWidth = 400
        }
        // A nonzero experiment value overrides any computed size with 150x200.
        if (ExperimentManager.getInstance().getIntValue(31744, 0, "publish_smart_cover_opt", true) != 0) {
            targetHeight = 200
            targetWidth = 150
        }
        val bitmapHolder = ValueBox<Bitmap>()
        val stateHolder = StateHolder()
        val scoreHolder = IntHolder()
        bitmapGenerator.generate(
            width = targetWidth,
            height = targetHeight,
            listener = ScoreTrackingCollector(
                stateHolder = stateHolder,
                bitmapListener = bitmapHolder,
                bestIndex = scoreHolder,
                candidateCount = candidateCount,
                maxRange = coverRangeY,
                resultDeferred = completableDeferred,
                initFlag = initFlag,
            ),
        )
        // Blocks the calling thread until the collector completes the deferred; the holders are
        // read only after this returns.
        runBlocking { completableDeferred.await() }
        bitmapHolder.element?.also { bestBitmap ->
            coverConfig.editModel.videoCoverStartTm = scoreHolder.element / 1000.0f
            CoverExtractor2.creationIds.put(coverConfig.editModel.creationId, true)
            coverSaver?.check(bestBitmap, savePath)
            try {
                coverConfig.editModel.coverPublishModel?.newCoverList?.firstOrNull()?.also {
                    it.videoCoverStartTm = scoreHolder.element / 1000.0f
                }
            } catch (exception: ArrayIndexOutOfBoundsException) {
                ErrorReporter19.report(
                    Throwable(
                        "CoverCreationExtractor: ArrayIndexOutOfBoundsException, list: ${coverConfig.editModel.coverPublishModel?.newCoverList}",
                    ),
                )
            }
        } ?: mainThread {
            coverConfig.failureListener?.onCoverExtractFailed(-1, "stream error")
        }
        // Called on both the success and failure paths, after them.
        mainThread {
            coverConfig.onFinish?.invoke()
        }
    }
}
