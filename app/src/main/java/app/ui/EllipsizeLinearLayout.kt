/*
 * Shrinks one tagged TextView in a horizontal row so the row fits an exact width, adding an end
 * ellipsis only when the content overflows. onMeasure first measures every visible child itself to
 * total their widths. It then caps the TextView's maxWidth by the overflow and lets LinearLayout's
 * own measurement lay out the row with that cap.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class EllipsizeLinearLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (orientation == 0) { // 只处理水平方向
            if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) { // 固定宽度的情况
                var contentWidth = 0 // 记录内容宽度
                var textView: TextView? = null
                val childCount = childCount
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    if (child == null || child.visibility == View.GONE) {
                        continue
                    }
                    if (child is TextView && child.tag == "manual_ellipsize"
                        && textView == null /*仅处理第一个找到的 tag 为 manual_ellipsize 的 TextView*/
                    ) {
                        // Clearing the cap from an earlier pass lets the TextView report its full
                        // text width, so the overflow is computed from the uncapped size.
                        child.maxWidth = Int.MAX_VALUE
                        textView = child
                    }
                    val lp = child.layoutParams as LinearLayout.LayoutParams
                    measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
                    contentWidth += child.measuredWidth + lp.leftMargin + lp.rightMargin // 加上 margin
                }

                if (textView != null && contentWidth != 0) { // 需要手动处理省略号的 TextView 不为 null
                    val availableSpace = View.MeasureSpec.getSize(widthMeasureSpec)
                    if (contentWidth < availableSpace) { // 没超过,不需要添加省略号
                        textView.ellipsize = null
                    } else {
                        val exceed = contentWidth - availableSpace
                        // Example: with 300 available and children totalling 320, exceed is 20,
                        // and a TextView measured at 200 gets maxWidth 180. When the total equals
                        // the space exactly, exceed is 0 and only the ellipsis is turned on.
                        textView.maxWidth = textView.measuredWidth - exceed // 超出的宽度从 TextView 上减去
                        textView.ellipsize = TextUtils.TruncateAt.END
                    }
                }
            }
        }
        setMeasuredDimension(measuredWidthAndState, measuredHeightAndState)
        // super.onMeasure measures the children again with the new maxWidth and sets the final
        // dimensions.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
