/*
 * Runs an image crop screen: it loads a local image into a preview ImageView, draws a crop frame
 * over it through a shared painter, and lists crop ratios in a horizontal thumbnail list.
 * onViewCreated builds the scene layout, configures the crop view, wires the done and close
 * buttons to exit(), registers PreviewTouchListener with the gesture service and subscribes to
 * state events for loading, overlay changes and back navigation. The touch listener calls
 * dimOverlay() while a gesture runs and scheduleFade() after release. Both of these share one
 * handler and one animator, so each call cancels whatever the previous call scheduled. The
 * listener also sets and clears the interactive and pendingChange flags that hasPendingChange()
 * reads.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.SafeHandler
import com.ss.android.ugc.aweme.image.thumbnail.CenterLinearLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import kotlin.math.min

class CropFragment3(

) : BaseFragment2<CropSceneStates, CropSceneActions>() {

     var overlayView: View? = null
     var closeIcon: TuxIconView? = null
     var bottomBar: View? = null
     var thumbnailList: RecyclerView? = null
     var isScrolling: Boolean = false
     var minScale: Float = 0f
     /**
      * PreviewTouchListener.onUp reads this value: at 0, the initial value, a release only fits
      * the image to the crop frame; any other value feeds CropGeometry.rotatedCorners and
      * RectUtils3.transformedRect.
      */
     var currentScale: Float = 0f
     var scaleAnimator: ValueAnimator? = null
     var isDragging: Boolean = false
     /**
      * Set to true by a drag in PreviewTouchListener and cleared when a fit or release finishes.
      */
     var pendingChange : Boolean = false
     /**
      * These lookups resolve on first read and keep the view they find, so they must not be read
      * before the layout is inflated.
      */
     val topBarViewLazy: Lazy<View> = lazy { findViewById(R.id.bcr) }
     val backgroundLazy: Lazy<View> = lazy { findViewById(R.id.ngc) }
     val tipViewLazy: Lazy<View?> = lazy { findViewById(R.id.dr1) }

    val cropViewLazy : Lazy<CropView2> = lazy { findViewById(R.id.euh) }

    /**
     * PreviewTouchListener.onScale uses this region's rect to compare the image size against the
     * crop frame.
     */
    val cropRegionLazy : Lazy<CropRegion> = lazy { CropRegion(getCropView()) }
    val closeButtonLazy : Lazy<View> = lazy { findViewById(R.id.t2c) }

    val doneButtonLazy : Lazy<View> = lazy { findViewById(R.id.t2h) }

    val previewImageLazy : Lazy<ImageView> = lazy { findViewById(R.id.strm) }

    /**
     * False while fitImageToCrop's animation or a drag is in progress; hasPendingChange reports
     * true during that time.
     */
    var interactive : Boolean = true

    var selectedIndex : Int = -1

    /**
     * loadImage compares the source path against its defaultKey, and a matching path counts as a
     * load failure.
     */
    val stateHolder = CropRatioInfo(0)

    val screenWidthLazy : Lazy<Int> = lazy { ScreenSizeUtils2.getScreenSize(mActivity).first }
    val screenHeightLazy : Lazy<Int> = lazy { ScreenSizeUtils2.getScreenSize(mActivity).second }
    val cropPainterLazy : Lazy<CropOverlayDrawable> = lazy {
        CropOverlayDrawable()
    }
    /**
     * previewWidth caps the configured value at 1920; for example, 2560 gives 1920 and 1080 stays
     * 1080.
     */
    companion object{
        private val sampleIndex = ImageScaleConfig.sampleIndex
        private val configKeyI = ImageScaleConfig.configKeyI.value
        private val previewWidth = min(1920, configKeyI)
    }

    val thumbnailAdapterLazy : Lazy<CropAdapter> = lazy { CropAdapter() }

    /**
     * Falls back to a padding of 0 when the container is missing. The crop config's topMargin adds
     * 24dp and 44dp on top of this value, so with zero padding the frame starts 24+44+44 = 112dp
     * down.
     */
    val topOffsetLazy : Lazy<Int> = lazy { (44.dp.toPx() + (findViewById<ViewGroup>(R.id.t3v)?.paddingTop ?: 0)) }

    /**
     * Each frame applies the same alpha-derived color to the painter overlay and to the
     * background, then invalidates the crop view so the painter redraws. It runs from 0.5, the
     * level dimOverlay sets, up to fully opaque.
     */
    val fadeAnimator: ValueAnimator = ValueAnimator.ofFloat(0.5f, 1.0f).apply {
        duration = 150
        addUpdateListener {
            val alpha = it.animatedValue as Float
            getCropPainter().overlayColor = AlignIcons.alphaToColor(alpha)
            getBackgroundView().setBackgroundColor(AlignIcons.alphaToColor(alpha))
            cropViewLazy.value.invalidate()
        }
    }

    /**
     * scheduleFade and dimOverlay both clear every pending callback on this handler before acting,
     * so the most recent call decides the overlay state.
     */
    val handler = SafeHandler(this)

    /**
     * After a release, the grid disappears at 50ms and the 150ms fade starts at 150ms. A second
     * call within that window restarts both timers, and a dimOverlay call cancels them.
     */
    fun scheduleFade() {
        handler.removeCallbacksAndMessages(null)
        fadeAnimator.cancel()
        handler.postDelayed({ getCropPainter().showGrid = false }, 50L)
        handler.postDelayed({ fadeAnimator.start() }, 150L)
    }


    fun getBackgroundView() = backgroundLazy.value
    fun getScreenWidth() = screenWidthLazy.value
    fun getScreenHeight() = screenHeightLazy.value

    val previewTouchListener : PreviewTouchListener = PreviewTouchListener(this)



    /**
     * The first matching flag wins, so when both slider flags are set the height is 222dp, not
     * 226dp. With neither flag set it is 158dp. The result becomes the single item height passed
     * to the scene builder.
     */
    fun buildIconConfig(): IconConfig {
        val height = when {
            state.value.enableShowSlider -> 222.dp.toPx()
            state.value.enableShowSliderDefault -> 226.dp.toPx()
            else -> 158.dp.toPx()
        }
        val config = IconConfig()
        config.value = height
        return config
    }


    fun getCropView() = cropViewLazy.value
    fun getThumbnailAdapter() = thumbnailAdapterLazy.value
    fun getPreviewImage() = previewImageLazy.value
    fun getCropPainter() = cropPainterLazy.value


    fun hasPendingChange(): Boolean {
        return !interactive || pendingChange
    }

    /**
     * Does nothing when the image rect already contains the crop rect. Otherwise CropTransformUtil
     * computes a target matrix and the image is animated to it from a copy of its current matrix.
     */
    fun fitImageToCrop() {
        val cropRect = RectF(getCropView().getRect())
        val src = RectUtils3.imageRect(getPreviewImage())

        if (src.contains(cropRect)) return

        val target = CropTransformUtil.transformMatrix(getPreviewImage().imageMatrix, src, cropRect)

        val inv = Matrix()
        getPreviewImage().imageMatrix.invert(inv)

        val delta = Matrix()
        delta.setConcat(target, inv)
        CropTransformUtil.normalizeMatrix(delta)

        // Stays false until the animation's onEnd, which also clears pendingChange.
        interactive = false

        MatrixAnimator.animateMatrix(
            view = getPreviewImage(),
            startMatrix = Matrix(getPreviewImage().imageMatrix),
            endMatrix = target,
            duration = 0,
            onEnd = {
                interactive = true
                pendingChange = false
            }
        )
    }

    /**
     * Does nothing unless both visibility flags are true; both flags start true.
     */
    fun showChrome() {
        if (!viewsVisible || !chromeVisible) return
        ViewVisibilityUtils.show(getPreviewImage())
        ViewVisibilityUtils.show(topBarViewLazy.value)
        ViewVisibilityUtils.show(getCropView())
    }

    /**
     * The immediate counterpart to scheduleFade. It cancels the pending grid and fade steps, turns
     * the grid on and sets the overlay and background to the 0.5 level that fadeAnimator starts
     * from.
     */
    fun dimOverlay() {
        handler.removeCallbacksAndMessages(null)
        fadeAnimator.cancel()
        getCropPainter().showGrid = true
        getCropPainter().overlayColor = AlignIcons.alphaToColor(0.5f)
        getBackgroundView().setBackgroundColor(AlignIcons.alphaToColor(0.5f))
        cropViewLazy.value.invalidate()
    }

    /**
     * The view check makes the method a no-op once the view is gone. An empty path, or one equal
     * to stateHolder.defaultKey, calls onFailure. A null path that is not equal to defaultKey
     * returns without calling onFailure.
     */
    fun loadImage(
        sourcePath: String?,
        onFailure: () -> Unit,
    ) {
        mView ?: return

        if (sourcePath?.isEmpty() == true || sourcePath == stateHolder.defaultKey) {
            onFailure()
            return
        }
        if(sourcePath == null){
            return
        }
        // The decode is bounded by the screen size and requested as ARGB_8888.
        val width = ScreenSizeUtils2.getScreenSize(mActivity).first
        val height = ScreenSizeUtils2.getScreenSize(mActivity).second

        // A null bitmap calls onFailure (the show-event observer passes one that finishes the
        // scene); otherwise the bitmap replaces the preview's content.
        val onResult: (Bitmap?) -> Unit = { bitmap ->
            if (bitmap == null) {
                onFailure()
            } else {
                getPreviewImage().setImageBitmap(bitmap)
            }
        }

        ImageRequestFactory4
            .fromLocalFile(LocalFile(sourcePath))
            .apply {

                autoRotate = true
                bitmapConfig = Bitmap.Config.ARGB_8888

                overrideWidth = width
                overrideHeight = height
            }.prefetchWithListener(BitmapCallback19(onResult, 2))
    }

    var viewsVisible: Boolean = true
    var chromeVisible: Boolean = true

    /**
     * Hides the preview, top bar and crop view first. It then fires onExitAnimStart, hides the
     * close icon and slides the background down by its own height.
     */
    fun exit() {
        ViewVisibilityUtils.gone(getPreviewImage())
        ViewVisibilityUtils.gone(topBarViewLazy.value)
        ViewVisibilityUtils.gone(getCropView())
        val view = getBackgroundView()


        actions.onExitAnimStart.invoke()
        ViewVisibilityUtils.hide(closeIcon)

        view.slideOut(
            duration = 0L,
            translation = getBackgroundView().getHeight().toFloat(),
            interpolator = InterpolatorFactory3.createInterpolator(),
            onEnd = {
            },
        )
    }

    /**
     * The inflated root is cast to ViewGroup, so the layout's root must be a ViewGroup or the cast
     * throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        this.setTheme(R.style.x2)
        return inflateView(inflater, R.layout.ers, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            
        var bottomViewContainer = findViewById<ViewGroup>(R.id.t3v)
        var sceneContext = requireSceneContext()

       // The top and bottom views are inflated with the container as parent but are not attached
       // to it; the builder receives them and a single item sized by buildIconConfig.
       var sceneBuilder = SceneBuilder(sceneContext).apply {
            fullScreen = true
            navBarMode = NavBarStyle.NO_NAV_BAR
            topView = inflateView(sceneContext.wrapContext(), R.layout.d73, bottomViewContainer, false)
        var iconConfig = buildIconConfig()
           items = listOf(ItemInfo2(iconConfig.value, 2))
            bottomView = inflateView(sceneContext.wrapContext(), R.layout.d72, bottomViewContainer, false)
        }

       var previewHost = PreviewHost(
            builder = sceneBuilder,
       )

        if (bottomViewContainer != null) {
            // -1 is MATCH_PARENT for both width and height. The host is added only when the
            // container exists.
            bottomViewContainer.addView(previewHost, -1, -1)
        }
        
        overlayView = findViewById<View>(R.id.euh)
        
        getBackgroundView().setOnTouchListener(ConsumeTouchListener29)
        
        // The background starts fully opaque and hidden; dimOverlay and fadeAnimator change its
        // color later.
        getBackgroundView().setBackgroundColor(AlignIcons.alphaToColor(1.0f))

        ViewVisibilityUtils.hide(findViewById<View>(R.id.ngc))
        
        bottomBar = findViewById<View>(R.id.s3m)
        thumbnailList = findViewById<RecyclerView>(R.id.s3n)

        // Uses the same view id as the crop view. Returning false lets the crop view handle its touches.
        overlayView?.setOnTouchListener { _, _ ->
            false
        }

        val cropView: CropView2 = getCropView()

        // Done and close both run exit(); close also reports the click to CropSceneMonitor.
        val doneButtonLazyValue: View = doneButtonLazy.value
        doneButtonLazyValue.bindClick {
            exit()
        }

        val closeButtonLazyValue: View = closeButtonLazy.value
        closeButtonLazyValue.bindClick {
            exit()
            CropSceneMonitor.onCloseClick()
        }

        // Both slider flags give a 24dp bottom margin and neither gives 32dp; side offsets and
        // paddings are symmetric.
        cropView.setCropViewConfig(
            CropViewConfig().apply {
                startOffset = 27.dp.toPx()
                endOffset = 27.dp.toPx()
                topMargin = (24.dp.toPx() + 44.dp.toPx() + topOffsetLazy.value)
                bottomMargin = when {
                    state.value.enableShowSlider -> 24.dp.toPx()
                    state.value.enableShowSliderDefault -> 24.dp.toPx()
                    else -> 32.dp.toPx()
                }
                startPadding = 72.dp.toPx()
                endPadding = 72.dp.toPx()
                durationShort = 150L
                durationLong = 300L
                interpolator = InterpolatorFactory3.createInterpolator()
            },
        )

        // The crop view draws with the same painter that fadeAnimator and dimOverlay recolor, so
        // their changes appear after invalidate.
        cropView.setPainter(getCropPainter())

        cropView.setCropListener(CropViewListener(
                cropView,
                this))

        ViewVisibilityUtils.show(cropView)
        thumbnailList?.apply {
            setHasFixedSize(true)
            layoutManager = CenterLinearLayoutManager(context)
            adapter = getThumbnailAdapter()
        }

        val thumbnailAdapter = getThumbnailAdapter()
        // The adapter's items are replaced with a fresh copy of the ratio list, so the whole data
        // set is reported as changed.
        thumbnailAdapter.items = ArrayList(RatioListProvider.provideRatios())
        thumbnailAdapter.notifyDataSetChanged()
        thumbnailAdapter.ratioListener = CropRatioListener(
            this
        )
        // Unlike the done and close buttons, tapping this icon finishes the scene directly without
        // exit()'s hide and slide.
        closeIcon = findViewById<TuxIconView?>(R.id.t43)
        closeIcon?.let {
            it.bindTap {
                mSceneNavigator.finish()
                CropSceneMonitor.onCloseClick()
            }
        }


        // If gestureService is null, no preview gesture listener is registered.
        state.value.gestureService?.registerGesture(
            GestureInteractItem(0,
                previewTouchListener)
        )

        // A failed load finishes the scene.
        observeState(state, CropSceneStates::showEventInCropState) {
            loadImage(it.sourcePath) {
                mSceneNavigator.finish()
            }
        }
        // 1 restores the chrome, 2 dims the overlay, and any other value is ignored.
        observeState(state, CropSceneStates::cropInputEventInState) {
            when{
                it == 1 -> {
                    showChrome()
                }
                it == 2 -> {
                    dimOverlay()
                }
            }
        }

        // A back key event reports to the monitor and then finishes the scene.
        observeState(
            state, CropSceneStates::clickKeyCodeBackEventInState
        ) {
            CropSceneMonitor.onBackClick()
            mSceneNavigator.finish()
        }
    }
}
