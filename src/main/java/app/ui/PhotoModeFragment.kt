/*
 * Shows the first image of the media's photo-mode list in imageView, sized to imageWidth by
 * imageHeight, and places nextImageView one image width to the side. A single main-looper handler
 * carries two tasks: resetTask sets currentIndex to 0 and reloads the image, and hideTask hides
 * the controls. Becoming invisible, dragging and destroying the view clear the handler. Becoming
 * visible or releasing a drag re-arms the hide timer. ImageLoadListener10 calls scheduleAutoHide
 * after every successful load that is not the first draw.
 */
package app.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.tiktok.lite.R

class PhotoModeFragment : BaseMediaFragment() {

    var imageView: SmartImageView? = null
    var nextImageView: SmartImageView? = null
    var currentIndex: Int = 0
    /**
     * After onActivityCreated this is never below 1, even when the image list is missing.
     */
    var imageCount: Int = 1
    /**
     * Lazy, so the context is read on first use instead of at construction, when requireContext
     * would throw.
     */
    val isRtl by lazy { requireContext().isRtl() }

    val handler = BPEAHandler(Looper.getMainLooper())
    /**
     * Reloads as a non-first draw, so a failure of this load is never reported.
     */
    val resetTask = Runnable {
        currentIndex = 0
        loadImage(false)
    }
    val hideTask = Runnable { setControlsVisible(false) }

    override fun getUrl(): String {
        val images =
            media?.photoModeImageInfo?.imageList ?: return ""
        // Returns an empty string when there is no media, no list, an empty list or no first URL.
        val imageUrls = images.getOrNull(0) ?: return ""
        return imageUrls.displayImageNoWatermark?.urlList?.getOrNull(0) ?: ""
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        imageCount = media?.photoModeImageInfo?.imageList?.size ?: 0
        // A missing or empty list gives 0, which becomes 1; a list of 3 stays 3.
        imageCount = imageCount.coerceAtLeast(1)

        imageView = findViewById(R.id.l_s) as SmartImageView?
        nextImageView = findViewById(R.id.l_t) as SmartImageView?
        nextImageView?.setBackgroundColor(Color.BLACK)
        super.onActivityCreated(savedInstanceState)
        // Passes the slide offset to setViewAlpha: with imageWidth 1080 that is 1080, or -1080 in
        // RTL.
        nextImageView?.setViewAlpha(getSlideOffset())
        setControlsVisible(true)
        loadImage(true)
        // One second after the first-draw request, the image is reloaded from index 0.
        postDelayedTask(1000L, handler, resetTask)
    }

    override fun getDefaultPosition(): Int? = null

    fun getSlideOffset(): Float = when {
        isRtl -> -imageWidth.toFloat()
        else -> imageWidth.toFloat()
    }

    /**
     * Always loads list entry 0, whatever currentIndex holds. It returns without a request if the
     * media, list, first entry or URL is missing.
     */
    fun loadImage(isFirstDraw: Boolean) {
        val media = media ?: return

        val imageList = media.photoModeImageInfo?.imageList ?: return
        val displayPhoto = imageList.getOrNull(0)?.displayImageNoWatermark ?: return
        val url = displayPhoto.urlList?.getOrNull(0) ?: return

        val request = ImageRequestFactory.fromUrl(url)
        request.overrideWidth = imageWidth
        request.overrideHeight = imageHeight
        request.target = imageView
        request.scaleType = ImageScaleType.FIT_CENTER
        // The flag decides whether the listener reports failure or re-arms auto-hide.
        request.loadSafelyWithCallback(ImageLoadListener10(this, isFirstDraw))
    }

    override fun onVisibleChanged(isVisible: Boolean) {
        super.onVisibleChanged(isVisible)
        if (!isVisible) {
            // A null token removes every pending callback, so both resetTask and hideTask are
            // dropped.
            handler.removeCallbacksAndMessages(null)
            currentIndex = 0
            loadImage(false)
            // Runs resetTask directly on the calling thread instead of posting it.
            resetTask.run()
            imageView?.setViewAlpha(0f)
            nextImageView?.setViewAlpha(getSlideOffset())
        } else {
            //resume timer
            scheduleAutoHide()
        }
    }

    fun scheduleAutoHide() {
        //auto hide timer
        handler.removeCallbacks(hideTask)
        postDelayedTask(2000L, handler, hideTask)
    }

    override fun onStateChanged(isDragging: Boolean) {
        super.onStateChanged(isDragging)
        if (isDragging) {
            // Dragging cancels both tasks, so the controls keep their state until release.
            handler.removeCallbacksAndMessages(null)
        } else {
            // On release the image goes back to index 0 and the 2 s hide timer starts again.
            resetTask.run()
            scheduleAutoHide()
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup? {
        return inflateLayout(inflater, R.layout.evk, container, false) as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears pending tasks so neither one reloads or toggles controls after the view is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun getMediaType(): String = "image"
}
