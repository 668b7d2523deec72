/*
 * Binds each CoHostUserItem row of an invited-by list, taking the inviter's data from
 * inviterRivalExtra. onCreateViewHolder inflates the row and preloads an avatar placeholder and a
 * rank icon. Both onBind overloads route to bindItem, so a payload update redraws the whole row.
 * bindItem first resets shared views to GONE, then shows the avatar, name, badges, viewer count,
 * tags, interest panel, follow label and a status line that depends on the state. Several steps
 * call constrainBelowView, and the last such call decides where R.id.td0 sits.
 */
package app.ui

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ss.android.ugc.tiktok.lite.R

/**
 * Optional listener that bindItem calls with true whenever the item has similar-interest text, and
 * never with false.
 */
class MultiCoHostBeInvitedItemViewBinder constructor(
    val callback: ((Boolean) -> Unit)?
) : BaseAdapter<CoHostUserItem, MHMultiHostViewHolder>() {
    companion object {
        const val TAG = "MultiCoHostBeInvitedItemViewBinder"

        /**
         * Clones the parent's constraints, clears the START of td0 and connects it to the END of
         * the given view with a 4dp margin, then applies the result; td0 must share that parent.
         * If the parent is not a ConstraintLayout, nothing happens.
         */
        fun constrainBelowView(view: View) {
            val constraintSet = ConstraintSetBuilder()
            val parentConstraintLayout = view.parent as? ConstraintLayout

            parentConstraintLayout?.let {
                constraintSet.clone(it)
                constraintSet.clear(R.id.td0, ConstraintSet.START)
                constraintSet.connect(
                    R.id.td0,
                    ConstraintSet.START,
                    view.id,
                    ConstraintSet.END,
                    ResourceUtils.dpToPx(4f).toInt()
                )
                constraintSet.applyTo(it)
            }
        }
    }

    override fun onBind(holder: MHMultiHostViewHolder, item: CoHostUserItem) {
        bindItem(holder, item)
    }

    override fun onBind(
        holder: MHMultiHostViewHolder,
        item: CoHostUserItem,
        payloads: List<Any>
    ) {
        // Empty payloads go through the full-bind overload and non-empty ones call bindItem
        // directly, so both paths end in the same full rebind.
        if (payloads.size <= 0) {
            onBind(holder, item)
        } else {
            bindItem(holder, item)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MHMultiHostViewHolder {
        val convertView = ViewUtils.inflate(
            inflater,
            R.layout.h1r,
            parent,
            false
        )
        val holder = MHMultiHostViewHolder(convertView)
        // Loaded once per holder rather than on each bind; bindItem only toggles the visibility of
        // these views.
        DrawableLoader.loadDrawable(
            holder.lazyAvatar.value as AvatarView,
            R.drawable.eyx
        )
        ResourceImageLoader.load(
            holder.lazyRankIcon.value as View,
            HostSettingStringSelector.pickByHostSetting(
                "tiktok_live_basic_resource",
                "tiktok_live_watch_resource_normal_1"
            ),
            "ttlive_item_rank_top_on_going_hd.webp"
        )
        return holder
    }

    /**
     * Holders are reused, so the opening block resets every view a previous item may have shown,
     * with 8 meaning GONE and 0 meaning VISIBLE. Later steps rely on this baseline: screenshare
     * and state 0, for example, expect their containers to be GONE already.
     */
    fun bindItem(holder: MHMultiHostViewHolder, item: CoHostUserItem) {
        val isGalleryBadgeShown: Boolean
        var isFollowIndicatorShown = false
        (holder.lazyStatusIcon.value as View).clearAnimation()
        ViewUtils.setVisibility(
            holder.lazyStatusIcon.value as AvatarView,
            8
        )
        ViewHelper.setGone(holder.getTopPanel())
        ViewUtils.setVisibility(8, holder.lazyCard.value as ViewGroup)
        ViewUtils.setVisibility(8, holder.lazyLabelContainer.value as ViewGroup)
        ViewUtils.setVisibility(8, holder.getContainerView())
        ViewUtils.setVisibility(8, holder.lazyScreenshareTagContainer.value as ViewGroup)
        ViewUtils.setVisibility(8, holder.lazyFrame.value as View)
        (holder.lazyHeaderBackground.value as View).setBackgroundResource(0)
        // The mute icon view serves as the avatar image. It is shown and loaded with the inviter's
        // avatar at its current width and height, with R.drawable.el6 as the placeholder.
        val muteIconView = holder.lazyAvatarImage.value as MuteIconView
        ViewUtils.setVisibility(
            muteIconView,
            0
        )
        AvatarLoader.loadAvatar(
            muteIconView,
            item.inviterRivalExtra.avatarThumb,
            muteIconView.getWidth(),
            muteIconView.getHeight(),
            R.drawable.el6
        )
        // The primary container, avatar, rank icon and status icon stay hidden in this list; only
        // the image above and the name are shown.
        ViewUtils.setVisibility(
            8,
            holder.lazyPrimaryContainer.value as ViewGroup
        )
        ViewUtils.setVisibility(
            holder.lazyAvatar.value as AvatarView,
            8
        )
        ViewUtils.setVisibility(
            holder.lazyRankIcon.value as AvatarView,
            8
        )
        ViewUtils.setVisibility(
            holder.lazyStatusIcon.value as AvatarView,
            8
        )
        (holder.lazyNameText.value as ScalableTextView).let {
            ViewUtils.setVisibility(
                it,
                0
            )
            it.setText(
                UserNameFormatter.format(
                    item.inviterRivalExtra.displayId,
                    item.inviterRivalExtra.nickname
                )
            )
        }
        // The Boolean that bindBadge returns records whether the gallery badge is shown. It reads
        // rivalExtra, which may be null, rather than inviterRivalExtra.
        if ((holder.lazyGalleryBadge.value as CoHostGalleryBadgeView).bindBadge(item.rivalExtra?.giftGalleryBadgeInfo)) {
            isGalleryBadgeShown = true
        } else {
            isGalleryBadgeShown = false
        }
        // A positive viewer count shows the count container, icon and formatted text and sets the
        // second flag; a count of zero or less hides the container.
        if (item.inviterRivalExtra.userCount > 0) {
            isFollowIndicatorShown = true
            (item.inviterRivalExtra.userCount.let {
                CountFormatter.formatCount(it)
            }).let { count ->
                ViewHelper.setVisible(holder.lazyUserCountContainer.value as View)
                ViewHelper.setVisible(holder.lazyUserCountIcon.value as View)
                ViewHelper.setVisible(holder.lazyUserCountText.value as View)
                (holder.lazyUserCountText.value as TextView).setText(count)
            }
        } else {
            ViewHelper.setGone(holder.lazyUserCountContainer.value as View)
        }
        val followBadge = holder.lazyInfoRow.value as View
        // The info row is hidden only when both the gallery badge and the count are absent; for
        // example, badge false with a count of 3 keeps it visible.
        if (isGalleryBadgeShown || isFollowIndicatorShown) {
            ViewHelper.setVisible(followBadge)
        } else {
            ViewHelper.setGone(followBadge)
        }
        val shareTagContainer = holder.lazyScreenshareTagContainer.value as ViewGroup
        // Only the true case is handled; otherwise the tag container stays GONE from the reset.
        // The tag text shown here is hidden again below when the follow label is empty.
        if (item.isScreenshare) {
            Logger.i("MultiCoHostBeInvitedItemViewBinder", "holder.screenshareTagContainerNew.visibility visible")
            ViewUtils.setVisibility(
                0,
                shareTagContainer
            )
            ViewUtils.setVisibility(
                holder.lazyTagText.value as ScalableTextView,
                0
            )
        }
        ViewUtils.setVisibility(
            holder.lazyVerifiedIcon.value as AppCompatImageView,
            if (item?.user?.authenticationInfo != null) 0 else 8
        )
        // Falls back to empty when tagV2, its similarInterestContent or its displayText is
        // missing. Non-empty text fires the callback, fills and shows the top panel and moves td0
        // after it, although later steps may hide the panel again.
        val panelText = item.tagV2?.similarInterestContent?.displayText ?: ""
        if (panelText.isEmpty()) {
            ViewHelper.setGone(holder.getTopPanel())
        } else {
            callback?.invoke(true  )
            holder.getTopPanel().setText(panelText)
            ViewHelper.setVisible(holder.getTopPanel())
            constrainBelowView(holder.getTopPanel())
        }
        val followStatus: Long = item.inviterRivalExtra.followStatus
        // The server tag text wins; without it, the label is derived from followStatus.
        // followInfoVisibility is true when this text is empty, so true selects the hiding
        // branches below.
        val displayText = item.followTag?.tagText ?: LinkLabelHelper.getLabel(followStatus)
        val followInfoVisibility = StringHelper.isEmpty(displayText)
        val followBottomPanel = holder.lazyCard.value as ViewGroup
        Logger.i(
            TAG,
            "followString = ${displayText}, follow Status = ${followStatus}, " +
                    "ResUtil.getString(R.string.pm_cohost_friends) = ${
                        ResourceUtils.getStringResource(
                            R.string.nh9
                        )
                    }"
        )
        // Resolves to 8 (GONE) when the label is empty and to 0 (VISIBLE) otherwise.
        ViewUtils.setVisibility(
            8.takeIf { followInfoVisibility } ?: 0,
            followBottomPanel
        )
        // With no label, the screenshare tag loses its start margin; with a label, td0 is
        // re-anchored after the card.
        if (followInfoVisibility) {
            ViewHelper.setStartMargin(
                0, holder.lazyScreenshareTagContainer.value as View
            )
        } else {
            constrainBelowView(holder.lazyCard.value as View)
        }
        followBottomPanel.setBackgroundResource(0)
        RtlUtils.setPadding(followBottomPanel, 0, 0, 0, 0, 16)
        // With an empty label, the tag text is hidden and the follow info container gets a start
        // margin of 0; otherwise the margin is 5dp.
        if (followInfoVisibility) {
            ViewUtils.setVisibility(
                8,
                holder.lazyTagText.value as ScalableTextView
            )
            ViewHelper.setStartMargin(
                ResourceUtils.dpToPx(0f).toInt(),
                holder.lazyFollowInfoContainer.value as View
            )
        } else {
            ViewHelper.setStartMargin(
                ResourceUtils.dpToPx(5f).toInt(),
                holder.lazyFollowInfoContainer.value as View
            )
        }
        (holder.lazyFollowingInfoText.value as ScalableTextView).setTextSize(2, 12f)
        ViewHelper.setBottomMargin(
            ResourceUtils.dpToPx(3f).toInt(),
            holder.lazyFollowingInfoText.value as View
        )
        (holder.lazyFollowingInfoText.value as TextView).let {
            Logger.i(
                TAG,
                "tvFollowingInfoNew.followString = $displayText, followStatus = $followStatus"
            )
            it.text = displayText
        }
        // A shown follow label replaces the interest panel, so the panel shown above is hidden
        // again even though the callback has already fired.
        if (!followInfoVisibility) {
            ViewHelper.setGone(holder.getTopPanel())
        }
        // States 2 and 1 hide the top panel and card, show the status line with string pb8 or pb7
        // and color attr epu or emw, and re-anchor td0 after the container. State 0 hides the
        // container. Any other value leaves the earlier layout unchanged.
        when (item.state) {
            2 -> {
                ViewHelper.setGone(holder.getTopPanel())
            ViewUtils.setVisibility(
                8,
                holder.lazyCard.value as ViewGroup
            )
            ViewUtils.setVisibility(
                holder.getBottomPanel(),
                0
            )
            ViewUtils.setVisibility(
                0,
                holder.getContainerView()
            )
            holder.getBottomPanel().setBackgroundResource(0)
            holder.getBottomPanel().setText(ResourceUtils.getStringResource(R.string.pb8))
            holder.getBottomPanel().setTextColor(
                ThemeAttributeResolver.resolveColor(
                    R.attr.epu,
                    holder.lazyTextView.value as View
                )
            )
            constrainBelowView(holder.getContainerView())
            }
            1 ->{
                ViewHelper.setGone(holder.getTopPanel())
            ViewUtils.setVisibility(
                8,
                holder.lazyCard.value as ViewGroup
            )
            ViewUtils.setVisibility(
                holder.getBottomPanel(),
                0
            )
            ViewUtils.setVisibility(
                0,
                holder.getContainerView()
            )
            holder.getBottomPanel().setBackgroundResource(0)
            holder.getBottomPanel().setText(ResourceUtils.getStringResource(R.string.pb7))
            holder.getBottomPanel().setTextColor(
                ThemeAttributeResolver.resolveColor(
                    R.attr.emw,
                    holder.lazyTextView.value as View
                )
            )
            constrainBelowView(holder.getContainerView())
            }
            0 ->{
                ViewUtils.setVisibility(
                    8,
                    holder.getContainerView()
                )
            }
        }
        // Cleanup that runs for every state: backgrounds are cleared, the top panel's left padding
        // is set to zero while its other sides are kept, and the text view gets only 5dp of right
        // padding.
        holder.getTopPanel().setBackgroundResource(0)
        holder.getTopPanel().setPadding(
            0,
            holder.getTopPanel().getPaddingTop(),
            holder.getTopPanel().getPaddingRight(),
            holder.getTopPanel().getPaddingBottom()
        )
        (holder.lazyDescriptionText.value as AppCompatTextView).setBackgroundResource(0)
        holder.getBottomPanel().setBackgroundResource(0)
        (holder.lazyTextView.value as TextView).setPadding(
            0,
            0,
            ResourceUtils.dpToPx(5f).toInt(),
            0
        )
        (holder.lazyTextView.value as AppCompatTextView).setBackgroundResource(0)
        // Every bind, payload rebinds included, dispatches this event stamped with uptimeMillis.
        EventSender.dispatchEvent("team_match_close_campaign_page", null, SystemClock.uptimeMillis(), false)
    }
}
