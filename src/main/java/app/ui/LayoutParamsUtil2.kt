/*
 * Compares layout params and converts FrameLayout.LayoutParams to and from two plain holders,
 * LayoutParamsData and SystemScreenLayoutParams, which carry the same six values: width, height
 * and four margins. A round trip through either holder yields a new FrameLayout.LayoutParams with
 * only those six values set; gravity and other fields are not carried.
 */
package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout

object LayoutParamsUtil2 {
    @JvmStatic
    fun areLayoutParamsEqual(a: ViewGroup.LayoutParams?, b: ViewGroup.LayoutParams): Boolean {
        if (a == null) return false
        if (a.javaClass != b.javaClass) return false
        if (a.width != b.width || a.height != b.height) return false

        if (a is ViewGroup.MarginLayoutParams) {
            val marginA = a
            val marginB = b as ViewGroup.MarginLayoutParams
            if (marginA.leftMargin != marginB.leftMargin ||
                marginA.topMargin != marginB.topMargin ||
                marginA.rightMargin != marginB.rightMargin ||
                marginA.bottomMargin != marginB.bottomMargin) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun FrameLayout.LayoutParams.toData(): LayoutParamsData = LayoutParamsData(
        width = width,
        height = height,
        marginTop = topMargin,
        marginBottom = bottomMargin,
        marginLeft = leftMargin,
        marginRight = rightMargin
    )

    @JvmStatic
    fun LayoutParamsData.toLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(width, height).apply {
            topMargin = marginTop
            bottomMargin = marginBottom
            leftMargin = marginLeft
            rightMargin = marginRight
        }
    }

    /**
     * Copies the same six values as toData, but into a SystemScreenLayoutParams.
     */
    @JvmStatic
    fun FrameLayout.LayoutParams.snapshotLayoutParams(): SystemScreenLayoutParams = SystemScreenLayoutParams(
        width = width,
        height = height,
        marginTop = topMargin,
        marginBottom = bottomMargin,
        marginLeft = leftMargin,
        marginRight = rightMargin
    )

    @JvmStatic
    fun SystemScreenLayoutParams.toLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(width, height).apply {
            topMargin = marginTop
            bottomMargin = marginBottom
            leftMargin = marginLeft
            rightMargin = marginRight
        }
    }
}
