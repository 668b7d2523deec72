/*
 * Renders one playbook step row in a list. The list's bind callback passes the item to bind, which
 * sets the title, picks a background, and shows or hides the icon, description and tip. A click on
 * the row reports that step to the listener.
 */
package app.ui

import android.view.View
import android.widget.TextView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.livesetting.linkmic.PlaybookAutoRunTypeSetting
import com.ss.android.ugc.tiktok.lite.R

class PlaybookItemViewHolder(
    itemView: View,
    @JvmField val listener: PlaybookStepCallback
) : EoyBaseViewHolder<PlaybookStepItem>(itemView) {

    @JvmField var titleView: TextView? = null
    @JvmField var descriptionView: TextView? = null
    @JvmField var iconView: LiveIconView? = null
    @JvmField var tipView: TextView? = null

    fun bind(data: PlaybookStepItem) {
        // A new throttled click handler is set on every bind, so a recycled row always reports its
        // current item.
        setThrottledClick(500, itemView) {
            listener.onStepClick(data)
        }
        // Views are looked up again on every bind; a null result simply skips that view's updates
        // through the safe calls.
        titleView = itemView.findViewById(R.id.q58)
        descriptionView = itemView.findViewById(R.id.q57)
        iconView = itemView.findViewById(R.id.q56)
        tipView = itemView.findViewById(R.id.q4v)
        titleView?.text = data.step.title

        // Background depends on whether the step has details and whether it is selected
        if (data.step.details.isNotEmpty()) {
            if (data.selected) {
                itemView.setBackgroundResource(R.drawable.f3n)
            } else {
                itemView.setBackgroundResource(R.drawable.f3m)
            }
        } else {
            if (data.selected) {
                itemView.setBackgroundResource(R.drawable.f3l)
            } else {
                itemView.setBackgroundResource(R.drawable.f3k)
            }
        }

        // Selection alone controls the icon.
        if (data.selected) {
            iconView?.let { applyVisibility(View.VISIBLE, it) }
        } else {
            iconView?.hideView()
        }

        if (FeatureFlags.isShowSubtitle() && !data.step.description.isNullOrEmpty()) {
            descriptionView?.updateVisibility(View.VISIBLE)
            descriptionView?.text = data.step.description
        } else {
            descriptionView?.updateVisibility(View.GONE)
        }
        // The tip needs both a non-empty text and the setting enabled; otherwise it is hidden.
        if (data.tip.isNullOrEmpty() || !PlaybookAutoRunTypeSetting.enable()){
            tipView?.hideView()
        } else {
            tipView?.text = data.tip
            tipView?.let { applyVisibility(View.VISIBLE, it) }
        }

    }

    override fun onBackendDataBind(position: Int, item: Any?) {
        // A null or non-step item throws here.
        bind(item as PlaybookStepItem)
    }
}
