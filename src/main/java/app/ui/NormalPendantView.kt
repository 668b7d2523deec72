/*
 * A draggable pendant view that shows one of three faces from NormalPendant data: a large static
 * image, a looping Lottie animation with optional bottom text, or a small folded image. init
 * inflates one of three layouts, and every child view is looked up lazily by id in whichever
 * layout was attached. bindPendant copies the data into the URL, text, color and flag fields.
 * showLargePendant, resetToNormal and refreshView read those fields later, so before any bind they
 * work with empty URLs and default colors. showSmallPendant also animates the whole view to a
 * parent edge.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.touchpoint.api.model.NormalPendant
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.abs

class NormalPendantView(context: Context) : DraggablePendantView(context, null, 0) {

    /**
     * Resolved on first access, so these lookups must not run before init has inflated a layout.
     */
    private val smartImageView by lazy<DraweeImageView> {
        this.findViewById(R.id.ie7)
    }

    private val normalLottieView by lazy<PausableAnimationViewAlt> {
        this.findViewById(R.id.ie5)
    }

    val pendantBottomTextView by lazy<TuxTextView> {
        this.findViewById(R.id.ie6)
    }

    private val smallSmartImageView by lazy<DraweeImageView> {
        this.findViewById(R.id.ie8)
    }

    val closeView by lazy<ImageView> {
        this.findViewById(R.id.x7)
    }

    private val pendantLayout by lazy<View> {
        this.findViewById(R.id.ir_)
    }

    /**
     * The id depends on RTL direction, and init also rotates this view by 180 degrees under RTL.
     */
    private val arrowView by lazy<TuxIconView> {
        if (RtlUtils.isRtl()) {
            this.findViewById<TuxIconView>(R.id.ia)
        } else {
            this.findViewById<TuxIconView>(R.id.oh)
        }
    }

    val imageLayout by lazy {
        this.findViewById<FrameLayout>(R.id.iar)
    }

    val smallImageLayout by lazy {
        this.findViewById<FrameLayout>(R.id.ie9)
    }

    /**
     * Uses the same ConfigFlagI flag that chooses between the fwi and fwj layouts in init.
     */
    val longBubbleLayout by lazy {
        this.findViewById<View>(if (ConfigFlagI.isEnabled()) R.id.pb else R.id.pe)
    }

    val dp36 = 36f
    val dp38 = 38f
    val dp40 = 40f
    val dp92 = 92f

    val dp72 = 72f
    val dp74 = 74f
    val dp76 = 76f
    val dp80 = 80f
    val dp80Second = 80f

    val dp48 = 48f

    /**
     * Set by bindPendant. pendantPicUrl feeds showLargePendant and resetToNormal, and
     * pendantShrinkPicUrl feeds the folded branch of bindPendant.
     */
    var pendantPicUrl = ""
    var pendantShrinkPicUrl = ""
    var bottomText = ""
    /**
     * These hex defaults are parsed in refreshView, and bindPendant falls back to them when the
     * data omits a color.
     */
    var bottomTextBgColor = "#E75300"
    var bottomTextColor = "#FFFFFF"

    var normalPendantShown = true
    /**
     * When true, bindPendant shows the small image instead of the large or Lottie face.
     * resetToNormal clears it, and resetImagePadding acts only while it is set.
     */
    var staticPendantIsFold = false
    var pendantDisableClose = false
    var pendantVisible = false
    var imageLoaded = false
    /**
     * True only when the data has a non-empty lottieFileZip; it selects the Lottie branch in
     * bindPendant.
     */
    var lottieStatus = false
    var pendantData: Pendant? = null
    var subViewListener: CloseViewClickListener? = null
    var bubbleLayout: View? = null
    var titleView: TextView? = null
    var infoTextView: TextView? = null
    var infoLayout: View? = null
    var longBubbleView: View? = null

    /**
     * The gesture start point that each MOVE is measured against in onInterceptTouchEvent.
     */
    var touchDownX = 0f
    var touchDownY = 0f

    /**
     * Assigned once in init from the scaled system touch slop.
     */
    val touchSlop: Int

    /**
     * Only the width of the existing params changes. If imageLayout is null, params is null too
     * and nothing is applied.
     */
    private fun setImageLayoutWidth(value: Int) {
        val params = imageLayout?.layoutParams?.apply {
            this.width = value
        }
        imageLayout?.let {
            PlatformProxy.setFrameLayoutParams(it, params)
        }
    }

    /**
     * Custom logic applies only when ConfigFlagI is on. DOWN records the start and never
     * intercepts, so children still receive taps. For example, with an 8 px slop a move of dx 10
     * is intercepted, but dx 6 with dy 5 falls through to the superclass, as do unlisted actions.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ConfigFlagI.isEnabled()) {
            val x = ev.x
            val y = ev.y
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = x
                    touchDownY = y
                    return false
                }
                MotionEvent.ACTION_UP -> return false
                MotionEvent.ACTION_MOVE -> {
                    val dx = abs(x - touchDownX)
                    val dy = abs(y - touchDownY)
                    if (dx > touchSlop || dy > touchSlop) {
                        // Intercept once the move exceeds the touch slop on either axis.
                        return true
                    }
                }
                MotionEvent.ACTION_CANCEL -> return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * showLargePendant sets this to 1, and getNormalPendantSubType returns it.
     */
    var subType = 1

    /**
     * Null data gives empty URLs and text, the default colors, a closable pendant and no Lottie.
     * In that case the unfolded path loads the large image with an empty URL.
     */
    fun bindPendant(normalData: NormalPendant?, onLoad: (Boolean) -> Unit) {
        pendantPicUrl = normalData?.pendantPic ?: ""
        pendantShrinkPicUrl = normalData?.pendantShrinkPic ?: ""
        bottomText = normalData?.bottomText?.text ?: ""
        bottomTextBgColor = normalData?.bottomTextBgColor ?: "#E75300"
        bottomTextColor = normalData?.bottomText?.color ?: "#FFFFFF"
        pendantDisableClose = normalData?.pendantDisableClose ?: false

        lottieStatus = !normalData?.lottieFileZip.isNullOrEmpty()

        // Folded shows the shrink image. Unfolded without Lottie loads the large image. Unfolded
        // with Lottie loads the cached composition.
        if (!staticPendantIsFold) {
            if (!lottieStatus) {
                showLargePendant(onLoad)
            } else {
                // One listener wraps onLoad and receives success through the composition listener
                // or failure on a cache miss.
                val callback = PendantDismissListener(this, onLoad)
                try {
                    val activityId = normalData?.activityId ?: ""
                    val lottieMD5 = normalData?.lottieFileMd5 ?: ""
                    val lottieName = normalData?.lottieName ?: ""
                    val lottieResourceCache = LottieResourceCache()
                    // Both the cached file and its key must be non-null. If either is missing,
                    // callback.onFail() runs instead of a load.
                    val localFile = lottieResourceCache.getFile(activityId, lottieMD5, lottieName)
                    val cacheKey = lottieResourceCache.getKey(activityId, lottieMD5)

                    if (localFile != null && cacheKey != null) {
                        val normalLottieView = normalLottieView
                        try {
                            CompositionLoader.load(localFile, lottieName).run {
                                addListener(CompositionCallbackListener(normalLottieView, callback))
                                addFailureListener(CompositionFailureListener(6))
                            }
                        } catch (exception: Exception) {
                            PlatformProxy.printStackTrace(exception)
                        }
                    } else {
                        callback.onFail()
                    }
                } catch (exception: Exception) {
                }
            }
        } else {
            // Hides the large and Lottie faces before showing the small one, so only one face is
            // visible at a time.
            PlatformProxy.setImageViewVisibility(smartImageView, View.GONE)
            PlatformProxy.setLottieViewVisibility(normalLottieView, View.GONE)
            PlatformProxy.setTextViewVisibility(pendantBottomTextView, View.GONE)
            PlatformProxy.setImageViewVisibility(smallSmartImageView, View.VISIBLE)
            // Background invalidation is posted to TaskRunner. The safe cast skips null and
            // non-GradientDrawable backgrounds; the later copies of this block follow the same
            // rule.
            TaskRunner.execute {
                listOf(this.smallImageLayout?.background, this.smallSmartImageView.background).forEach {
                    (it as? GradientDrawable)?.invalidateSelf()
                }
            }
            IncentiveManagerHolder.INSTANCE.getTouchPointBridge()?.loadImage(pendantShrinkPicUrl, smallSmartImageView, PendantImageLoadCallback(this))
        }

        (IncentiveManagerHolder.INSTANCE.getCachedTask(0) as CloseViewBinder?)?.bindCloseView(closeView)
        // setOnClickListener replaces any earlier listener, so repeated binds do not stack close
        // handlers.
        PlatformProxy.setOnClickListener(closeView, View.OnClickListener {
            subViewListener?.onCloseViewClick(3)
        })
        background = null
    }

    /**
     * The text argument is used as the image URL for loadImage. Neither staticPendantIsFold nor
     * subType changes here.
     */
    fun showSmallPendant(text: String, isLtr: Boolean) {
        PlatformProxy.setImageViewVisibility(smartImageView, View.GONE)
        PlatformProxy.setLottieViewVisibility(normalLottieView, View.GONE)
        PlatformProxy.setTextViewVisibility(pendantBottomTextView, View.GONE)
        PlatformProxy.setImageViewVisibility(smallSmartImageView, View.VISIBLE)
        IncentiveManagerHolder.INSTANCE.getTouchPointBridge()?.loadImage(text, smallSmartImageView, PendantLoadCallback(this))
        TaskRunner.execute {
            listOf(this.smallImageLayout?.background, this.smallSmartImageView.background).forEach {
                (it as? GradientDrawable)?.invalidateSelf()
            }
        }

        // With no parent, nothing moves. When isLtr is true, x is the parent width minus 32 dp;
        // for example, 1080 px at density 3 gives 1080 - 96 = 984 px. y is kept, and the move
        // lasts 200 ms.
        if (parent != null) {
            val parentView = parent as View
            // Snap to the left or the right edge of the parent.
            val targetX = if (!isLtr) {
                ScreenUtils10.dpToPx(-8f, context)
            } else {
                parentView.width - ScreenUtils10.dpToPx(32f, context)
            }
            animate()
                .setListener(PendantAnimatorListener())
                .x(targetX)
                .y(y)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(200)
                .start()
        }
    }

    /**
     * Sets pendantLayout's width in dp. Inside a FrameLayout, the top margin becomes the status
     * bar height plus 80 dp on large screens or 70 dp otherwise; a 24 dp status bar on a phone
     * gives 94 dp. Reassigning layoutParams makes the margin take effect.
     */
    fun setPendantWidth(value: Float) {
        val statusBarDp = ScreenUtils10.pxToDp(ScreenUtils10.getStatusBarHeight(context) + 0f, context)
        val topMarginDp = if (ScreenSizeChecker.isLargeScreen(context)) 80 else 70
        val targetMarginDp = statusBarDp + topMarginDp
        val response = pendantLayout.layoutParams
        response.width = ScreenUtils10.dpToPx(value, context).toInt()
        PlatformProxy.setViewLayoutParams(pendantLayout, response)
        val ownLayoutParams = layoutParams
        if (ownLayoutParams is FrameLayout.LayoutParams) {
            ownLayoutParams.topMargin = ScreenUtils10.dpToPx(targetMarginDp.toFloat(), context).toInt()
        }
        LayoutHelper.prepareLayout(this)
        layoutParams = ownLayoutParams
    }

    /**
     * Both dp values are converted and truncated to whole pixels, and only pendantLayout changes,
     * not this view's margins.
     */
    fun setPendantSize(width: Float, height: Float) {
        val params = pendantLayout.layoutParams
        params.height = ScreenUtils10.dpToPx(height, context).toInt()
        params.width = ScreenUtils10.dpToPx(width, context).toInt()
        PlatformProxy.setViewLayoutParams(pendantLayout, params)
    }

    fun getNormalPendantSubType() = subType

    /**
     * onLoad travels only inside BubbleBackgroundLoadCallback. If getTouchPointBridge returns
     * null, nothing loads and onLoad is never invoked here.
     */
    fun showLargePendant(onLoad: (Boolean) -> Unit) {
        subType = 1
        normalPendantShown = true

        PlatformProxy.setImageViewVisibility(smartImageView, View.VISIBLE)
        PlatformProxy.setImageViewVisibility(smallSmartImageView, View.GONE)
        PlatformProxy.setLottieViewVisibility(normalLottieView, View.GONE)
        PlatformProxy.setTextViewVisibility(pendantBottomTextView, View.GONE)
        TaskRunner.execute {
            listOf(this.imageLayout?.background, this.smartImageView.background).forEach {
                (it as? GradientDrawable)?.invalidateSelf()
            }
        }
        IncentiveManagerHolder.INSTANCE.getTouchPointBridge()?.loadImage(pendantPicUrl, smartImageView, BubbleBackgroundLoadCallback(this, onLoad))
    }

    /**
     * Unfolds and re-enables dragging, then loads the large image as showLargePendant does. It
     * uses CloseViewCallback and leaves subType and normalPendantShown untouched.
     */
    fun resetToNormal() {
        canDrag = true
        staticPendantIsFold = false

        PlatformProxy.setImageViewVisibility(smartImageView, View.VISIBLE)
        PlatformProxy.setImageViewVisibility(smallSmartImageView, View.GONE)
        PlatformProxy.setLottieViewVisibility(normalLottieView, View.GONE)
        PlatformProxy.setTextViewVisibility(pendantBottomTextView, View.GONE)
        TaskRunner.execute {
            listOf(this.imageLayout?.background, this.smartImageView.background).forEach {
                (it as? GradientDrawable)?.invalidateSelf()
            }
        }

        IncentiveManagerHolder.INSTANCE.getTouchPointBridge()?.loadImage(pendantPicUrl, smartImageView, CloseViewCallback(this))
    }

    /**
     * Only while folded: narrows imageLayout to 24 dp and strips its padding. Unfolded pendants
     * are left as they are.
     */
    fun resetImagePadding() {
        if (staticPendantIsFold) {
            setImageLayoutWidth(DimensionUtils2.toPixels(DpConverter2.dp(24)))
            imageLayout?.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Does nothing unless the view is VISIBLE. Otherwise it swaps to the Lottie face, styles the
     * bottom text only when bottomText is non-empty, and shows the close view unless
     * pendantDisableClose is set.
     */
    fun refreshView() {
        if (visibility == View.VISIBLE) {
            PlatformProxy.setImageViewVisibility(smartImageView, View.GONE)
            PlatformProxy.setImageViewVisibility(smallSmartImageView, View.GONE)
            PlatformProxy.setLottieViewVisibility(normalLottieView, View.VISIBLE)

            if (bottomText.isNotEmpty()) {
                PlatformProxy.setTextViewVisibility(pendantBottomTextView, View.VISIBLE)
                pendantBottomTextView.text = bottomText
                pendantBottomTextView.setTextColor(ColorParser6.parseColor(bottomTextColor))
                // GradientDrawable caps the radius at half the shorter side, so 90 dp fully rounds
                // both ends of the text background.
                pendantBottomTextView.background = GradientDrawableBuilder().apply {
                    defaultColor = ColorParser6.parseColor(bottomTextBgColor)
                    cornerRadius = DpConverter2.dp(90).toFloat()
                }.build(context)
            }

            TaskRunner.execute {
                listOf(this.imageLayout?.background, this.smartImageView.background).forEach {
                    (it as? GradientDrawable)?.invalidateSelf()
                }
            }
            // Repeating Int.MAX_VALUE times keeps the animation looping for the life of the view.
            LottieViewHelper.playRepeated(normalLottieView, Int.MAX_VALUE)
            PlatformProxy.setViewVisibility(if (!pendantDisableClose) View.VISIBLE else View.GONE, closeView)
        }
    }

    fun setCloseViewStatus(visible: Boolean) {
        PlatformProxy.setViewVisibility(if (visible) View.VISIBLE else View.GONE, closeView)
    }

    /**
     * When LevelInRange.isSettingInRange() is true, ConfigFlagI chooses fwi or fwj; otherwise fwh
     * is used. This block runs after all the property initializers above, and it must assign
     * touchSlop, which has no initializer.
     */
    init {
        if (LevelInRange.isSettingInRange()) {
            val layoutResId = if (ConfigFlagI.isEnabled()) {
                R.layout.fwi
            } else {
                R.layout.fwj
            }
            PlatformProxy.inflate(PlatformProxy.getLayoutInflater(context), layoutResId, this, true)
        } else {
            PlatformProxy.inflate(PlatformProxy.getLayoutInflater(context), R.layout.fwh, this, true)
        }

        // Under RTL, arrowView already resolves to the RTL id, and the 180-degree rotation flips
        // its direction.
        if (RtlUtils.isRtl()) {
            PlatformProxy.setRotation(arrowView, 180f)
        }

        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }


    companion object {
        /**
         * Reports pendant 1 from TouchPointManager with its id and its typeId converted by toInt,
         * or -1 when typeId is null. Nothing is reported when that pendant is absent.
         */
        @JvmStatic
        fun reportShow(eventType: Int) {
            TouchPointManager3.instance.let {
                TouchPointManager.getInstance().getPendant(1)?.let {
                    BubbleHelper.report(eventType, it.id, (it.typeId?.toInt() ?: -1), 1, "")
                }
            }
        }
    }
}
