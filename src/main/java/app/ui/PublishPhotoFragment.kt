/*
 * Sizes and positions an auto-cut photo preview ViewPager and its page indicator. onCreateView
 * inflates the layout. onActivityCreated reads the video height and bottom offset from the
 * actions, registers state observers, and then lays out the pager through layoutPager, choosing by
 * whether auto-cut is shown and which layout it uses. The indicator is configured last, because
 * its count reads the pager's adapter and its margin uses the heights read earlier.
 */
package app.ui

import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R
import insets.AnalyticsHolder
import kotlin.jvm.internal.AwS594S0100000_32

class PublishPhotoFragment :
    BaseFragment2<AutoCutImagePreviewSceneStates, AutoCutImagePreviewSceneActions>() {
    var container: ViewGroup? = null

    var pageListener: AutoCutImagePreviewAdapter? = null

    var viewPager: ViewPager? = null

    var viewPagerContainer: FrameLayout? = null

    var indicatorView: View? = null

    /**
     * Zero until onActivityCreated reads it from the actions.
     */
    var videoHeight = 0

    var bottomOffset = 0

    val screenWidth: Int = ScreenUtils.getScreenWidth(ApplicationHolder.getApplication())

    /**
     * Height of a 9:16 frame at screen width: 1080 / 0.5625 = 1920.
     */
    val scaledHeight = screenWidth.toFloat() / 0.5625f

    /**
     * Used as the indicator's base bottom margin when MusicLayoutUtils is enabled.
     */
    val fallbackHeight = DimensionUtils2.dpToInt(DpConverter2.dpToPx(207)
)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?): ViewGroup {
        this.container = container
        return ViewUtils5.inflate(inflater, R.layout.pc, container, false) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Read before layout, because both the non-auto-cut pager size and the indicator margin
        // depend on these values.
        videoHeight = actions.videoHeightProvider()
        bottomOffset = actions.bottomOffsetProvider()

        observeState(stateHolder, PhotoModeAutoCutImageDataProperty.INSTANCE, Lifecycle.State.STARTED, AwS594S0100000_32(this, 87)
)
        observeState(stateHolder, AnimateOnPreviewScaleDownProperty.INSTANCE, Lifecycle.State.STARTED, AwS594S0100000_32(this, 88)
)
        observeState(stateHolder, ShowViewPagerProperty.INSTANCE, Lifecycle.State.STARTED, AwS594S0100000_32(this, 89)
)

        BaseFragment2.bindState(this, stateHolder, UpdateSingleImageDataProperty.INSTANCE, AwS594S0100000_32(this, 90)
)

        viewPager = requireViewById(R.id.view_pager_autocut_photo) as ViewPager
        viewPagerContainer = requireViewById(R.id.view_pager_container) as FrameLayout

        if (stateHolder.state.model.shouldShowAutoCut()) {
            if (stateHolder.state.model.creativeModel.photoModeAutoCutModel.isDifferentiatedLayout()) {
                // The differentiated layout uses full screen width and the preview rectangle's
                // height, placed at its top.
                val previewRect: RectF = stateHolder.state.model.computePreviewRect()
                layoutPager(screenWidth.toFloat(), previewRect.height(),
					0f, previewRect.top)
            } else {
                // Uses the cached screen height when positive; otherwise full height minus the
                // status and navigation bars, e.g. 2400 - 80 - 120 = 2200.
                val screenHeight = DeviceUtils2.screenHeight
                val height = if (screenHeight > 0) screenHeight else
						AppContextHolder20.run { ScreenUtils.getFullScreenHeight(context) - ScreenMetrics5.getStatusBarHeight() - ScreenUtils.getNavigationBarHeight(context) }
                layoutPager(screenWidth.toFloat(), height.toFloat(), 0f, 0f)
            }
        } else {
            // Width is 9:16 of the video height, centered. For videoHeight 1600 and width 1080,
            // the pager is 900 wide with offset 90, which is negated for RTL.
            val pagerWidth = 0.5625f * videoHeight.toFloat()
            val offsetX = (screenWidth - pagerWidth) / 2
            layoutPager(pagerWidth, videoHeight.toFloat(),
                if (RtlUtils.isRtl()) -offsetX else offsetX, bottomOffset.toFloat())
        }

        indicatorView = requireViewById(R.id.fqi).also {
            if (it is CarouselIndicator) {
                it.run {
                    setLifecycleOwner(this@PublishPhotoFragment)
                    // Falls back to 2 pages when the pager has no adapter.
                    setCount(viewPager?.adapter?.count ?: 2)
                    setSelectedIndex(0)
                }
            }
        }

        if (!MusicLayoutUtils.isEnabled()) {
            // Adds to the existing margin the offset plus half the gap between the 9:16 height and
            // the video height. With 1920 and 1600 that gap is 160; with offset 200 - 50, the
            // margin grows by 310.
            val offset = bottomOffset - AnalyticsHolder.INSTANCE.bottomInset()
            val viewHeight = videoHeight.toFloat()

            val realHeight = (scaledHeight - viewHeight) / 2

            indicatorView?.layoutParams?.let {
                (it as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin += offset + realHeight.toInt()

                    indicatorView?.let { view ->
                        ViewUtils5.setMarginLayoutParams(view, this)
                    }
                }
            }
        } else {
            indicatorView?.layoutParams?.let {
                (it as ViewGroup.MarginLayoutParams).apply {
                    // Replaces rather than adds to the margin: 207 dp plus 6 dp.
                    bottomMargin = fallbackHeight + DimensionUtils2.dpToInt(DpConverter2.dpToPx(6)
)

                    indicatorView?.let { view ->
                        ViewUtils5.setMarginLayoutParams(view, this)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when viewPager is null. Size goes through layout params, truncated to whole
     * pixels, while position is applied as translation, so margins stay untouched.
     */
    fun layoutPager(width: Float, height: Float, x: Float, y: Float) {
        viewPager?.let { pager ->
            pager.layoutParams.apply {
                this.width = width.toInt()
                this.height = height.toInt()
                ViewUtils5.setLayoutParams(pager, this)
                ViewTracker.track(pager)

                pager.translationX = x
                ViewTracker.track(pager)
                pager.translationY = y
            }
        }
    }
}
