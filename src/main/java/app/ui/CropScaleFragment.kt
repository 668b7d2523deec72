/*
 * Runs a crop-ratio screen. Four tabs pick a ratio mode through the view model, and a gesture area
 * passes touches to CropGestureListener. Two kinds of animation move the image: one between its
 * canvas pose and its crop pose, and one that slides it back over the crop box. onShow must run
 * before onHide or any animation, because it loads video2StickerModel, the image size and
 * baseScale. The state holder's currentRatioMode drives both the tab highlight and the choice of
 * starting scale.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VESize

/**
 * 裁剪比例调整页面
 */
class CropScaleFragment : BaseFragment2<VideoCropViewStates, CropViewModel>() {
    val navBar: TuxNavBar by lazy { requireViewById(R.id.vo7) }
    val cropView: CropOverlayView by lazy { requireViewById(R.id.vo9) }
    val tabView1: View by lazy { requireViewById(R.id.s3d) }
    val tabView2: View by lazy { requireViewById(R.id.s3f) }
    val tabView3: View by lazy { requireViewById(R.id.s3j) }
    val tabView4: View by lazy { requireViewById(R.id.s3h) }

    /**
     * Assigned in onShow; onHide, the refresh binding and both animations read it, so none of them
     * may run before the first onShow.
     */
    lateinit var video2StickerModel: Video2StickerModel

    /**
     * Reset to false on every onShow and set to true only when a show transition ends. When true,
     * animateScaleTransition asks the view model to refresh for the current mode instead of the
     * saved mode.
     */
    var useCachedScale = false

    /**
     * Only the show/hide transition is kept here, so a new transition cancels the one still
     * running; the fit animation in animateToFitCrop is not stored.
     */
    var cropAnimator: ValueAnimator? = null

    /**
     * Filled from CanvasConfig.computeDefaultScale() in onShow and used as the far endpoint (fromY
     * on show, toY on hide) of the transition.
     */
    var baseScale: Float = 0f

    /**
     * 裁剪框缩放且无误差的最小值
     */
    var minScale = 1f

    /**
     * 裁剪框中心Y位置
     */
    val cropCenterY: Float by lazy {
        // Centers the crop box between a 52dp top bar and a 158dp bottom bar. For example, with a
        // 2000 px canvas and bars of 156 and 474 px, the center is 156 + (2000 - 156 - 474) / 2 =
        // 841.
        val topBarHeight = DisplayUtils.dpToPxSystem(52f)
        val bottomBarHeight = DisplayUtils.dpToPxSystem(158f)
        topBarHeight + (CanvasConfig.canvasHeightPx - topBarHeight - bottomBarHeight) / 2
    }

    /**
     * 当前选中tab对应的比例
     */
    var selectedMode = 1

    /**
     * Created with the fragment and attached to the gesture area in onViewCreated.
     */
    val gestureListener = CropGestureListener(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return ViewUtils.inflate(inflater, R.layout.qr, container, false) as ViewGroup
    }

    override fun onHide() {
        // Plays the transition in reverse, from the crop scale back to the stored scale.
        animateScaleTransition(false)
    }

