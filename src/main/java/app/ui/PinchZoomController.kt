package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.callbacks.ZoomEndRunnable
import app.callbacks.ZoomStartRunnable
import com.ss.android.ugc.aweme.settings.PinchToClearModeSettings
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AFwS215S0000000_34

class PinchZoomController : View.OnTouchListener{
    val minScale: Float =
        if (SettingsGate.isEnabled()) PinchToClearModeSettings.getConfig()
            .minScale.toFloat() else 1.0f

    val maxScale: Float =
        if (SettingsGate.isEnabled()) PinchToClearModeSettings.getConfig()
            .maxScale.toFloat() else 4F

    var rootGroup: ViewGroup? = null
    var contentGroup: ViewGroup? = null
    var videoPlayer: VideoPlayer3? = null
    var callback: PinchZoomCallback? = null
    var scaleDetector: ScaleGestureDetector? = null
    var originalParent: ViewGroup? = null
    var targetView: View? = null

    val loggerLazy = LazyFactory2.createLazyWithMode<Logger23>(LazyMode.NONE, PinchZoomLoggerInitializer())

    var wrapper: FrameLayout? = null
    var mediaType:MediaType = MediaType.VIDEO
    var state: GestureState2 = GestureState2.IDLE
    var startPoint = PointF()
    var currentPoint = PointF()
    var originPoint = PointF()
    var scale = 1F
    var released = false
    var overlayView: View? = null

    val scaleListener:FrameScaleListener = FrameScaleListener(this)

    fun bind(
        context: Context?,
        root: ViewGroup?,
        container: ViewGroup?,
        player: VideoPlayer3?,
        callback: PinchZoomCallback?,
        mediaType: MediaType,
        targetView: View?
    ) {
        if (rootGroup != null && contentGroup != null && (videoPlayer != null || this.mediaType != MediaType.VIDEO) && this.callback != null && scaleDetector != null) {
            release()
        }
        this.rootGroup = root
        this.contentGroup = container
        this.videoPlayer = player
        this.targetView = targetView
        this.mediaType = mediaType
        this.callback = callback
        this.scaleDetector = context?.let { ScaleGestureDetector(it, scaleListener).apply {
            this.isQuickScaleEnabled = false
        } }
        val logger: Logger23 = loggerLazy.value
        logger.info(AFwS184S0000000_10.`get$arr$`(590))
    }

    fun release() {
        resetZoom()
        this.rootGroup = null
        this.contentGroup = null
        this.videoPlayer = null
        this.callback = null
        this.scaleDetector = null
        loggerLazy.value.info(ReleaseLabel())
    }

