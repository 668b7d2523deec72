/*
 * Value holder for a panel header, either a layout resource or a custom view, plus sizing hints;
 * equals and hashCode cover all five properties.
 */
package app.ui

import android.view.View

class HeaderView4(
    val resId: Int = 0, //resid
    val customizedView: View? = null, //或者传入自定义的view
    val layoutParams: HeaderLayoutParams = HeaderLayoutParams(-1),
    val aspectRatio: Double = -1.0,
    val topMarginInDp: Int = -1,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderView4) return false

        if (resId != other.resId) return false
        // Views are compared with View.equals, which by default is identity, so two headers with
        // separate but identical views differ.
        if (customizedView != other.customizedView) return false
        if (layoutParams != other.layoutParams) return false
        // compareTo is used instead of == on the Double, so NaN equals NaN and 0.0 differs from
        // -0.0, which matches Double.hashCode below.
        if (aspectRatio.compareTo(other.aspectRatio) != 0) return false
        if (topMarginInDp != other.topMarginInDp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resId
        result = 31 * result + (customizedView?.hashCode() ?: 0)
        result = 31 * result + layoutParams.hashCode()
        result = 31 * result + aspectRatio.hashCode()
        result = 31 * result + topMarginInDp
        return result
    }

    override fun toString(): String {
        return "HeaderView(resId=$resId, customizedView=$customizedView, layoutParams=$layoutParams, " +
                "aspectRatio=$aspectRatio, topMarginInDp=$topMarginInDp)"
    }
}
