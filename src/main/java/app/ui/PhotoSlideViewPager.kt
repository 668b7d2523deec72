package app.ui

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import kotlin.jvm.internal.AFwS186S0000000_11

class PhotoSlideViewPager : BaseSlideViewPager, SlidePagerContract {
    var slideSupported: Boolean = false
    private var onImage: Boolean = false
    var onFYP: Boolean = false
    private var touchActive: Boolean = false
    var isAd: Boolean = false
    private var lastTime: Long = 0L
    private var blockedToastShown: Boolean = false
    var onLastPage: Boolean = false
        set(value) {
            lastTime = System.currentTimeMillis()
            field = value
        }
    internal var onCannotScrollHorizontallyListener: ((StateFlags) -> Unit)? = null
    var springDragEnabled: Boolean = false
    var onDispatchTouchEventListener: View.OnTouchListener? = null
    var enterFrom: String = ""
    private val springDragLazy: LazyValue = LazyFactory.create(AFwS186S0000000_11.`get$arr$`(184))
    var smoothScrollDelay: Boolean = false

    private fun getSpringDragValue(): Float {
        return (springDragLazy.value as Number).toFloat()
    }

    constructor() : super(null as Context?) {
        throw NullPointerException()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        enterFrom = ""
        lastTime = System.currentTimeMillis()
    }

    override fun rubberBandDistance(value: Float, offset: Float): Float {
        if (springDragEnabled) {
            val isLayoutRtl = layoutDirection == 1
            if (!isLayoutRtl || !(value >= offset)) {
                val condition = layoutDirection
                if (condition == 1 || !(value <= offset)) {
                    // Dampened drag distance that approaches the view width
                    val factor = getSpringDragValue()
                    val stretch = factor * Math.abs(value - offset) / width
                    return Math.signum(value - offset) * width * (1f - 1f / (stretch + 1f))
                }
            }
        }
        return value - offset
    }

    override fun smoothScrollTo(x: Int, y: Int, duration: Int) {
        if (smoothScrollDelay) {
            val handler = BPEAHandler(Looper.getMainLooper())
            SettingsManager.getInstance()
            val delayMs = SettingsManager.getLongValue("photo_mode_last_image_swipe_icon_animation_duration", 150L)
            CommonUtils.postDelayed(delayMs, handler, Runnable { super.smoothScrollTo(x, 0, duration) })
        } else {
            super.smoothScrollTo(x, 0, duration)
        }
    }

    fun updateFlingEnabled() {
        val adapterCount = adapter?.let { it.count } ?: 2
        if (onFYP) {
            if (adapterCount >= 2 && currentItem == adapterCount - 2) {
                if (layoutDirection == 1) {
                    setRightFlingEnabled(false)
                } else {
                    setLeftFlingEnabled(false)
                }
                return
            }
        }
        setFlingEnabled(true)
    }

    fun trackTouchOnImage(event: MotionEvent) {
        when (event.action) {
            0 -> onImage = true
            1, 3 -> onImage = false
        }
    }

    override fun setCurrentItemSafely(position: Int, fromUser: Boolean) {
        try {
            super.setCurrentItemSafely(position, fromUser)
            onImage = false
        } catch (e: IllegalStateException) {
            ErrorLogger.report(e)
        } catch (e: NullPointerException) {
            ErrorLogger.report(e)
        }
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        if (!slideSupported) {
            onCannotScrollHorizontallyListener?.invoke(StateFlags(direction, "slide_not_supported", touchActive, slideSupported, onImage))
            return false
        }

        val flagHolder = SwipeDetectHolder.value.value as Boolean
        if (flagHolder) {
            if (!onImage) {
                onCannotScrollHorizontallyListener?.invoke(StateFlags(direction, "slide_not_on_image", touchActive, slideSupported, onImage))
                return false
            }
        }

        // On the feed, briefly hold the swipe past the last image
        if (onFYP && !isAd && onImage) {
            val isRtl = layoutDirection == 1
            val lastDirCondition = if (isRtl) direction < 0 && onLastPage else direction > 0 && onLastPage
            if (lastDirCondition) {
                var shouldBlock = false
                val singleImageMode = FeedModeChecker.isSingleImageMode()
                if (singleImageMode && adapter != null && adapter!!.count > 1) {
                    shouldBlock = true
                }

                if (!shouldBlock && FeedModeChecker.isEmptyMode()) {
                    val adapterCurrent = adapter
                    if (adapterCurrent == null || adapterCurrent.count > 0) {
                        shouldBlock = true
                    }
                }

                if (shouldBlock) {
                    val currentTime = System.currentTimeMillis()
                    val threshold = ThresholdHolder.threshold.value as Number
                    val threshInt = threshold.toInt()

                    if (currentTime - lastTime < threshInt) {
                        if (!blockedToastShown) {
                            val enterStr = enterFrom
                            val sendParams = EventParams()
                            sendParams.putSanitized("enter_from", enterStr)
                            sendParams.putSanitized("gesture", "swipe")
                            val paramsMap = sendParams.params
                            EventLogger.trackEventAll("swipe_at_last_image_blocked", paramsMap)
                            blockedToastShown = true
                        }
                        lastTime -= threshInt.toLong()
                        return true
                    }
                }
            }
        }

        val result = super.canScrollHorizontally(direction)
        return if (result) {
            true
        } else {
            onCannotScrollHorizontallyListener?.invoke(StateFlags(direction, "DmtViewPager", touchActive, slideSupported, onImage))
            result
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            if (event.action == 0) {
                touchActive = true
            } else if (event.action == 1) {
                touchActive = false
            } else if (event.action == 3) {
                touchActive = false
            }
        }
        val listener = onDispatchTouchEventListener
        return if (listener != null && listener.onTouch(this, event)) true else super.dispatchTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        if (event.action == 0) {
            blockedToastShown = false
        }
        return slideSupported && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return slideSupported && super.onTouchEvent(event)
    }
}
