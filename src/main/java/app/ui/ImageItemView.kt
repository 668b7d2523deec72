/*
 * Shows one image with an optional circular upload-progress overlay and a percent label, all
 * inside an inflated layout. bindImage picks a single source from the BaseImage and hands it to
 * loadImage, which sends a load request for the image view. applyCoverParams sets the view's size,
 * corner rounding and border. updateUploadState shows or hides the overlay and animates the ring
 * from the last shown value to the new one. A touch listener saves each touch point, so the
 * long-click callback can report where the press happened.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.tiktok.lite.R
import java.text.NumberFormat
import kotlin.math.max

class ImageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * All four views are nullable because findViewById may not find them in the inflated layout,
     * so every use is null-guarded.
     */
    private val imageView: SmartImageView?
    private val progressContainer: FrameLayout?
    private val progressView: CircularProgressView3?
    private val progressText: TuxTextView?
    var onClickListener: (() -> Unit)? = null
    var onLongClickListener: ((x: Float, y: Float) -> Unit)? = null
    /**
     * Last touch position in the image view's coordinates, updated on every touch before the click
     * and long-click handlers run.
     */
    var offsetX = 0f
    var offsetY = 0f
    /**
     * The image from the last bindImage call, or null after a null argument.
     */
    var image: BaseImage? = null
        private set
    private var progressAnimator: ValueAnimator? = null
    /**
     * The value the ring currently shows, used as the start of the next animation and reset to 0
     * when the overlay is hidden.
     */
    private var displayedProgress = 0f
    /**
     * Formats 0 with the default locale's percent format and checks it for a space; for a locale
     * that writes "0 %", 45 becomes "45 %", otherwise "45%".
     */
    private val percentSeparator: String =
        if (NumberFormat.getPercentInstance().format(0L).indexOf(' ') == -1) "" else " "

    // Formats the upload progress as percent text, keeping the locale's space before '%'.
    private fun getProgressText(progress: Int): String {
        val nf = NumberFormat.getInstance()
        val sb = StringBuilder(5)
        sb.append(nf.format(progress.toLong()))
        sb.append(percentSeparator)
        sb.append('%')
        return sb.toString()
    }

    init {
        ViewHelpers.inflateLayout(
            R.layout.fri,
            ViewHelpers.getLayoutInflater(context),
            this
        )
        imageView = findViewById<SmartImageView>(R.id.wj5)?.apply {
            // Returning false lets the event go on to click and long-click handling after the
            // position is saved.
            setOnTouchListener { _, event ->
                offsetX = event.x
                offsetY = event.y
                false
            }
            ViewHelpers.setClickListener(this, View.OnClickListener { onClickListener?.invoke() })
            // The config is checked only once, at construction, so a later change does not add or
            // remove the long-click listener.
            if (LongClickConfig.isLongClickEnabled()) {
                setOnLongClickListener {
                    onLongClickListener?.invoke(offsetX, offsetY)
                    // Returning false leaves the long click unconsumed, so the view may still
                    // deliver a click when the finger lifts.
                    false
                }
            }
        }
        progressContainer = findViewById(R.id.wld)
        progressView = findViewById(R.id.wlf)
        progressText = findViewById(R.id.wle)
    }

    fun updateUploadState(image: BaseImage) {
        // Any status other than 1 or 2 hides the overlay. Listeners are removed before cancelling,
        // so the stopped animator cannot write displayedProgress back above zero.
        if (image.uploadStatus != 1 && image.uploadStatus != 2) {
            progressContainer?.let { ViewHelpers.setViewVisibility(View.GONE, it) }
            progressView?.let { ViewHelpers.setProgressVisibility(it, View.GONE) }
            progressText?.let { ViewHelpers.setTextVisibility(it, View.GONE) }
            displayedProgress = 0f
            progressAnimator?.removeAllUpdateListeners()
            progressAnimator?.cancel()
        } else {
            progressContainer?.let { ViewHelpers.setViewVisibility(View.VISIBLE, it) }
            progressView?.let { ViewHelpers.setProgressVisibility(it, View.VISIBLE) }
            progressView?.apply {
                val raw = image.uploadProgress?.toFloat() ?: 0f
                val animator = ValueAnimator.ofFloat(displayedProgress, raw).apply {
                    // Duration in milliseconds equals the rise, so going from 20 to 65 animates
                    // over 45 ms; a drop gives 0 ms and the ring jumps straight to the new value.
                    duration = max(raw - displayedProgress, 0f).toLong()
                    addUpdateListener {
                        displayedProgress = it.animatedValue as Float
                        setProgress(displayedProgress)
                    }
                }
                animator.start()
                progressAnimator = animator
            }
            // The label shows the target value at once while the ring is still animating toward
            // it.
            progressText?.text = getProgressText((image.uploadProgress ?: 0L).toInt())
            progressText?.let { ViewHelpers.setTextVisibility(it, View.VISIBLE) }
        }
    }

    /**
     * In right-to-left layouts the left and right radii are swapped, so a topLeftCornerRadius of 8
     * with the others at 0 rounds the top-right corner, the leading side.
     */
    fun applyCoverParams(coverParams: ImageCoverParams) {
        imageView?.apply {
            ViewHelpers.applyLayoutParams(this, SizeParams(coverParams.width, coverParams.height))
            hierarchy?.setRoundingParams(
                if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                    CornerRounding().apply {
                        setCornersRadii(
                            coverParams.topRightCornerRadius,
                            coverParams.topLeftCornerRadius,
                            coverParams.bottomLeftCornerRadius,
                            coverParams.bottomRightCornerRadius
                        )
                        // If the theme attribute does not resolve, the border color falls back to
                        // 0.
                        val borderColor = ThemeResolver.resolveInteger(R.attr.zb, context) ?: 0
                        setBorder(UnitConverter.dpToPx(0.5), borderColor)
                    }
                } else {
                    CornerRounding().apply {
                        setCornersRadii(
                            coverParams.topLeftCornerRadius,
                            coverParams.topRightCornerRadius,
                            coverParams.bottomRightCornerRadius,
                            coverParams.bottomLeftCornerRadius
                        )
                        val borderColor = ThemeResolver.resolveInteger(R.attr.zb, context) ?: 0
                        setBorder(UnitConverter.dpToPx(0.5), borderColor)
                    }
                }
            )
        }
    }

    fun bindImage(image: BaseImage?, tag: Map<String, String>?) {
        // The field is cleared first, so a null argument leaves no stale image behind.
        this.image = null
        val image = image ?: return
        this.image = image
        val localCachePath = image.localCachePath
        val uri = image.uri
        when {
            // priority urlList > localCachePath > uri
            image.urlList.isNotEmpty() -> loadImage(null, null, image.urlList, tag)
            // localCachePath is used only when isRemoteUrl accepts it; if no branch matches, no
            // request is sent and the view is not cleared.
            localCachePath != null && ImageSourceUtils.isRemoteUrl(localCachePath) -> loadImage(null, localCachePath, null, tag)
            uri != null && ImageSourceUtils.isLocalUri(uri) -> loadImage(UriProtector.parse(uri), null, null, tag)
            uri != null && ImageSourceUtils.isRemoteUrl(uri) -> loadImage(null, uri, null, tag)
        }
    }

    private fun loadImage(
        uri: Uri? = null,
        path: String? = null,
        urlList: List<String>? = null,
        tag: Map<String, String>?
    ) {
        // loadImage reads the view's current width and height, so a request sent before layout
        // carries whatever size the view has at that moment.
        val target = imageView ?: return
        when {
            uri != null -> ViewHelpers.submit(ImageRequestFactory4.fromUri(uri).apply {
                setCallerTag("TakoImageItemView")
                width = target.width
                height = target.height
                imageDecoder = TakoPerfImageMonitor("image_item", tag)
                targetView = target
            })
            // Reached only when uri is null and path is non-empty; it loads the path as a local
            // file.
            TextChecks.isNotEmpty(path) -> ViewHelpers.submit(ImageRequestFactory4.fromLocalFile(LocalFile(path)).apply {
                setCallerTag("TakoImageItemView")
                width = target.width
                height = target.height
                imageDecoder = TakoPerfImageMonitor("image_item", tag)
                targetView = target
            })
            // Unlike the other two branches, this request sets no targetView, so the view is
            // updated only when onCacheHit delivers a bitmap.
            !urlList.isNullOrEmpty() -> ImageUrlModel2(urlList).let {
                ViewHelpers.submit(ImageRequestFactory4.fromUrlList(it).apply {
                    setCallerTag("TakoImageItemView")
                    width = target.width
                    height = target.height
                    imageDecoder = TakoPerfImageMonitor("image_item", tag)
                    setCallback(object : BitmapCallback5 {
                        override fun onCacheHit(bitmap: Bitmap?) {
                            target.setImageBitmap(bitmap)
                        }
                    })
                })
            }
        }
    }
}
