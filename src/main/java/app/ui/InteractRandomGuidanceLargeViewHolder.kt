/*
 * Row holder for the large random-guidance card: its constructor fills three labels once by
 * inserting three different strings into one shared template, and bind sets the row's top spacing
 * and routes clicks on one child view to presenter.onGuideViewClicked with the bound item.
 */
package app.ui

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R

class InteractRandomGuidanceLargeViewHolder(
    val presenter: InviteRandomGuidancePresenter,
    itemView: View
) : BaseViewHolder<CoHostGuideModel>(itemView) {
    /**
     * Labels are set once per holder, not per bind, because their text does not depend on the
     * bound item; a missing view is skipped through the null-safe let.
     */
    init {
        val context: Resources = itemView.resources
        itemView.findViewById<TextView>(
            R.id.zbw
        )?.let {
            it.text =
                ViewUtils5.formatString(
                    context.getString(R.string.x1s),
                    context.getString(R.string.ngf)
                )
        }
        itemView.findViewById<TextView>(
            R.id.zbx
        )?.let {
            it.text =
                ViewUtils5.formatString(
                    context.getString(R.string.x1s),
                    context.getString(R.string.ngg)
                )
        }
        itemView.findViewById<TextView>(
            R.id.zby
        )?.let {
            it.text =
                ViewUtils5.formatString(
                    context.getString(R.string.x1s),
                    context.getString(R.string.ngh)
                )
        }
    }
    
    override fun getName(): String {
        return "InteractRandomGuidanceLargeViewHolder"
    }

    /**
     * Looked up on first use without synchronization, then reused.
     */
    val lazyView = lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<View>(R.id.c3g) }

    override fun onRecycled() {
        isRecycled = false
        // Passing null unbinds the click listener so a recycled row no longer calls back with its
        // previous item.
        lazyView.value?.let { ViewUtils5.bindListenerTo(null, it) }
    }

    override fun bind(payLoads: MutableList<Any>, position: Int, item: CoHostGuideModel) {
        val params: ViewGroup.LayoutParams = itemView.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            // The first row gets 8 dp above it, every other row 16 dp.
            params.topMargin = DimenUtils.dpToPx(if (position == 0) 8 else 16)
        }
        lazyView.value?.let {
            ViewUtils5.bindListenerTo({ presenter.onGuideViewClicked(null, item, this) }, it)
        }
    }
}
