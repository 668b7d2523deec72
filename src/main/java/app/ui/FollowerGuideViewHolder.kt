/*
 * Fills the follower guide row with a fixed avatar drawable and fixed texts, whatever the bound
 * item holds. Taps on the action icon and on the whole row are reported to the item's
 * eventPresenter.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

class FollowerGuideViewHolder(itemView: View) :
    MultiBaseViewHolder<FollowerGuideItem>(itemView), IndexedCallback2<FollowerGuideItem>,
    TitleProvider {

    override fun getTitle(): String {
        return TAG
    }

    /**
     * Each view is looked up once on first access and stays null if the layout lacks that id.
     */
    val primaryText: TextView? by lazy {
        itemView.findViewById<TextView>(R.id.tv_primary_text)
    }

    val secondaryText: TextView? by lazy {
        itemView.findViewById<TextView>(R.id.tv_secondary_text)
    }

    val actionIcon: TuxIconView? by lazy {
        itemView.findViewById<TuxIconView>(R.id.action_icon)
    }

    val avatarView: ImageView? by lazy {
        itemView.findViewById<ImageView>(R.id.avatar_view)
    }

    override fun onItemChanged(index: Int, data: FollowerGuideItem?) {
        avatarView?.setImageDrawable(GuideIconDrawable())
        primaryText?.setText(R.string.kw2)
        secondaryText?.setText(R.string.kw3)
        actionIcon?.let { icon ->
            ViewUtils.setOnSingleClickListener(icon) {
                // The icon disables itself on the first tap, so later taps do not track the click
                // again.
                it.isEnabled = false
                data?.eventPresenter?.onTrackFollowerGuideClick()
            }
        }
        ViewUtils.setOnDebounceClickListener({
            // Reads boundData rather than the data argument, so it needs innerOnBind to have set
            // boundData before the tap.
            it.isEnabled = false
            boundData.eventPresenter?.onTrackFollowerGuideCancel()
        }, itemView)
    }

    companion object {
        private const val TAG = "FollowerGuideVH"
    }
}
