package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.app.R
import kotlin.math.max

/**
 * Lays out up to three children in one horizontal row: a start label, the name, then an end label.
 * The name keeps up to nameMinWidth pixels before the labels take space, and whatever the labels
 * leave is given back to the name.
 */
abstract class LabeledTextRow : ViewGroup, CacheHolder11 {
    /**
     * Built on the first read of cacheHelper and reused after that.
     */
    private var cacheHelperInstance: CacheHelper? = null
    /**
     * Raised only by incrementCallCount and exposed through callCount.
     */
    private var callCounter = 0
    private val nameHolder = unsafeLazy1 { findViewById<View>(R.id.name) }
    private val labelEndHolder = unsafeLazy1 { findViewById<View>(R.id.label_end) }
    private val labelStartHolder = unsafeLazy1 { findViewById<View>(R.id.label_start) }
    /**
     * Horizontal space placed after the start label and before the end label when they show;
     * topSpace shifts both labels down but not the name.
     */
    open var gap = DisplayUtils3.dpToPx(2f).toInt()
    open var topSpace = DisplayUtils3.dpToPx(1F).toInt()

    open val name: View
        get() = nameHolder.value

    open val labelStart: View
        get() = labelStartHolder.value

    open val labelEnd: View
        get() = labelEndHolder.value

    constructor(context: Context, attrSet: AttributeSet?) : this(context, attrSet, 0)
    constructor(context: Context, attrSet: AttributeSet?, defStyle: Int) : super(
        context,
        attrSet,
        defStyle
    )

    /**
     * Goes straight to ViewGroup's setLayoutParams, skipping this class's override of it.
     */
    final override fun applyLayoutParams(p: LayoutParams) {
        super.setLayoutParams(p)
    }

    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val isRtl = layoutDirection == LAYOUT_DIRECTION_RTL
        // Start offset of the name, for example a 30px start label with a 4px gap gives 34.
        val nameLeft = if (labelStart.visibility == VISIBLE) (labelStart.measuredWidth + gap) else 0
        // Start offset of the end label, for example 34 plus a 100px name plus a 4px gap gives
        // 138.
        val labelEndWidth = nameLeft + name.measuredWidth + if (labelEnd.visibility == VISIBLE) gap else 0

        // In RTL the same offsets are counted leftward from the right edge. Each child is centred
        // vertically, and the labels then move down by topSpace.
        if (isRtl) {
            labelStart.layout(width - labelStart.measuredWidth, (height - labelStart.measuredHeight) / 2 + topSpace, width, (height + labelStart.measuredHeight) / 2 + topSpace)
            name.layout(width - name.measuredWidth - nameLeft, (height - name.measuredHeight) / 2, width - nameLeft, (height + name.measuredHeight) / 2)
            labelEnd.layout(width - labelEnd.measuredWidth - labelEndWidth, (height - labelEnd.measuredHeight) / 2 + topSpace, width - labelEndWidth, (height + labelEnd.measuredHeight) / 2 + topSpace)
        } else {
            labelStart.layout(0, (height - labelStart.measuredHeight) / 2 + topSpace, labelStart.measuredWidth, (height + labelStart.measuredHeight) / 2 + topSpace)
            name.layout(nameLeft, (height - name.measuredHeight) / 2, nameLeft + name.measuredWidth, (height + name.measuredHeight) / 2)
            labelEnd.layout(labelEndWidth, (height - labelEnd.measuredHeight) / 2 + topSpace, labelEndWidth + labelEnd.measuredWidth, (height + labelEnd.measuredHeight) / 2 + topSpace)
        }
    }

    /**
     * Width the name may claim before the labels are measured; a longer name is measured again
     * with only the space the labels leave.
     */
    open var nameMinWidth = DisplayUtils3.dpToPx(68f).toInt()

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no width bound, the children are not measured here and the default ViewGroup
        // measurement is used.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val availableWidth = MeasureSpec.getSize(widthMeasureSpec)

        // Measure the name first.
        measureChild(name, getChildMeasureSpec(widthMeasureSpec, 0, name.layoutParams.width), getChildMeasureSpec(heightMeasureSpec, 0, name.layoutParams.height))

        // If the name fits within nameMinWidth, the labels are measured around its real width, and
        // the end label also gives up the space of the start label.
        if (name.measuredWidth <= nameMinWidth) {
            if (labelStart.visibility != GONE) {
                measureChild(labelStart, getChildMeasureSpec(widthMeasureSpec, name.measuredWidth + gap, labelStart.layoutParams.width), getChildMeasureSpec(heightMeasureSpec, 0, labelStart.layoutParams.height))
            }
            if (labelEnd.visibility != GONE) {
                measureChild(labelEnd, getChildMeasureSpec(widthMeasureSpec, name.measuredWidth + gap + if (labelStart.visibility == GONE) 0 else (labelStart.measuredWidth + gap), labelEnd.layoutParams.width), getChildMeasureSpec(heightMeasureSpec, 0, labelEnd.layoutParams.height))
            }
        } else {
            // Worked case: 300px available, 4px gap, name wants 250. The start label gets 228 and
            // takes 40, and the end label gets 184 and takes 50.
            if (labelStart.visibility != GONE) {
                measureChild(labelStart, getChildMeasureSpec(widthMeasureSpec, nameMinWidth + gap, labelStart.layoutParams.width), getChildMeasureSpec(heightMeasureSpec, 0, labelStart.layoutParams.height))
            }
            if (labelEnd.visibility != GONE) {
                measureChild(labelEnd, getChildMeasureSpec(widthMeasureSpec, nameMinWidth + gap + if (labelStart.visibility == GONE) 0 else (labelStart.measuredWidth + gap), labelEnd.layoutParams.width), getChildMeasureSpec(heightMeasureSpec, 0, labelEnd.layoutParams.height))
            }
            // In that case this is 44 + 54 = 98, so the name is measured again within 202.
            val nameLeftReserved =
                    (if (labelStart.visibility != GONE) labelStart.measuredWidth + gap else 0) +
                    (if (labelEnd.visibility != GONE) labelEnd.measuredWidth + gap else 0)
            measureChild(name, getChildMeasureSpec(widthMeasureSpec, nameLeftReserved, name.layoutParams.width), getChildMeasureSpec(heightMeasureSpec, 0, name.layoutParams.height))
        }

        // Total row width is the visible children plus the gaps between them, capped at the width
        // the parent offers.
        var measuredWidth =
                (if (labelStart.visibility == GONE) 0 else labelStart.measuredWidth + gap) +
                name.measuredWidth +
                (if (labelEnd.visibility == GONE) 0 else gap + labelEnd.measuredWidth)
        var measuredHeight = max(name.measuredHeight, max(labelEnd.measuredHeight, labelStart.measuredHeight))
        measuredWidth = measuredWidth.coerceAtMost(availableWidth)

        // With a bounded height, the row uses the smaller of the bound and its tallest child, even
        // under EXACTLY.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec).coerceAtMost(measuredHeight)
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * Passes the params to LayoutParamsCache.update instead of calling super. ViewGroup only
     * receives them through applyLayoutParams.
     */
    override fun setLayoutParams(p: LayoutParams) {
        LayoutParamsCache.update(this, p)
    }

    override val callCount: Int
        get() = callCounter

    override val cacheHelper: CacheHelper
        get() {
            var helper = cacheHelperInstance
            if (helper == null) {
                helper = CacheHelper()
                cacheHelperInstance = helper
            }
            return helper
        }

    final override fun incrementCallCount() {
        callCounter++
    }
}
