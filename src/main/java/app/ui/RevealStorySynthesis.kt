/*
 * Builds a reveal-story set of images from the first synthesized publish image. synthesize gathers
 * its inputs from the task context, builds an offscreen FrameLayout with the original image under
 * a blur layer, and blocks while a background block renders blurred and merged PNGs. It then
 * reorders the publish image list and records the image positions in a RevealStoryCreationModel.
 * The three view fields are shared state: synthesize must create them before captureAndBlur
 * measures, fills and draws them. If any input is missing, the task finishes early through
 * deliverResult.
 */
package app.ui

import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import com.ss.android.ugc.aweme.edit.RevealStoryCreationModel
import com.ss.android.ugc.aweme.edit.RevealStoryImageInfo
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult
import com.ss.android.ugc.aweme.shortvideo.model.PublishImageModel

import java.nio.file.Paths

class RevealStorySynthesis : PublishTask2() {

    /**
     * The offscreen layout that synthesize builds and captureAndBlur measures and draws; it stays
     * null until synthesize reaches view setup, and it is not added to any window here.
     */
    var container: ViewGroup? = null
    var originalImageView: AppCompatImageView? = null
    var blurredView: MaskedImageView? = null

    /**
     * Each missing input (result, first image, path, edit container, edit model) ends the task at
     * once through deliverResult without changing the image list.
     */
    override fun synthesize(taskContext: TaskContext3, callback: TaskCallback3) {
        val synthesisResult = taskContext.items.firstOrNull { it is SynthetiseResult }
            as? SynthetiseResult
        val imageSynthesisResult = synthesisResult?.imageSynthesisResult
        if (imageSynthesisResult == null) {
            deliverResult(taskContext, callback)
            return
        }

        // Only the first synthesized image is used as the source for the reveal images.
        val firstResult = ListUtils17.firstItem(imageSynthesisResult)
        if (firstResult == null) {
            deliverResult(taskContext, callback)
            return
        }

        val originalPath = firstResult.path
        if (originalPath == null) {
            deliverResult(taskContext, callback)
            return
        }

        val editor = taskContext.items.firstOrNull { it is EditModelContainer } as? EditModelContainer
        if (editor == null) {
            deliverResult(taskContext, callback)
            return
        }

        val editModel = editor.editModel
        if (editModel == null) {
            deliverResult(taskContext, callback)
            return
        }

        val revealStoryInfos = editModel.creativeModel.storyModel.revealStoryInfos

        // The views only need a context to be built, so the Application serves when no activity is
        // current.
        var context: ContextWrapper? = ActivityTracker.getCurrentActivity()
        if (context == null) {
            context = ApplicationProvider.getApplication()
        }
        val newContainer = FrameLayout(context)
        val imageView = AppCompatImageView(context)
        // -1 is MATCH_PARENT for both sizes, so the image fills the container at whatever size
        // captureAndBlur lays it out.
        imageView.applyLayoutParams(FrameLayout.LayoutParams(-1, -1))
        originalImageView = imageView
        newContainer.addView(imageView)

        val factoryStyle = SeekBarLayerFactory.defaultStyle
        // The layer is added after the image view, so it is drawn on top of the original when the
        // container is captured.
        val layer = SeekBarLayerFactory.create(context, factoryStyle)
        val layerParams = FrameLayout.LayoutParams(-1, -1)
        ViewAttachTracker.tagView(layer)
        layer.layoutParams = layerParams

        val blurredViewCasted = layer
        blurredView = blurredViewCasted
        newContainer.addView(blurredViewCasted)

        container = newContainer

        val synthesisResultSet: SynthesisResultSet

        // A decode failure gives a result set whose first slot is null, so the reveal branch below
        // is skipped.
        val originalBitmap = BitmapFactory.decodeFile(originalPath)
        if (originalBitmap == null) {
            synthesisResultSet = SynthesisResultSet(null, null, 14)
        } else {
            // The blurred and merged PNGs are written into the same directory as the original
            // image.
            val parentPath = LocalFile(originalPath).parent
            if (parentPath == null) {
                synthesisResultSet = SynthesisResultSet(null, null, 14)
            } else {
                // runBlocking holds the calling thread until the background block returns. Any
                // exception is mapped to an empty result set, so a failed render still lets the
                // task complete.
                synthesisResultSet = try {
                    CoroutineLauncher6.runBlocking(
                        CoroutineDispatchers.backgroundDispatcher,
                        BlurCaptureBlock(
                            this@RevealStorySynthesis,
                            originalBitmap,
                            parentPath,
                            revealStoryInfos,
                            null
                        )
                    ) as SynthesisResultSet
                } catch (e: Exception) {
                    SynthesisResultSet(null, null, 14)
                }
            }
        }

        val modified = imageSynthesisResult.copyList()
        // This is read before the blurred model is inserted, so it is the original first image and
        // serves as the fallback for missing outputs.
        val originalImageModel = ListProtector.get(modified, 0)

        // The blurred image goes first; the clear and merged images are appended,
        // falling back to the original image when missing.
        synthesisResultSet.first?.let { blurredImage ->
            val blurredModel = toPublishModel(blurredImage)
            // Example: the list [A, B] becomes [Blur, A, B]. Appending clear and merged gives
            // [Blur, A, B, C, M], so clearInfo gets index 3 and finalInfo gets index 4.
            ListProtector.add(modified, 0, blurredModel)

            val blurInfo = RevealStoryImageInfo(
                2,
                0
            )

            val clearSynthesis = synthesisResultSet.second
            val clearModelResult = clearSynthesis
                ?.let { toPublishModel(it) }
            val mergedSynthesis = synthesisResultSet.third
            val mergedModelResult = mergedSynthesis
                ?.let { toPublishModel(it) }

            modified.add(clearModelResult ?: originalImageModel)
            val clearInfo = RevealStoryImageInfo(2, modified.size - 1)

            modified.add(mergedModelResult ?: originalImageModel)
            val finalInfo = RevealStoryImageInfo(2, modified.size - 1)
            synthesisResult?.imageSynthesisResult = modified

            // If the upload model is null, no reveal model is recorded, but the reordered list has
            // already been stored. RevealStoryImageInfo(2, 1) points at the original image, which
            // now sits at index 1.
            val creationModel = editModel.creativeModel.ttStoryUploadModel
            creationModel?.setRevealStoryModel(
                RevealStoryCreationModel(
                    RevealStoryImageInfo(2, 1),
                    blurInfo,
                    clearInfo,
                    finalInfo,
                    blurredModel.path,
                    null,
                    null
                )
            )

            callback.complete(taskContext.items.firstOrNull { it is SynthetiseResult }, false)
        }

        // This also runs after the reveal branch, so a successful run reaches the callback from
        // both calls.
        deliverResult(taskContext, callback)
    }

