/*
 * Applies a bottom margin to a view once, using the first value posted to the shared bottom-offset
 * LiveData. After that value arrives, the observer detaches itself.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.ecommerce.ug.backbutton.service.EcUgBackButtonServiceOfficial

class BackButtonMarginObserver(
    private val backButtonService: EcUgBackButtonServiceOfficial,
    private val style: String,
    private val view: View
) : Observer<Int> {
    override fun onChanged(integer: Int?) {
        // The observer detaches before doing anything else, so it reacts to one value only, even
        // when that value is null.
        BottomOffsetHolder.offsetLiveData.removeObserver(this)
        if (integer != null) {
            // Fall back to the default offset when no positive value was posted
            val offset = if (integer <= 0) BottomOffsetHolder.defaultOffset() else integer
            // Margin = offset + a fixed gap. The gap is 26 dp for "center_style" and 28 dp for any
            // other style, converted to pixels.
            val bottomMargin = offset + DimensionUtils2.toPx(DpConverter2.dp(if (style == "center_style") 26 else 28))
            // Layout params that are not MarginLayoutParams count as a bottom margin of 0. The
            // margins are reset only when the bottom margin differs.
            if ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0 != bottomMargin) {
                // The start, top and end margins are kept as they are, or 0 when the view has no
                // MarginLayoutParams.
                val start = if (view.layoutParams is ViewGroup.MarginLayoutParams) (view.layoutParams as ViewGroup.MarginLayoutParams).marginStart else 0
                val top = if (view.layoutParams is ViewGroup.MarginLayoutParams) (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin else 0
                val end = if (view.layoutParams is ViewGroup.MarginLayoutParams) (view.layoutParams as ViewGroup.MarginLayoutParams).marginEnd else 0
                RtlUtils4.setMargins(view, start, top, end, bottomMargin)
            }
        }
    }
}
