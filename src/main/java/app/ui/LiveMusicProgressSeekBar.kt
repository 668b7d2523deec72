/*
 * A seek bar that draws its own track and thumb. The track is a LiveMusicProgressDrawable and the
 * thumb is one of two ThumbDrawable instances, a regular one and a larger drag one, which
 * toggleThumb swaps. Each onDraw turns the integer progress into a 0..1 fraction and pushes it,
 * with the RTL flag and the track bounds, into the track and both thumbs before drawing the track
 * and the current thumb. Sizes and the disabled-press toast come from styled attributes read at
 * construction, and the color setters resolve resources through ThemeAttrResolver2.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R

class LiveMusicProgressSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet) : BaseSeekBar(context, attrs, android.R.attr.seekBarStyle) {
    val liveProgressDrawable = LiveMusicProgressDrawable(context, attrs)

    val thumbDrawable: ThumbDrawable
    val dragThumbDrawable: ThumbDrawable

    var lastToastTime: Long = 0
    /**
     * Kept for the view's lifetime because onTouchEvent reads the toast flag and message resource
     * from it on each press.
     */
    val attributes: TypedArray = context.obtainStyledAttributes(attrs, styleable.LiveMusicProgressSeekBar)

    /**
     * Compares by identity: any thumb other than the regular one, including one set from outside,
     * switches back to the regular one.
     */
    fun toggleThumb() {
        thumb = if (thumb == thumbDrawable) dragThumbDrawable else thumbDrawable
    }

    init {
        // Fallback sizes are 16 and 46 for the regular thumb and 19 and 55 for the drag thumb,
        // passed through DpConverter2 and DimensionUtils2.
        thumbDrawable = ThumbDrawable(
            context,
            attrs,
            attributes.getDimension(styleable.LiveMusicProgressSeekBar_np_thumbSize, DimensionUtils2.dpToPx(DpConverter2.toDp(16))),
            attributes.getDimension(styleable.LiveMusicProgressSeekBar_np_thumbRegHeight, DimensionUtils2.dpToPx(DpConverter2.toDp(46)))
        )
        dragThumbDrawable = ThumbDrawable(
            context,
            attrs,
            attributes.getDimension(styleable.LiveMusicProgressSeekBar_np_thumbDragSize, DimensionUtils2.dpToPx(DpConverter2.toDp(19))),
            attributes.getDimension(styleable.LiveMusicProgressSeekBar_np_thumbDragHeight, DimensionUtils2.dpToPx(DpConverter2.toDp(55)))
        )
        thumb = thumbDrawable
        progressDrawable = liveProgressDrawable
        splitTrack = true
    }

    public override fun drawableStateChanged() {
        super.drawableStateChanged()
    }

    @SuppressLint("NewApi")
    override fun onDraw(canvas: Canvas) {
        var progress: Float
        val progressString = this.progress
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the range starts at min: with min 10, max 110 and progress 60 the
            // fraction is (60 - 10) / 100 = 0.5, and an empty or inverted range gives 0.
            val max = this.max - min
            progress =
                if (max <= 0) 0f else 1.0f * (progressString - min) / max
        } else {
            // Older APIs have no min, so progress 25 of max 100 gives 0.25.
            progress = if (max <= 0) 0f else 1.0f * progressString / max
        }
        val rtl = DisplayUtils.isViewRtl(this)
        canvas.save()
        liveProgressDrawable.apply {
            isRtl = rtl
            this.progress = progress
            if (followThemeColor) {
                themeColorHolder.updateColorAttr(R.attr.yq, context)
            }
        }
        thumbDrawable.apply {
            this.progress = progress
            trackBounds = liveProgressDrawable.bounds
            isRtl = rtl
        }
        // Both thumbs get the same state, so whichever one toggleThumb has selected is placed
        // correctly.
        dragThumbDrawable.apply {
            this.progress = progress
            trackBounds = liveProgressDrawable.bounds
            isRtl = rtl
        }
        // Shifts drawing right by the start padding; save and restore keep the shift from reaching
        // later canvas use.
        canvas.translate(paddingStart.toFloat(), 0f)
        liveProgressDrawable.draw(canvas)
        thumb.draw(canvas)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event!!.action == MotionEvent.ACTION_DOWN && !this.isEnabled &&
            attributes.getBoolean(styleable.LiveMusicProgressSeekBar_np_toastWhenDisable, false)) {
            // Shows at most one toast per 500 ms while the bar is disabled; the press is still
            // passed to the superclass below.
            if (System.currentTimeMillis() - lastToastTime >= 500) {
            ToastUtils.showRes(attributes.getResourceId(styleable.LiveMusicProgressSeekBar_np_toast, 0))
            lastToastTime = System.currentTimeMillis()
        }
        }
        return super.onTouchEvent(event)
    }

    fun setBackgroundColorRes(colorRes: Int) {
        // A null result leaves the current color unchanged.
        ThemeAttrResolver2.resolveColor(colorRes, context)?.let {
            liveProgressDrawable.backgroundColor = it
        }
    }

    fun setProgressColorRes(colorRes: Int) {
        ThemeAttrResolver2.resolveColor(colorRes, context)?.let {
            liveProgressDrawable.progressColor = it
        }
    }

    fun setThumbColorRes(colorRes: Int) {
        ThemeAttrResolver2.resolveColor(colorRes, context)?.let {
            thumbDrawable.thumbColor = it
            dragThumbDrawable.thumbColor = it
        }
    }

    fun setThumbShadowColorRes(colorRes: Int) {
        ThemeAttrResolver2.resolveColor(colorRes, context)?.let {
            thumbDrawable.shadowColor = it
            dragThumbDrawable.shadowColor = it
        }
    }

}