    override fun getTaskType(): TaskType10 {
        return TaskType10.STORY_REVEAL_SYNTHESIS
    }

    /**
     * Runs inside the coroutine scope it is given. It returns a set with null slots when blurring
     * or capturing fails.
     */
    suspend fun captureAndBlur(
        coroutineScope: CoroutineScope2,
        originalBitmap: Bitmap,
        outputDirectory: String
    ): SynthesisResultSet {
        // 1073741824 is View.MeasureSpec.EXACTLY.
        container?.measure(
            View.MeasureSpec.makeMeasureSpec(originalBitmap.width, 1073741824),
            View.MeasureSpec.makeMeasureSpec(originalBitmap.height, 1073741824)
        )
        // The container is laid out at the bitmap's exact pixel size, so the capture has a 1:1
        // size with the original.
        container?.layout(0, 0, originalBitmap.width, originalBitmap.height)

        // Failures while setting the bitmap are ignored, and the later capture still goes ahead.
        try {
            originalImageView?.setImageBitmap(originalBitmap)
        } catch (e: Exception) {
        }

        // Example: a width of 1080 gives 390/1080 × 0.41667 ≈ 0.150, and a width of 390 gives ≈
        // 0.417. Wider images are shrunk more before the blur radius of 25 is applied.
        val scaleFactor = 390.0f / originalBitmap.width.toFloat() * 0.41666666f
        val blurredBitmapScaled = BitmapBlur2.blurBitmapScaled(
            originalBitmap,
            scaleFactor,
            25.0f,
            false
        )
        // Without a blurred bitmap there is nothing to write, so both result slots are null.
        if (blurredBitmapScaled == null) {
            return SynthesisResultSet(null, null, 12)
        }

        try {
            blurredView?.setImageBitmap(blurredBitmapScaled)
        } catch (e: Exception) {
        }

        var mergedBitmap: Bitmap? = null

        container?.let { activeContainer ->
            val bitmapWidth = originalBitmap.width
            val bitmapHeight = originalBitmap.height

            try {
                // Measuring and laying out again after the blurred bitmap is set makes the blur
                // layer's new content get its size before drawing.
                activeContainer.measure(
                    View.MeasureSpec.makeMeasureSpec(bitmapWidth, 1073741824),
                    View.MeasureSpec.makeMeasureSpec(bitmapHeight, 1073741824)
                )
                activeContainer.layout(0, 0, bitmapWidth, bitmapHeight)
                val captured = Bitmap.createBitmap(
                    bitmapWidth,
                    bitmapHeight,
                    Bitmap.Config.ARGB_8888
                )
                // The capture takes the display density, so it matches how the views were
                // measured.
                captured.setDensity(activeContainer.resources.displayMetrics.densityDpi)
                val canvas = Canvas(captured)
                canvas.drawView(activeContainer)
                mergedBitmap = captured
            } catch (e: OutOfMemoryError) {
                val denseRegionValue = OptimizerHelper.blackDenseRegionValue
                Logger3.log("RevealStorySynthesisTask", "captureViewOfSize: OutOfMemoryError")
                mergedBitmap = null
            }
        }

        if (mergedBitmap == null) {
            return SynthesisResultSet(null, null, 12)
        }

        // Two files are written, the blurred bitmap and the captured view stack, into the original
        // image's directory.
        val outputTargets = mapOfPairs(
            Paths.get(outputDirectory, "story_reveal_blur.png") to blurredBitmapScaled,
            Paths.get(outputDirectory, "story_reveal_merged.png") to mergedBitmap
        )

        // Each file is written in its own async child of the given scope, so the writes can run at
        // the same time.
        val deferredResults = outputTargets.map { target ->
            CoroutineLauncher6.async(
                coroutineScope,
                null,
                null,
                RevealStoryImageSynthesis(target.key, target.value, null),
                3
            )
        }

        val synthesisOutputs = deferredResults.awaitAllResults()
        // The outputs are read by position. The second output fills the slot that synthesize
        // treats as the clear image.
        val blurredResult = ListUtils17.firstItem(synthesisOutputs) as ImageSynthesisResult?
        val clearResult = ListUtils17.secondItem(synthesisOutputs) as ImageSynthesisResult?

        return SynthesisResultSet(blurredResult, clearResult, 12)
    }

    companion object {
        @JvmStatic
        fun deliverResult(taskContext: TaskContext3, callback: TaskCallback3) {
            val synthesisResult = taskContext.items.firstOrNull { it is SynthetiseResult }
                as? SynthetiseResult
            callback.complete(synthesisResult, true)
        }

        @JvmStatic
        fun toPublishModel(imageSynthesisResult: ImageSynthesisResult): PublishImageModel {
            return PublishImageModel(
                imageSynthesisResult.path,
                imageSynthesisResult.width,
                imageSynthesisResult.height,
                null,
                null,
                true
            )
        }

        @JvmStatic
        fun filterExistingResult(imageSynthesisResult: ImageSynthesisResult): ImageSynthesisResult? {
            if (imageSynthesisResult.path.length > 0 &&
                FileUtils5.fileExists(imageSynthesisResult.path)
            ) {
                return imageSynthesisResult
            }
            return null
        }
    }
}
