/*
 * Opens the comment panel when the post-mode comment count header is clicked. It picks an anchor
 * view and finds the comment list ability through the cell's fragment and ability scope. It then
 * computes popup offsets and passes callbacks that keep the icon's loading state in sync with the
 * panel.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.experiment.CommentTimeSortFeatExp
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.PostModeHeaderCommentCountCell

class PostModeCommentCountClickListener(
    val leftContainer: ViewGroup?, val rightContainer: ViewGroup?,
    val defaultView: View, val countCell: PostModeHeaderCommentCountCell,
    val icon: TuxIconView?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A click on the left container anchors the popup to the right container, which may be
        // null; any other clicked view anchors it to defaultView.
        val view = if (v === leftContainer) rightContainer else defaultView
        val scope = GraphicAbilityScope.findHost(countCell.itemView, null)
        // Prefer the cell's lifecycle owner when it is a fragment, else resolve it from the view tree
        val fragment = countCell.currentLifecycleOwner as? Fragment
            ?: FragmentFinder.findFragment(countCell.itemView)
        // The click does nothing when no comment list ability exists for this fragment and scope.
        val ability = CommentListAbilityFinder.find(fragment, scope) ?: return
        val source = countCell.getCommentContextSource()
        // Both offsets use the same flag: true only when the time-sort experiment is enabled for
        // the context's common model and the context is not gated.
        val popupXOffset = PopupOffsetHelper.getPopupOffsetX(
            view = view,
            showProfile = CommentTimeSortFeatExp.isEnable(countCell.getCommentContextSource()?.commonModel) && !CommentGate.isContextGated(countCell.getCommentContextSource()),
            isNeedOffset = true, isRTL = false
        )
        val popupYOffset = PopupOffsetHelper.getPopupOffsetY(
            isArchivedComment = CommentTimeSortFeatExp.isEnable(countCell.getCommentContextSource()?.commonModel) && !CommentGate.isContextGated(countCell.getCommentContextSource()),
            isSearchMode = true, isAdvanceComment = false
        )
        // The last two lambdas let the panel read and set the icon's loading flag. A null icon
        // reads as not loading, and a null loading value is ignored.
        ability.showCommentPanel(
            source, view, false,
            popupYOffset,
            popupXOffset,
            { },
            { icon?.isLoading ?: false },
            { loading -> loading?.let { icon?.isLoading = it } }
        )
    }
}
