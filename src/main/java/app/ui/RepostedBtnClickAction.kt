/*
 * Acts as a function reference bound to an UpvotePanelListCell. When invoked, it reads the cell's
 * upvote and looks up a fragment manager. It then shows an action sheet with one entry that runs
 * RepostedSettingClickAction, and records an impression event and a button-click event.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0

class RepostedBtnClickAction(receiver: Any?) : FunctionReferenceBase(
    0, receiver, UpvotePanelListCell::class.java, "onRepostedBtnClick", "onRepostedBtnClick()V", 0
), Function0<Unit> {

    override fun invoke() {
        val cell = this.receiver as UpvotePanelListCell
        // If the cell item has no upvote, nothing happens, not even tracking.
        val repost = (cell.item as UpvotePanelListItem?)?.upvote ?: return
        val activity = TuxDialogHelper.findActivity(cell.itemView.context)

        // A local function, so it can capture repost and cell. It builds the single action, shows
        // the sheet under the tag "upvote_detail_panel_cell" and reports "show" through
        // reportPanelCancel.
        fun showPopup(fragmentManager: FragmentManager) {
            val actions = mutableListOf<ActionItem>()
            val deleteAction: ActionItem = SortableItem()
            deleteAction.click = 0
            deleteAction.label = cell.itemView.context.getString(R.string.r7f)
            deleteAction.setClickHandler(RepostedSettingClickAction(repost, cell))
            actions.add(deleteAction)
            if (actions.isEmpty()) return

            ActionSheetBuilder().apply {
                addSecondarySection(actions)
                params.dismissListener = DialogCancelDispatcher(cell, 1)
            }.build().show(fragmentManager, "upvote_detail_panel_cell")

            cell.reportPanelCancel("show")
        }

        // Fragment manager: hosting fragment first, then the context's activity, then the resolved activity
        val service = pluggableSpi(IDetailFeedSafService::class.java)
        val context = cell.itemView.context
        val fragmentManager = service?.getHostFragment(cell.itemView)?.childFragmentManager
            ?: (if (context is ActivityHost) (context as HostActivity).supportFragmentManager else null)
            ?: activity?.supportFragmentManager
        // If no fragment manager is found, the sheet is skipped, but both tracking calls below
        // still run.
        fragmentManager?.also { showPopup(it) }

        // The impression event passes "click" and the upvote, while the click event that follows
        // passes "reposted" and the cell's comment id.
        RepostEventTracker.trackRepostPanelIm(
            (cell.item as UpvotePanelListItem?)?.videoItemParams?.mEventType,
            cell.enterFrom,
            "click",
            cell.relationTag,
            cell.aweme,
            (cell.item as UpvotePanelListItem?)?.upvote
        )

        RepostEventTracker.trackRepostPanelBtnClick(
            (cell.item as UpvotePanelListItem?)?.videoItemParams?.mEventType,
            cell.enterFrom,
            cell.aweme,
            "reposted",
            commentId = cell.commentId
        )
    }

}
