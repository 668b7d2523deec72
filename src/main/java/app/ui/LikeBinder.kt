/*
 * Applies viewer activity, looked up by the cell item's user uid, to the cell: the mutual flag,
 * the tracking state, the playing indicator and the nudge button, then an action track when
 * showsTitle is true.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.likelist.adapter.LikeCell

class LikeBinder(
    private val cell: LikeCell
) : EngagementResultListener {

    override fun onComplete(engagementMap: Map<String, ViewerActivityContact>) {
        val item = cell.item ?: return
        // A missing item or a missing uid entry leaves the cell untouched.
        val activity = engagementMap[item.user.uid] ?: return

        cell.isMutualFriendFlag = ViewerEngagementUtil.getActivityMutualFlag(activity)
        cell.cellTrackState = ViewerEngagementUtil.resolveActivityScope(
            contact = activity,
            context = cell.itemView.context,
            uiExposureState = 2
        )

        cell.setPlayingIndicatorVisible(cell.isMutualFriendFlag)

        cell.item?.let {
            cell.bindNudgeButton(it)
        }

        cell.getLikeListVM().getShowsTitle().value?.let {
            if (it) {
                cell.sendActionTrack()
            }
        }
    }

}
