/*
 * Builds margin-configured layout params for frame, linear, constraint and recycler containers,
 * and applies one fixed bold title style. Each builder first sets left and right to sideMargin
 * through setMargins, then lets non-null start or end arguments override those sides. Null
 * optionals keep their defaults. The default sizes -1 and -2 are the platform MATCH_PARENT and
 * WRAP_CONTENT values.
 */
package app.ui

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ss.android.ugc.tiktok.lite.R

object LayoutParamsUtils {
    fun makeFrameLayoutParams(
        w: Int = -1,
        h: Int = -1,
        topMargin: Int = 0,
        sideMargin: Int = 0,
        endMargin: Int? = null,
        bottomMargin: Int? = null,
        gravity: Int? = null,
    ): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(w, h)
        // Bottom falls back to topMargin, so passing only topMargin = 8 gives 8 above and below.
        params.setMargins(sideMargin, topMargin, sideMargin, bottomMargin ?: topMargin)
        endMargin?.let {
            params.marginEnd = it
        }
        gravity?.let {
            params.gravity = gravity
        }
        return params
    }

    fun makeLinearLayoutParams(
        w: Int = -2,
        h: Int = -1,
        margin: Int = 0,
        sideMargin: Int = 0,
        startMargin: Int? = null,
        endMargin: Int? = null,
        topMargin: Int? = null,
        bottomMargin: Int? = null,
        weight: Float? = null,
        gravity: Int? = null,
    ): LinearLayout.LayoutParams {
        val params = LinearLayout.LayoutParams(w, h)
        // Top and bottom fall back to margin; margin never reaches the left or right sides.
        params.setMargins(sideMargin, topMargin ?: margin, sideMargin, bottomMargin ?: margin)
        startMargin?.let {
            params.marginStart = it
        }
        endMargin?.let {
            params.marginEnd = it
        }
        weight?.let {
            params.weight = it
        }
        gravity?.let {
            params.gravity = it
        }
        return params
    }

    fun makeConstraintLayoutParams(
        w: Int = -1,
        h: Int = -1,
        topBottomMargin: Int = 0,
        sideMargin: Int = 0,
        startMargin: Int? = null,
        endMargin: Int? = null,
        transform: ConstraintLayoutParams.() -> Unit = {}
    ): ConstraintLayoutParams {
        val params = ConstraintLayoutParams(w, h)
        params.setMargins(sideMargin, topBottomMargin, sideMargin, topBottomMargin)
        startMargin?.let {
            params.marginStart = it
        }
        endMargin?.let {
            params.marginEnd = it
        }
        // transform runs last, so it can override any size or margin set above.
        transform.invoke(params)
        return params
    }

    fun makeRecyclerLayoutParams(
        h: Int = -1,
        topBottomMargin: Int = 0,
        sideMargin: Int = 0,
        startMargin: Int? = null,
        bottomMargin: Int? = null,
    ): RecyclerView.LayoutParams {
        // Width is always match parent, and with no end parameter the end side keeps sideMargin.
        val params = RecyclerView.LayoutParams(-1, h)
        params.setMargins(sideMargin, topBottomMargin, sideMargin, bottomMargin ?: topBottomMargin)
        startMargin?.let {
            params.marginStart = it
        }
        return params
    }

    /**
     * textAlignment is assigned to gravity, so it takes Gravity constants; text longer than one
     * line is cut with a trailing ellipsis.
     */
    fun styleTitleText(textView: TextView, textAlignment: Int) {
        textView.setTextColor(textView.context.resolveColor(R.color.bq))
        textView.setHintTextColor(textView.context.resolveColor(R.color.bu))
        // Size is in scaled pixels, so it follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.typeface = Typeface.DEFAULT_BOLD
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.gravity = textAlignment
    }
}
