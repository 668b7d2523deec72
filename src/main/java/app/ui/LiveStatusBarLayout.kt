/*
 * Fades and slides parts of a live status bar as its width shrinks. onMeasure sums the children's
 * widths and compares them with 70% and 60% of the first measured width to set a state for each
 * part. It then turns percentWidth into a 0–1 progress and passes it to applyStatusProgress and
 * applyLikeCountProgress.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.tiktok.lite.R

class LiveStatusBarLayout : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Set once, from the first measure pass; later passes compare the children against this value
     * rather than the current width.
     */
    var baseWidth = 0

    /**
     * Percent of full size. The setter only schedules a redraw, and onMeasure reads the value to
     * pick the fade progress.
     */
    var percentWidth: Int = 100
        get() = field
        set(value) {
            field = value
            postInvalidate()
        }
    /**
     * Each lazy lookup runs once, on first use; if the id is absent, the null result stays cached.
     */
    private val networkView: View? by lazy { findViewById<View>(R.id.lute) }
    private val viewLikeCount: View? by lazy { findViewById<View>(R.id.lst) }
    private val viewLiveStatus: View? by lazy { findViewById<View>(R.id.dte) }
    private val viewLiveTime: View? by lazy { findViewById<View>(R.id.lvx)
    }

    // 没有缩小，还是正常
    var statusState = 0
    /**
     * 0 keeps the part fully shown, 1 fades it across the Scale70 band, and 2 fades it across the
     * Scale60 band; statusState uses the same codes.
     */
    var likeState = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (baseWidth == 0) {
            baseWidth = measuredWidth
            val baseHeight = measuredHeight
        }
        var childrenWidth = 0
        for (i in 0..<childCount) {
            val childView = getChildAt(i) ?: continue
            val w = childView.measuredWidth +
                    (if (childView.layoutParams is ViewGroup.MarginLayoutParams) {
                        (childView.layoutParams as ViewGroup.MarginLayoutParams).marginStart
                    } else 0) + (if (childView.layoutParams is ViewGroup.MarginLayoutParams) {
                (childView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
            } else 0)
            childrenWidth += w
        }

        // At percentWidth 80 or below with unchanged content, the earlier states hold. Example:
        // baseWidth 1000 and children 650 give 700−650 ≥ 0 but 600−650 < 0, so statusState is 2. A
        // 100 px status view raises likeState's sums to 150 and 50, so likeState is 0.
        if (percentWidth > 80 || childrenWidth != lastChildrenWidth) {
            lastChildrenWidth = childrenWidth
            val statusWidth = viewLiveStatus?.measuredWidth ?: 0

            statusState = if (baseWidth * 0.7f - childrenWidth < 0) 1 else if (baseWidth * 0.6f - childrenWidth < 0) 2 else 0
            likeState = if (baseWidth * 0.7f - childrenWidth + statusWidth < 0) 1 else if (baseWidth * 0.6f - childrenWidth + statusWidth < 0) 2 else 0

        }
        if (statusState == 0) applyStatusProgress(1f)
        if (likeState == 0) applyLikeCountProgress(1f)

        // 第一层保底界限，开始缩小
        var global7 = (percentWidth - ScaleLevel.Scale70.ratio * 100)/10f
        // global7 maps the 10 points of percentWidth above Scale70.ratio×100 onto 0–1, so 5 points
        // above gives 0.5.
        if (global7 > 1) {
            global7 = 1f
        } else if (global7 < 0) global7 = 0f

        if (statusState == 1) applyStatusProgress(global7)

        if (likeState == 1) applyLikeCountProgress(global7)
        // 第二层保底界限
        var global6 = (percentWidth - ScaleLevel.Scale60.ratio * 100)/10f
        if (global6 > 1) {
            global6 = 1f
        } else if (global6 < 0) global6 = 0f

        if (statusState == 2) applyStatusProgress(global6)
        if (likeState == 2) applyLikeCountProgress(global6)
    }

    /**
     * Lower progress fades the status view. It also shifts the network and time views toward the
     * start side by the faded share of the status width plus 4 dp.
     */
    fun applyStatusProgress(progress: Float) {
        viewLiveStatus?.applyAlpha(progress)
        val statusWidth = (viewLiveStatus?.measuredWidth ?: 0) + DisplayUtils.dpToPx(4f)
        var offset = -(statusWidth * (1f - progress))
        if (DisplayUtils.isRTL())  offset = statusWidth * (1f - progress) // RTL moves the other way

        networkView?.applyTranslationX(offset)
        viewLiveTime?.applyTranslationX(offset)
    }

    var lastChildrenWidth = 0
    /**
     * At progress 0 or below the like count is hidden; otherwise it is shown.
     */
    fun applyLikeCountProgress(progress: Float) {

        viewLikeCount?.apply {
            applyAlpha(progress)
           if (progress <= 0f) {
               hideView()
           } else {
               setViewVisibility(VISIBLE, this)
           }
        }
    }


}
