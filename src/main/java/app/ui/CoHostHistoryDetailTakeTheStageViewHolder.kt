/*
 * Binds one take-the-stage history row: the current room's avatar, up to three other participants'
 * avatars, this host's rank label and a line of everyone's points. The TakeTheStageHistoryItem
 * supplies the record and a user-info map keyed by user id. The shared bindAvatar helper fills all
 * four avatar slots.
 */
package app.ui

import android.view.View
import android.widget.TextView
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.tiktok.lite.R

class CoHostHistoryDetailTakeTheStageViewHolder(view: View) :
    BaseViewHolder<TakeTheStageHistoryItem>(view) {

    private val hostAvatarView by lazy { view.findViewById<MuteIconView>(R.id.host_avatar) }
    private val hostLabelView by lazy { view.findViewById<TextView>(R.id.host_label) }
    private val guestAvatarView1 by lazy { view.findViewById<MuteIconView>(R.id.guest_avatar_1) }
    private val firstDivider by lazy { view.findViewById<View>(R.id.first_divider) }
    private val guestAvatarView2 by lazy { view.findViewById<MuteIconView>(R.id.guest_avatar_2) }
    private val secondDivider by lazy { view.findViewById<View>(R.id.second_divider) }
    private val guestAvatarView3 by lazy { view.findViewById<MuteIconView>(R.id.guest_avatar_3) }
    private val rankText by lazy { view.findViewById<TextView>(R.id.rank_text) }
    private val pointsText by lazy { view.findViewById<TextView>(R.id.points_text) }

    override fun getName(): String = "CoHostHistoryDetailTakeTheStageViewHolder"

    override fun bind(payloads: MutableList<Any>?, position: Int, item: TakeTheStageHistoryItem?) {
        // bind requires a non-null item, and a null one throws here before any view is touched.
        item!!
        // The host label and both dividers are hidden on every bind, whatever the record holds.
        hostLabelView.gone()
        firstDivider.gone()
        secondDivider.gone()

        // The host slot is always shown from the current room, even when that room is null.
        bindAvatar(hostAvatarView, CohostUtils.currentRoom(), true)
        // Slots 1 to 3 read positions 0 to 2 of otherTakeTheStageInfos. A missing position looks
        // up key -1, and a slot shows only when the info it finds has a room, so with two other
        // infos slot 3 is hidden.
        val info1 = item.userInfoMap[
            item.record.otherTakeTheStageInfos.getOrNull(0)?.userId ?: -1L
        ]
        bindAvatar(guestAvatarView1, info1?.room, info1?.room != null)

        val info2 = item.userInfoMap[
            item.record.otherTakeTheStageInfos.getOrNull(1)?.userId ?: -1L
        ]
        bindAvatar(guestAvatarView2, info2?.room, info2?.room != null)

        val info3 = item.userInfoMap[
            item.record.otherTakeTheStageInfos.getOrNull(2)?.userId ?: -1L
        ]
        bindAvatar(guestAvatarView3, info3?.room, info3?.room != null)

        // A missing own info counts as rank 0. Ranks 1 to 4 get the stage label for that rank, 0
        // gets a fixed string resource, and any other value, such as 5, leaves the text empty.
        val rank = item.record.myTakeTheStageInfo?.rank ?: 0L
        val rankStr = when {
            rank == 1L -> TakeTheStageUtils.getStageLabel(1L)
            rank == 2L -> TakeTheStageUtils.getStageLabel(2L)
            rank == 3L -> TakeTheStageUtils.getStageLabel(3L)
            rank == 4L -> TakeTheStageUtils.getStageLabel(4L)
            rank == 0L -> DisplayUtils.getStringResource(R.string.usg)
            else -> ""
        }
        // Only rank 1 gets the first themed color; every other rank, including 0, gets the second.
        val color = when (rank) {
            1L -> DisplayUtils.getThemedColor(R.attr.er0, itemView.context)
            else -> DisplayUtils.getThemedColor(R.attr.esh, itemView.context)
        }
        // findViewById can return null, so the text and color updates are skipped when the view is
        // absent.
        rankText?.let { it.text = rankStr }
        rankText?.let { it.setTextColor(color) }

        // The points line is a prefix, then own points, then a separator and points for each other
        // info, then a suffix, with every number passed through formatCountCompact. For example,
        // own points 1200 with others 300 and 50 gives prefix, 1200, separator, 300, separator,
        // 50, suffix.
        val score =
            StringBuilder().append(DisplayUtils.getStringResource(R.string.vq1))
                .append(CountDisplayUtil.formatCountCompact(item.record.myTakeTheStageInfo?.points ?: 0L))
        item.record.otherTakeTheStageInfos.forEach {
            score.append(DisplayUtils.getStringResource(R.string.ux6))
            score.append(CountDisplayUtil.formatCountCompact(it.points))
        }
        score.append(DisplayUtils.getStringResource(R.string.x8t))
        pointsText?.let { it.text = score.toString() }

        // Only the top padding changes: 12dp for a highlighted row and 10dp otherwise. It is set
        // on every bind so a recycled row doesn't keep the other value.
        itemView.setPadding(
            itemView.paddingLeft,
            ViewHider.dpToPx(if (item.highlighted) 12 else 10),
            itemView.paddingRight,
            itemView.paddingBottom
        )
    }

    companion object {
        /**
         * When show is true, this loads the room owner's avatar thumbnail into the view and makes
         * it visible, and a null room still loads with a null thumbnail. When show is false, it
         * hides the view without loading anything.
         */
        fun bindAvatar(avatarView: MuteIconView, room: Room?, show: Boolean) {
            if (show) {
                ImageLoader.bindImage(
                    avatarView,
                    room?.owner?.avatarThumb,
                    -1,
                    -1,
                    R.drawable.el6
                )
                avatarView.visible()
            } else {
                avatarView.gone()
            }
        }
    }
}
