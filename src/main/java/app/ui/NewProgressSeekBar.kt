/*
 * A seek bar that draws its own ProgressSeekBarDrawable track and one of two NewThumbDrawable
 * thumbs, a regular one and a larger drag one that toggleThumb swaps. Each onDraw normalizes
 * progress to 0..1 and passes it, with the RTL flag and the track bounds, to the track and both
 * thumbs, then draws the track and the current thumb. The track's theme color attribute depends on
 * how far progress has gone. A disabled press can raise a throttled toast, and an optional
 * callback may then consume touch events before the superclass sees them.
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
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.tiktok.lite.R

class NewProgressSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet) : BaseSeekBar(context, attrs, android.R.attr.seekBarStyle) {

    val newProgressDrawable = ProgressSeekBarDrawable(context, attrs)

    val thumbDrawable: NewThumbDrawable

    val dragThumbDrawable: NewThumbDrawable
    var lastToastTime: Long = 0
    /**
     * Called on every touch event; returning true consumes it so the superclass never updates
     * progress from it.
     */
    var interceTouchEventCallBack: ((MotionEvent) -> Boolean)? = null
    val attributes: TypedArray = context.obtainStyledAttributes(attrs, styleable.NewProgressSeekBar)

    /**
     * Any thumb other than the regular one, including one set from outside, switches back to the
     * regular one.
     */
    fun toggleThumb() {
        thumb = if (thumb == thumbDrawable) dragThumbDrawable else thumbDrawable
    }

    init {
        thumbDrawable = NewThumbDrawable(
            context,
            attrs,
            attributes.getDimension(styleable.NewProgressSeekBar_np_thumbSize, DimensionUtils2.dpToPx(DpConverter2.toDp(16))),
            attributes.getDimension(styleable.NewProgressSeekBar_np_thumbRegHeight, DimensionUtils2.dpToPx(DpConverter2.toDp(46)))
        )
        // Falls back to 19 and 55 when the drag attributes are missing, against 16 and 46 for the
        // regular thumb.
        dragThumbDrawable = NewThumbDrawable(
            context,
            attrs,
            attributes.getDimension(styleable.NewProgressSeekBar_np_thumbDragSize, DimensionUtils2.dpToPx(DpConverter2.toDp(19))),
            attributes.getDimension(styleable.NewProgressSeekBar_np_thumbDragHeight, DimensionUtils2.dpToPx(DpConverter2.toDp(55)))
        )
        thumb = thumbDrawable
        progressDrawable = newProgressDrawable
        splitTrack = true
    }

    public override fun drawableStateChanged() {
        // When the gate is on, the superclass update is skipped, so drawable state changes are not
        // pushed to the drawables by it.
        if (MusicPanelVersionGate.isUiChangeEnabled()) {
            return
        }
        super.drawableStateChanged()
    }

    @SuppressLint("NewApi")
    override fun onDraw(canvas: Canvas) {
        var progress: Float
        val progressString = this.progress
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 progress is measured from min: min 0, max 200, progress 11 gives 0.055,
            // exactly where the color switch below flips.
            val max = this.max - min
            progress =
                if (max <= 0) 0f else 1.0f * (progressString - min) / max
        } else {
            // Without min, progress 5 of max 100 gives 0.05, which still uses the low-progress
            // attribute.
            progress = if (max <= 0) 0f else 1.0f * progressString / max
        }
        val rtl = DisplayUtils.isViewRtl(this)
        canvas.save()
        newProgressDrawable.apply {
            isRtl = rtl
            this.progress = progress
            if (followThemeColor) {
                // Below a small fraction the track uses a different theme color attribute
                themeColorHolder.updateColorAttr(if (progress >= 0.055f) R.attr.yq else R.attr.e8, context)
            }
        }
        thumbDrawable.apply {
            this.progress = progress
            trackBounds = newProgressDrawable.bounds
            isRtl = rtl
        }
        // Both thumbs share the state so toggleThumb can swap them at any time.
        dragThumbDrawable.apply {
            this.progress = progress
            trackBounds = newProgressDrawable.bounds
            isRtl = rtl
        }
        // Save and restore keep the start-padding shift from reaching later canvas use.
        canvas.translate(paddingStart.toFloat(), 0f)
        newProgressDrawable.draw(canvas)
        thumb.draw(canvas)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event!!.action == MotionEvent.ACTION_DOWN && !this.isEnabled &&
            attributes.getBoolean(styleable.NewProgressSeekBar_np_toastWhenDisable, false)) {
            // Throttles the toast to one per 500 ms while disabled.
            if (System.currentTimeMillis() - lastToastTime >= 500) {
                val builder = CreativeToastBuilder()
                // Reads the message resource, 0 if the attribute is missing.
                builder.messageRes(attributes.getResourceId(styleable.NewProgressSeekBar_np_toast, 0))
                CreativeToastUtils.showToast(this, 3026, builder)
                lastToastTime = System.currentTimeMillis()
            }
        }
        // Runs after the toast check, so a consumed press can still toast; a null callback or
        // false result falls through to the superclass.
        if (interceTouchEventCallBack?.invoke(event) == true) {
            return true
        }
        return super.onTouchEvent(event)
    }

    fun setBackgroundColorRes(colorRes: Int) {
        // A null result leaves the current color unchanged.
        ThemeAttrResolver2.resolveColor(colorRes, context)?.let {
            newProgressDrawable.backgroundColor = it
        }
    }

    fun setProgressColorRes(colorRes: Int) {
        ThemeAttrResolver2.resolveColor(colorRes, context)?.let {
            newProgressDrawable.progressColor = it
        }
    }

    fun setThumbColorRes(colorRes: Int) {
        // Both thumbs get the color so it survives toggleThumb.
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
