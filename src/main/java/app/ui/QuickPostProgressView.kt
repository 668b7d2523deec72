/*
 * Shows upload progress for queued post models as a circular bar with a percent label and up to
 * two preview images. postConfigModels is the ordered queue, progressMap holds each fragment id's
 * percentage, and pendingRunnables tracks callbacks posted to the main-thread handler so they can
 * be cancelled. Callers change the queue and then call updateProgress and updateImage, which read
 * only the first one or two models.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.data.PostConfigModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedList

class QuickPostProgressView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {

    companion object {
        private val logTag = "LiveQuickPostProgressView"
        private val durationProgressMap = mapOf(1000L to 30)
    }

    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    private val handler = BPEAHandler(Looper.getMainLooper())

    /**
     * Models whose progress and images are shown.
     */
    private val postConfigModels = LinkedList<PostConfigModel>()

    /**
     * fragmentId to progress
     */
    private val progressMap = mutableMapOf<String, Int>()

    /**
     * Runnables posted to [handler]
     */
    private val pendingRunnables = mutableMapOf<String, Runnable>()

    private val progressBar: CircularProgressView
    private val progressText: TuxTextView
    private val firstImage: SmartImageView
    private val imageGroup: View
    private val secondImage: SmartImageView

    private val maxCount = 2
    init {
        val inflater = ViewUtils5.layoutInflater(context)
        val view = ViewUtils5.inflate(inflater, R.layout.dl2, this, true)

        progressBar = view.findViewById(R.id.l7s)
        // Determinate mode makes the bar draw the value set by updateProgress.
        progressBar.setIndeterminate(false)
        progressText = view.findViewById(R.id.ydu)
        firstImage = view.findViewById(R.id.ky3)
        imageGroup = view.findViewById(R.id.bn1)
        secondImage = view.findViewById(R.id.kyc)

        val bottomBackground = view.findViewById<View>(R.id.bn0)
        bottomBackground.clipToOutline = true
        // The bottom background is clipped to the outline supplied by ShapeOutlineProvider.
        bottomBackground.setOutlineProvider(ShapeOutlineProvider(7))
    }

    /**
     * 移除并清空所有 model
     */
    fun removeAllPostConfigModel() {
        Logger26.i(logTag, "removeAllPostConfigModel")
        // Each tracked runnable is removed first, then every remaining callback and message on the
        // handler, so nothing posted earlier can run after the reset.
        pendingRunnables.values.forEach(handler::removeCallbacks)
        pendingRunnables.clear()
        handler.removeCallbacksAndMessages(null)
        postConfigModels.clear()
        progressMap.clear()
        // With the queue now empty, updateImage hides the view.
        updateImage()

    }

    /**
     * remove model 根据fragmentId
     */
    fun removePostConfigModelByFragmentId(fragmentId: String) {
        // Only the first model with a matching fragment id is removed; its progressMap entry
        // stays, and the display does not change until updateProgress or updateImage is called.
        val iterator = postConfigModels.iterator()
        while (iterator.hasNext()) {
            val postConfigModel = iterator.next()
            if (postConfigModel.getFragmentId() == fragmentId) {
                iterator.remove()
                break
            }
        }
    }

    /**
     * update progress
     */
    fun updateProgress() {
        // An empty queue, or a first model with no fragment id, leaves the bar and label as they
        // were.
        val postConfigModel = ListUtils17.firstOrNull(postConfigModels) ?: return
        val fragmentId = postConfigModel.getFragmentId() ?: return
        // A fragment with no recorded progress shows 0%; a stored 45 sets the bar to 45 and the
        // label to 45%.
        val progress = progressMap[fragmentId] ?: 0
        progressBar.setProgress(progress)
        progressText.setText("${progress}%")
    }

    /**
     * Hides the view when there is no model, otherwise shows one image
     * for a single model and two images for two models.
     */
    fun updateImage() {
        when {
            postConfigModels.isEmpty() -> {
                Logger26.i(logTag, "updateImage  empty")
                val previousVisibility = getVisibility()
                // Visibility 8 is GONE, and VisibilityAnimator receives the old and new values to
                // animate the change.
                setVisibility(8)
                VisibilityAnimator.animate(previousVisibility, 8, this)
            }

            else -> {
                val previousVisibility = getVisibility()
                setVisibility(0)
                VisibilityAnimator.animate(previousVisibility, 0, this)

                // A queue longer than two still shows the view but leaves the images as they were.
                when (postConfigModels.size) {
                    1 -> {
                        Logger26.i(logTag, "updateImage  size 1")
                        ViewUtils5.applyVisibility(0, firstImage)
                        ViewUtils5.applyVisibility(8, secondImage)
                        // For a single model the second image and the image group are hidden, and
                        // only the first preview loads.
                        ViewUtils5.updateVisibility(8, imageGroup)
                        ListUtils17.first(postConfigModels).publishImage?.let {
                            val request = ImageRequestFactory4.create(it)
                            request.targetView = firstImage
                            ViewUtils5.display(request)
                        }
                    }

                    2 -> {
                        Logger26.i(logTag, "updateImage  size 2")
                        ViewUtils5.applyVisibility(0, firstImage)
                        ViewUtils5.applyVisibility(0, secondImage)
                        ViewUtils5.updateVisibility(0, imageGroup)
                        ListUtils17.first(postConfigModels).publishImage?.let {
                            val request = ImageRequestFactory4.create(it)
                            request.targetView = firstImage
                            ViewUtils5.display(request)
                        }
                        // The second preview comes from the second queued model; when its
                        // publishImage is null, nothing is loaded into that view.
                        postConfigModels[1].publishImage?.let {
                            val request = ImageRequestFactory4.create(it)
                            request.targetView = secondImage
                            ViewUtils5.display(request)
                        }
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching cancels pending work the same way removeAllPostConfigModel does, but keeps the
        // queue and the recorded progress.
        pendingRunnables.values.forEach(handler::removeCallbacks)
        pendingRunnables.clear()
        handler.removeCallbacksAndMessages(null)
    }
}
