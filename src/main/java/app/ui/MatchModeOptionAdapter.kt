/*
 * Binds MatchModeOptionItem models into match card rows. bindViewHolder copies each item's text,
 * image, tag and duration-button state onto a MatchCardViewHolder and routes taps back to the
 * item's callbacks, while createViewHolder inflates the card layout that the binder casts to.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

class MatchModeOptionAdapter : BaseAdapter<MatchModeOptionItem>() {

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: MatchModeOptionItem) {
        // This cast holds only for holders made by createViewHolder below.
        val holder = viewHolder as MatchCardViewHolder
        holder.titleView.text = model.title
        holder.ruleSubtitleView.text = model.ruleSubtitle
        // Picks a local image name by match type and passes it to ImageLoader along with the
        // item's own URL.
        val imageUrl = if (model.type == MatchType.MATCH_TYPE_CATCH_BEANS) {
            "tiktok_live_interaction_demand_10"
        } else {
            "tiktok_live_interaction_normal_2"
        }
        ImageLoader.loadImage(
            holder.rightImageView,
            imageUrl,
            model.rightImageUrl,
            ImageView.ScaleType.FIT_XY
        )

        holder.tagView.text = model.tag
        // Both branches set visibility, since a recycled holder keeps the previous item's state.
        if (model.isNewTagVisible) {
            holder.tagView.setVisible()
        } else {
            holder.tagView.setGone()
        }
        // The click handler is set even when the button ends up hidden.
        holder.durationButton.onClick = {
            model.onDurationButtonClick()
        }
        if (model.isDurationBtnVisible) {
            holder.durationButton.setVisible()
            holder.durationButton.setDurationTime(model.durationBtnTime)
            holder.durationButton.setDurationEnabled(model.isDurationBtnEnabled)
        } else {
            holder.durationButton.setGone()
        }
        holder.rootView.setBackgroundResource(if (model.isSelected) {
            R.drawable.dpz
        } else {
            R.drawable.dq1
        })
        // The adapter does not change isSelected itself; onSelected must update the items and
        // rebind.
        holder.itemView.setOnClickListener {
            model.onSelected()
        }
    }

    override fun createViewHolder(
        context: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val viewHolder = MatchCardViewHolder(context.inflate(R.layout.h67, parent, false))
        return viewHolder
    }
}