    fun resetZoom() {
        if (!released && !FeedPinchFixGate.enabled) {
            return
        }
        wrapper?.animate()?.cancel()
        videoPlayer?.prepare()
        if (FeedPlayerReuseSurfaceTextureV3.isEnabled()) {
            videoPlayer?.start()
        }
        overlayView?.let {
            val root = rootGroup
            if (root != null && root.indexOfChild(it) != -1) {
                rootGroup?.let {
                        group -> ViewUtils5.removeView(overlayView!!, group)
                }
            }
        }
        wrapper?.let {
            val root = rootGroup
            if (root != null && root.indexOfChild(it) != -1) {
                rootGroup?.let {
                    group -> ViewUtils5.removeView(wrapper!!, group)
                }
            }
            val childAt = it.getChildAt(0)
            if (childAt != null) {
                ViewUtils5.detachView(childAt, it)
                if (TouchFeatureGate.isEnabled()
                    && contentGroup?.childCount == 0
                ) contentGroup?.addView(childAt) else contentGroup?.addView(childAt)
                targetView?.let { tv ->
                    if (originalParent != null) {
                        ViewUtils5.detachView(tv, it)
                        targetView?.let { view ->
                            try {
                                val parent = originalParent
                                if (parent != null && parent.indexOfChild(view) != -1) {
                                    originalParent?.let {
                                        group -> ViewUtils5.removeView(view, group)
                                    }
                                }
                                originalParent?.addView(view)
                            } catch (e: Exception) {
                                loggerLazy.value.error(AFwS215S0000000_34.`get$arr$`(325))
                            }
                        }
                    }
                }
            }
        }
        contentGroup?.let { ViewUtils5.setVisibility(0, it) }
        wrapper = null
        overlayView = null
        scale = 1F
        currentPoint = PointF()
        startPoint = PointF()
        released = false
        state = GestureState2.IDLE
        callback?.onZoomReset()
        loggerLazy.value.info(AFwS215S0000000_34.`get$arr$`(326))
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (!released && event != null && event.pointerCount <= 2) {
            scaleDetector?.onTouchEvent(event)
        }
        if (event == null) {
            return true
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                if (state == GestureState2.ZOOM && event.pointerCount == 2) {
                    computeMidpoint(event, currentPoint)
                    currentPoint.x -= startPoint.x
                    currentPoint.y -= startPoint.y
                    currentPoint.x += originPoint.x
                    currentPoint.y += originPoint.y
                    wrapper?.let { ViewUtils5.setX(it, currentPoint.x) }
                    wrapper?.let { ViewUtils5.setY(it, currentPoint.y) }
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (state == GestureState2.IDLE && event.pointerCount == 2) {
                    state = GestureState2.ZOOM
                    computeMidpoint(event, startPoint)

                    contentGroup?.let { group ->
                        val currentPlayView = group.getChildAt(0) ?: return@let

                        callback?.onZoomStart()
                        group.requestDisallowInterceptTouchEvent(true)

                        wrapper = FrameLayout(group.context).also {
                            ViewUtils5.setLayoutParams(
                                it,
                                ViewGroup.LayoutParams(group.width, group.height)
                            )
                        }

                        val needHandle =
                            currentPlayView is BaseVideoSurfaceView
                            || currentPlayView is KeepSurfaceTextureView
                            || currentPlayView is SurfaceVideoView2
                            || mediaType == MediaType.IMAGE

                        if (needHandle) {
                            videoPlayer?.prepare()
                            if (FeedPlayerReuseSurfaceTextureV3.isEnabled()) {
                                videoPlayer?.start()
                            }

                            ViewUtils5.removeView(currentPlayView, group)
                            wrapper?.addView(currentPlayView)
                            targetView?.let { tv ->
                                originalParent = tv.parent as? ViewGroup
                                originalParent?.let { it ->
                                    ViewUtils5.removeView(tv, it)
                                }
                                wrapper?.addView(tv)
                            }
                            val intArray = IntArray(2)
                            group.getLocationInWindow(intArray)
                            originPoint = PointF(intArray[0].toFloat(), intArray[1].toFloat())
                            wrapper?.let { ViewUtils5.setX(it, originPoint.x) }
                            wrapper?.let { ViewUtils5.setY(it, originPoint.y) }

                            val parent = group.parent?.parent?.parent
                            var processedView = parent as? View
                            val colorBg = processedView?.findViewById<View>(R.id.long_press_layout)

                            var color = 0
                            val bgDrawable = colorBg?.background
                            if (bgDrawable is ColorDrawable) {
                                color = bgDrawable.color
                            }

                            processedView = View(group.context)
                            processedView.let {
                                it.setBackgroundResource(0)
                                if (color != 0) {
                                    it.setBackgroundColor(color)
                                } else {
                                    it.setBackgroundColor(Color.BLACK)
                                }
                                it.setOnTouchListener(PassThroughTouchListener4.INSTANCE)
                                overlayView = it
                            }

                            val rootGp = rootGroup
                            rootGp?.let {
                                it.addView(overlayView)
                                it.addView(wrapper)
                            }

                            ViewUtils5.setVisibility(4, group)
                        }
                    }
                    loggerLazy.value.info(AFwS215S0000000_34.`get$arr$`(327))
                }
            }
            MotionEvent.ACTION_UP -> {
                if (state == GestureState2.ZOOM) {
                    state = GestureState2.IDLE
                }
                contentGroup?.requestDisallowInterceptTouchEvent(false)
                if (released) {
                    return false
                }
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                if (state == GestureState2.ZOOM) {
                    animateBack()
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        contentGroup?.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                }
            }
            else -> {}
        }
        return true
    }


    fun animateBack() {
        wrapper?.animate()?.x(originPoint.x)
            ?.y(originPoint.y)
            ?.scaleX(1f)
            ?.scaleY(1f)?.setInterpolator(DecelerateInterpolator())
            ?.withStartAction(ZoomStartRunnable(this, 147))
            ?.withEndAction(ZoomEndRunnable(this, 163))
            ?.start()
    }

    companion object {
        const val DEFAULT_FLAG = 0

        // Stores the midpoint of the two pointers in f.
        @JvmStatic
        fun computeMidpoint(event: MotionEvent, f: PointF) {
            if (event.pointerCount == 2) {
                val x: Float = event.getX(0) + event.getX(1)
                val y: Float = event.getY(0) + event.getY(1)
                f.set(x / 2, y / 2)
            }
        }
    }
}
