/*
 * Holder for the new-user benefit row: the constructor fills three labels once from a shared
 * template with three different strings, and bind sets the top spacing and routes icon clicks to
 * presenter.onIconClicked with the current item.
 */
package app.ui

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.ss.android.ugc.tiktok.lite.R

class RecapGuideTextViewHolder(val presenter: RecapGuideTextPresenter, itemView: View) :
    BaseViewHolder<NewUserBenefitItem>(itemView) {
    
    /**
     * Returns the same name string as MultiCoHostRecapGuideViewHolder.
     */
    override fun getName(): String {
        return "MultiCoHostRecapGuideViewHolder"
    }
    
    val lazyIcon: Lazy<LiveIconView?> = lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<LiveIconView>(
        R.id.yml2
    ) }

    override fun bind(payLoads: MutableList<Any>, position: Int, item: NewUserBenefitItem) {

        val params = itemView.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            // 8 dp above the first row, 16 dp above the rest.
            params.topMargin = DimenUtils.dpToPx(if (position == 0) 8 else 16)
        }

        val iconView = lazyIcon.value
        if (iconView != null) {
            // Rebound on every bind so clicks report the item now shown.
            ViewUtils5.bindListener(iconView) {
                presenter.onIconClicked(item, this@RecapGuideTextViewHolder)
            }
        }
    }
    init {
        // Runs once per holder; labels whose view is missing are skipped.
        val context: Resources = itemView.resources
        itemView.findViewById<TextView>(
            R.id.yml
        )?.let {
            it.text =
                ViewUtils5.formatString(
                    context.getString(R.string.x1s),
                    context.getString(R.string.ngf)
                )
        }
        itemView.findViewById<TextView>(
            R.id.ymm
        )?.let {
            it.text =
                ViewUtils5.formatString(
                    context.getString(R.string.x1s),
                    context.getString(R.string.ngg)
                )
        }
        itemView.findViewById<TextView>(
            R.id.ymn
        )?.let {
            it.text =
                ViewUtils5.formatString(
                    context.getString(R.string.x1s),
                    context.getString(R.string.ngh)
                )
        }
    }
}