    override fun onShow() {
        val bitmapSize: VESize = viewModel.getCanvasSize()
        video2StickerModel = viewModel.getCropViewEditModel()
        cropView.setImageSize(bitmapSize.width, bitmapSize.height)
        // Passing isForce=false restores the saved ratio; selectMode skips the call if the state
        // already holds that mode.
        selectMode(video2StickerModel.videoCropData.cropRatioMode, false)
        baseScale = CanvasConfig.computeDefaultScale()
        // Forces the next transition to take its starting scale from the saved model rather than a
        // refresh for the current mode.
        useCachedScale = false

        /**
         * cropView尚未完成测量时（measuredHeight为0），等布局完成后再执行动画
         */
        when (cropView.measuredHeight > 0) {
            // A zero measuredHeight would make minScale 0 in animateScaleTransition, so the call
            // waits for layout when needed.
            true -> animateScaleTransition(isShowing = true)
            else -> HandlerHook.viewPost(cropView, Runnable { animateScaleTransition(isShowing = true) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches this view to the full screen height.
        requireViewById<View>(R.id.vdl).layoutParams.height =
            ScreenUtils.getScreenHeight(requireSceneContext())
        AttrUtils.resolveAttr(R.attr.dr, requireSceneContext())?.let {
            navBar.setNavBackground(it)
        }
        navBar.setNavActions(ModelBuilder().apply {
            addHeaders(SetActionOptions().apply {
                text = requireSceneContext().getString(R.string.ek3)
                style = ButtonStyle.SECONDARY
                setAction { stateHolder.returnToPrevious() }
            })
            title = NavTitle().apply {
                text = requireSceneContext().getString(R.string.i16)
            }
            addFooters(SetActionOptions().apply {
                text = requireSceneContext().getString(R.string.rg2)
                style = ButtonStyle.SECONDARY
                setAction { stateHolder.jumpToNext() }
            })
        })
        // All four tabs share one handler, which tells them apart by view id.
        ViewUtils.setOnClickListener(View.OnClickListener { onTabClick(it) }, tabView1)
        ViewUtils.setOnClickListener(View.OnClickListener { onTabClick(it) }, tabView2)
        ViewUtils.setOnClickListener(View.OnClickListener { onTabClick(it) }, tabView4)
        ViewUtils.setOnClickListener(View.OnClickListener { onTabClick(it) }, tabView3)
        // Matches the default selectedMode of 1, so the first state update clears the right tab.
        tabView1.isSelected = true
        /**
         * 在该区域内拦截手势事件
         */
        GestureHelper.attach(
            requireSceneContext(),
            requireViewById<ViewGroup>(R.id.if6),
            0,
            12
        ).addInteractItem(GestureInteractItem(0, gestureListener))

        // Clears the old tab before storing the new mode; reversing the order would leave the
        // previous tab highlighted.
        bindStateFlow(stateHolder, VideoCropViewStates::currentRatioMode, Lifecycle.State.STARTED) { mode ->
            getTabView(selectedMode).isSelected = false
            getTabView(mode).isSelected = true
            selectedMode = mode
        }
        // Each refresh event checks whether the image still covers the crop box and animates it
        // back if not.
        bindState(stateHolder, VideoCropViewStates::refreshEvent) {
            animateToFitCrop()
        }
    }

    /**
     * 比例未变化时不再重复切换
     */
    fun selectMode(mode: Int, isForce: Boolean) {
        // Skips repeats so that clicking the active tab does nothing.
        if (stateHolder.currentState.currentRatioMode == mode) {
            return
        }
        viewModel.selectMode(mode, isForce)
    }

    /**
     * Positions follow ratio modes 1 to 4; any other value falls back to the first tab.
     */
    fun getTabView(position: Int): View = when (position) {
        1 -> tabView1
        2 -> tabView2
        3 -> tabView3
        4 -> tabView4
        else -> tabView1
    }

    fun onTabClick(selectView: View) {
        // The ids map to modes in the same order that getTabView uses, so the tab that is clicked
        // is the one highlighted.
        when (selectView.id) {
            R.id.s3d -> selectMode(1, true)
            R.id.s3h -> selectMode(4, true)
            R.id.s3f -> selectMode(2, true)
            R.id.s3j -> selectMode(3, true)
        }
    }

    /**
     * 图片未完全覆盖裁剪框时，缩放并平移图片使其重新铺满裁剪框
     */
    fun animateToFitCrop() {
        val cropRect = cropView.cropAreaRect
        // Builds a box with the crop area's size, centered horizontally on the canvas and
        // vertically on cropCenterY.
        val targetRect = Rect().apply {
            left =
                CanvasConfig.canvasWidthPx / 2 - cropRect.width() / 2
            right =
                CanvasConfig.canvasWidthPx / 2 + cropRect.width() / 2
            top =
                (cropCenterY - cropRect.height() / 2).toInt()
            bottom =
                (cropCenterY + cropRect.height() / 2).toInt()
        }
        var rectF = viewModel.getCropRect()
        when {
            // Continues only if some edge of the image rectangle falls inside the target box; full
            // coverage returns with no animation.
            rectF.top > targetRect.top || rectF.bottom < targetRect.bottom ||
                    rectF.left > targetRect.left || rectF.right < targetRect.right -> Unit
            else -> return
        }
        val scale = viewModel.getCurrentScale()

        /**
         * 缩放值小于最小值时，先以图片中心放大到最小值，再计算需要平移的距离
         */
        val triggered = scale < minScale
        // Predicts where the image would be after growing to minScale around its own center. For
        // example, scale 0.4 and minScale 0.52 give a factor of 1.3, and the shift is then
        // measured from that grown rectangle.
        if (triggered) {
            val indentTimes = minScale / scale
            val matrix = Matrix().apply {
                postScale(
                    indentTimes, indentTimes,
                    rectF.centerX(), rectF.centerY()
                )
            }
            rectF = RectF().also { matrix.mapRect(it, rectF) }
        }

        var targetScaleX = 0f
        var targetScaleY = 0f
        // The left edge wins when both horizontal edges fall short, so only one side is corrected
        // per axis. For example, image left 100 and target left 50 give targetScaleX = -50, a
        // shift to the left.
        when {
            /**
             * 触碰左边缘
             */
            rectF.left > targetRect.left -> targetScaleX = targetRect.left - rectF.left
            /**
             * 触碰右边缘
             */
            rectF.right < targetRect.right -> targetScaleX = targetRect.right - rectF.right
        }
        when {
            /**
             * 触碰上边缘
             */
            rectF.top > targetRect.top -> targetScaleY = targetRect.top - rectF.top
            /**
             * 触碰下边缘
             */
            rectF.bottom < targetRect.bottom -> targetScaleY = targetRect.bottom - rectF.bottom
        }

        val xCallback = MovementScore()
        val yCallback = MovementScore()
        // Starts at the current scale; the update listener receives it along with whether growth
        // to minScale is needed and each axis shift.
        val totalScale = MovementScore().apply {
            element = scale
        }

        ValueAnimator.ofFloat(0f, 1f).setDuration(200).apply {
            addUpdateListener(
                CropScaleUpdateListener(
                    totalScale, this@CropScaleFragment, triggered,
                    targetScaleX, xCallback, targetScaleY, yCallback
                )
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Stores the settled scale, which the next transition reads as fromScale.
                    video2StickerModel.videoCropData.scaleAfterCrop = viewModel.getCurrentScale()
                }
            })
        }.start()
    }

    /**
     * 进场时从原缩放过渡到裁剪缩放，退场时反向过渡
     */
    fun animateScaleTransition(isShowing: Boolean) {
        val bitmapSize: VESize = viewModel.getCanvasSize()
        // Picks the reference scale in three cases: a refresh for the current mode after a show
        // has finished, the stored initializeScale if the mode is unchanged, or otherwise a
        // refresh for the saved mode.
        val remoteInitializeScale = when {
            useCachedScale ->
                viewModel.refreshView(stateHolder.currentState.currentRatioMode.toScale())
            stateHolder.currentState.currentRatioMode == video2StickerModel.videoCropData.cropRatioMode ->
                video2StickerModel.editVideoInfo.initializeScale
            else ->
                viewModel.refreshView(video2StickerModel.videoCropData.cropRatioMode.toScale())
        }
        video2StickerModel.editVideoInfo.initializeScale = remoteInitializeScale

        // Falls back to the reference scale when no crop has been settled yet, which then makes
        // targetScale equal minScale.
        val fromScale = video2StickerModel.videoCropData.scaleAfterCrop ?: remoteInitializeScale

        val drawWidth: Float
        val drawHeight: Int
        /**
         * 图片比裁剪区域更窄时按高度填充，否则按宽度填充
         */
        if (bitmapSize.height.toFloat() / bitmapSize.width >
            cropView.measuredHeight.toFloat() / cropView.cropAreaWidth
        ) {
            drawWidth = cropView.measuredHeight.toFloat()
            drawHeight = bitmapSize.height
        } else {
            drawWidth = cropView.cropAreaWidth.toFloat()
            drawHeight = bitmapSize.width
        }

        minScale = drawWidth / drawHeight

        // Keeps the same ratio to minScale that fromScale has to the reference scale. For example,
        // minScale 0.52, reference 1.0 and fromScale 1.2 give 0.624.
        val targetScale = minScale / remoteInitializeScale * fromScale

        // Stops a running transition so that show and hide never animate at once.
        cropAnimator?.cancel()
        cropAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(300)

        /**
         * 退场时起止缩放值互换
         */
        val startScale = if (isShowing) fromScale else targetScale
        val endScale = if (isShowing) targetScale else fromScale

        val translation = viewModel.getCurrentTranslation()
        val centerY: Float
        val screenHeight: Int
        if (isShowing) {
            centerY = CanvasConfig.computeDefaultScale()
            screenHeight = CanvasConfig.canvasHeightPx
        } else {
            val topBarHeight = DisplayUtils.dpToPxSystem(52f)
            val bottomBarHeight = DisplayUtils.dpToPxSystem(158f)
            screenHeight = CanvasConfig.canvasHeightPx
            val height = screenHeight.toFloat()
            // Works out to the same value as cropCenterY, computed again from the current canvas
            // height.
            centerY = height - (bottomBarHeight + (height - topBarHeight - bottomBarHeight) / 2)
        }
        // The vertical offset of centerY from mid-screen as a fraction of the height. With centerY
        // 841 on a 2000 px screen, this gives -(841 - 1000) / 2000 = 0.0795.
        val offsetRatio = -(centerY - screenHeight / 2) / screenHeight
        // Scales the current vertical translation plus that fraction by the relative scale change,
        // so a transition with no change in scale gives zero offset.
        val translationOffset = (translation.second + offsetRatio) * (endScale / startScale - 1)
        val fromY = if (isShowing) baseScale else cropCenterY
        val toY = if (isShowing) cropCenterY else baseScale

        val currentScale = MovementScore().apply {
            element = startScale
        }
        val yCallback = MovementScore()
        val offsetCallback = MovementScore()
        cropAnimator?.addUpdateListener(
            CropTransitionListener(
                startScale, endScale, currentScale, this, toY, fromY,
                yCallback, translationOffset, offsetCallback, isShowing
            )
        )
        cropAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Only a completed show enables the cached path; a cancelled or hide transition
                // leaves the flag alone.
                if (isShowing) {
                    useCachedScale = true
                }
            }
        })
        cropAnimator?.start()
    }
}
