/*
 * Hosts an inflated lyric overlay (lyric view, cover avatar, debug and red-dot views) inside this
 * ConstraintLayout and lets the user drag the overlay up and down by its cover. Construction
 * inflates the overlay, styles the lyric paints and sends cover clicks to carrier. A press on the
 * cover is marked in onInterceptTouchEvent. Once vertical travel reaches touch slop, the layout
 * takes over the gesture, and onTouchEvent moves the overlay inside this layout and saves its Y
 * per role on release. Setting role restores that saved Y, and the rotate animator spins the cover
 * while reporting start and pause through dataChannel.
 */
package app.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.abs

/**
 * 歌词区域外层布局，处理歌词封面的上下拖动
 */
class LyricDragLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context,
    attrs) {

    var hoverContainer: View? = null
    var lyricView: LyricsView? = null
    var debugView: ScalableTextView2? = null
    var redDotView: ScalableTextView2? = null
    var coverView: AvatarView? = null

    /**
     * Created lazily by startRotateAnimation and reused, so a pause followed by a start continues
     * from the current angle.
     */
    var rotateAnimator: ValueAnimator? = null

    /**
     * Receives user actions from this layout; a cover click sends "CLICK_PROFILE" with a null
     * payload.
     */
    var carrier: ((KaraokeAction) -> Unit)? = null

    /**
     * Last count passed to setRedDot.
     */
    var curRedDotCount = 0

    @JvmField
    var dataChannel: DataChannel? = null

    fun startRotateAnimation() {
        // Turns 0 to 360 degrees every 4000 ms, repeating forever with linear timing. Each frame
        // truncates the angle to a whole degree before applying it, so 123.8 becomes 123.
        val animator = rotateAnimator ?: ValueAnimator.ofFloat(0f, 360f).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = 4000L
            interpolator = LinearInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                coverView?.rotation = value.toInt().toFloat()
            }
           rotateAnimator = this
        }
        // A paused animator resumes from its angle; otherwise it is started.
        if (animator.isPaused) {
            animator.resume()
        } else {
            animator.start()
        }

        // Posts 1 under IntegerValueHolder2 on start; pauseRotateAnimation posts 2 under the same
        // key.
        dataChannel?.SS0(IntegerValueHolder2::class.java, 1)
    }

    fun pauseRotateAnimation() {
        rotateAnimator?.pause()
        dataChannel?.SS0(IntegerValueHolder2::class.java, 2)
    }

    /**
     * Minimum vertical travel, in pixels, before a press on the cover turns into a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Y of the last event that actually moved the overlay; each drag delta is measured from it.
     */
    private var lastTouchY = 0f
    /**
     * Largest Y the overlay may take, which is this layout's height minus the overlay's height; it
     * is computed when the drag begins.
     */
    private var maxTranslateY = 0f
    /**
     * Set once a drag has moved the overlay, so ACTION_UP knows to persist the position.
     */
    var needUpdatePosition = false
    var needDragSticker = false
    var inStickerRegion = false
    /**
     * Chooses the saved lyric position: role 1 reads and writes LYRIC_POSITION_ROLE_ONE, and any
     * other role uses LYRIC_POSITION_OTHER_ROLE.
     */
    var role: Int = 0

    set(value) {
        field = value
        hoverContainer?.let {
            val p = if (value == 1) {
                KaraokeSettings.LYRIC_POSITION_ROLE_ONE.value
            } else {
                KaraokeSettings.LYRIC_POSITION_OTHER_ROLE.value
            }
            // A stored -1f falls back to a default of 70 dp (55 + 15), converted to whole pixels.
            if (p != -1f) {
                LayoutInflaterUtils.setY(it, p)
            } else {
                LayoutInflaterUtils.setY(it, DisplayUtils3.dpToPx(55f + 15f).toInt().toFloat())
            }
        }
        requestLayout()
    }

    init {
        // Inflated with attachToRoot false, then added explicitly below after its child views have
        // been looked up.
        hoverContainer = LayoutInflaterUtils.inflate(LayoutInflaterUtils.from(getContext()),
            R.layout.gv7, this, false)
        hoverContainer?.let {
            debugView = it.findViewById(R.id.f62)
            lyricView = it.findViewById<LyricsView>(R.id.n__)?.apply {
                val lyricContext = this.context
                val outlineColor = DisplayUtils3.getThemedColor(R.attr.ei0, lyricContext)
                displayConfig.apply {
                    textPaint.apply {
                        // All four paints use 17 dp text rounded down to whole pixels. The main,
                        // normal and extra-line paints are bold with a 10 px shadow in the themed
                        // outline colour, while alignPaint has neither.
                        textSize = DisplayUtils3.dpToPx(17f).toInt().toFloat()
                        color = DisplayUtils3.getColorResource(R.color.a6q)
                        isDither = true
                        isFakeBoldText = true
                        setShadowLayer(10f, 0f, 0f, outlineColor)
                        isAntiAlias = true
                        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                    }
                    normalPaint.apply {
                        textSize = DisplayUtils3.dpToPx(17f).toInt().toFloat()
                        color = DisplayUtils3.getThemedColor(R.attr.ehz, lyricContext)
                        isDither = true
                        isAntiAlias = true
                        isFakeBoldText = true
                        setShadowLayer(10f, 0f, 0f, outlineColor)
                        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                    }
                    alignPaint.apply {
                        textSize = DisplayUtils3.dpToPx(17f).toInt().toFloat()
                        color = DisplayUtils3.getColorResource(R.color.a6r)
                        isDither = true
                        isAntiAlias = true
                        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                    }
                    extraLinePaint.apply {
                        textSize = DisplayUtils3.dpToPx(17f).toInt().toFloat()
                        color = DisplayUtils3.getColorResource(R.color.a6q)
                        isDither = true
                        isFakeBoldText = true
                        setShadowLayer(10f, 0f, 0f, outlineColor)
                        isAntiAlias = true
                        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                    }
                }
                // The debug view and LyricDebugListener are enabled only when LYRIC_DEBUG_ENABLED
                // is on; the contains check keeps an equal listener from being added twice.
                if (KaraokeSettings.LYRIC_DEBUG_ENABLED.value) {
                    debugView?.let { view -> LayoutInflaterUtils.setVisibility(view, View.VISIBLE) }
                    Logger26.info("LyricDebug", "Add Listener")
                    val listener = LyricDebugListener(this@LyricDragLayout)
                    if (!this@apply.listeners.contains(listener)) {
                        this@apply.listeners.add(listener)
                    }
                }
            }
            redDotView = it.findViewById(R.id.om8)
            coverView = it.findViewById<AvatarView?>(R.id.v2a)?.apply {
                // Cover clicks are throttled to one per 500 ms before being forwarded through
                // carrier.
                ThrottleClickHelper.setThrottledClick(500L, this) {
                    carrier?.invoke(KaraokeAction("CLICK_PROFILE", null))
                }
            }
        }
        hoverContainer?.let {
            addView(it)
            // Mirrors the cover for right-to-left layouts once the overlay is attached.
            setRtl(DisplayUtils3.isRtl())
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Decides whether a gesture becomes an overlay drag. From the first move past slop it returns
     * true, so the children get a cancel and the rest of the gesture goes to onTouchEvent.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        Logger26.info("KLyric", "onInterceptTouch-Event: ${event.action}")
        if (hoverContainer == null) {
            return super.onInterceptTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                hoverContainer?.let { container ->
                    Logger26.info("KLyric", "onInterceptTouch-Down")
                    // Each new gesture starts from cleared drag state.
                    reset()
                    val x = event.x
                    val y = event.y
                    val coverLeft = coverView?.x ?: 0f
                    val coverWidth = coverView?.measuredWidth ?: 0
                    // The hit box is the cover's horizontal span, offset by the overlay's x
                    // because coverView.x is relative to the overlay, and the overlay's full
                    // height. For example, with overlay x 0, cover x 20 and width 48, x from 20 to
                    // 68 is accepted.
                    if (x >= container.x + coverLeft &&
                        x <= container.x + coverLeft + coverWidth
                        && y >= container.y && y <= container.y + container.measuredHeight
                    ) {
                        Logger26.info("KLyric", "onInterceptTouch-Down2")
                        touchDownX = event.x
                        touchDownY = event.y
                        inStickerRegion = true
                        // Stops ancestors from taking the gesture while it may still become a
                        // drag.
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                Logger26.info("KLyric", "onInterceptTouch-Move")
                if (needDragSticker) {
                    // 开始拖动后默认全部拦截掉
                    return true
                }
                Logger26.info("KLyric", "onInterceptTouch-Move1")
                if (inStickerRegion) {
                    // 满足贴纸滑动区域
                    Logger26.info("KLyric", "onInterceptTouch-Move2")
                    val dx: Float = abs(event.x - touchDownX)
                    val dy: Float = abs(event.y - touchDownY)
                    // Only vertical travel counts, so horizontal movement never starts a drag.
                    if (dy >= touchSlop) {
                        Logger26.info("KLyric", "onInterceptTouch-Move3")
                        lastTouchY = event.y
                        needDragSticker = true
                        maxTranslateY = measuredHeight.toFloat() -
                                (hoverContainer?.measuredHeight ?: 0)
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                Logger26.info("KLyric", "onInterceptTouch-CancelUp")
                // A press that never became a drag is cleared here; an active drag is left for
                // onTouchEvent to finish.
                if (!needDragSticker) {
                    Logger26.info("KLyric", "onInterceptTouch-CancelUp2")
                    reset()
                }
            }

            else -> {
            }
        }
        return if (needDragSticker) true else super.onInterceptTouchEvent(event)
    }

    /**
     * Returns all drag state to idle, with -1 marking the coordinates as unset.
     */
    fun reset() {
        touchDownX = -1f
        touchDownY = -1f
        lastTouchY = -1f
        needUpdatePosition = false
        needDragSticker = false
        inStickerRegion = false
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        Logger26.info("KLyric", "onTouch-Event: ${event.action}")
        if (hoverContainer == null) {
            return super.onTouchEvent(event)
        }
        // Without an active drag, the event gets the default handling.
        if (!needDragSticker) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

            }

            MotionEvent.ACTION_MOVE -> {
                val container = hoverContainer ?: return false
                Logger26.info("KLyric", "onTouch-Move")
                val dx: Float = event.x - touchDownX
                val dy: Float = event.y - lastTouchY
                // The new Y is clamped to the range 0 to maxTranslateY, so the overlay stays
                // inside this layout.
                var newY = container.y + dy
                if (newY < 0) {
                    // 不能超过上边框
                    newY = 0f
                }
                if (newY > maxTranslateY) {
                    Logger26.info("KLyric", "onTouch-Move1")
                    newY = maxTranslateY
                }
                // lastTouchY advances only when the overlay moves, so travel lost at an edge must
                // be made back. With the overlay pinned at 0, a finger that went 20 px further up
                // has to come back down those 20 px before the overlay follows.
                if (newY != container.y) {
                    // true translate, need change next start coordinate
                    Logger26.info("KLyric", "onTouch-Move2")
                    hoverContainer?.let { LayoutInflaterUtils.setY(it, newY) }
                    lastTouchY = event.y
                    needUpdatePosition = true
                }
            }

            // Persists the final Y under the key chosen by role, which the role setter reads back
            // later.
            MotionEvent.ACTION_UP -> {
                if (needUpdatePosition) {
                    hoverContainer?.let {
                        if (role == 1) {
                            KaraokeSettings.LYRIC_POSITION_ROLE_ONE.value = it.y
                        } else {
                            KaraokeSettings.LYRIC_POSITION_OTHER_ROLE.value = it.y
                        }
                    }

                }
                reset()
            }

            // A cancelled drag leaves the overlay where it is but does not persist its position.
            MotionEvent.ACTION_CANCEL -> {
                reset()
            }

            else -> {
            }
        }
        // Every event of an active drag is consumed.
        return true
    }

    /**
     * Looks up the view with id v2b on each call; a count of 0 hides it, and any other count shows
     * it with that count.
     */
    fun setRedDot(count: Int) {
        curRedDotCount = count
        if (count == 0) {
            ViewHider.hide(findViewById<View>(R.id.v2b))
        } else {
            ViewHider.show(findViewById<View>(R.id.v2b), count, 0f, 0f)
        }
    }

    /**
     * Mirrors the cover around its vertical axis for right-to-left layouts and undoes the
     * mirroring otherwise, after RotationHelper.prepareForRotation.
     */
    internal fun setRtl(isRtl: Boolean) {
        if (isRtl) {
            coverView?.let {
                RotationHelper.prepareForRotation(it)
                it.rotationY = 180f
            }
        } else {
            coverView?.let {
                RotationHelper.prepareForRotation(it)
                it.rotationY = 0f
            }
        }
    }

}
