/*
 * Renders the constraint title panel for comment page params that are not limited to the video
 * description. It binds the view model through the fragment's lifecycle-aware observation and
 * requires the group to be a ConstraintLayout.
 */
package app.ui

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintPanelHandler : PanelRuleConstraint {
    override fun isEligible(params: FeedCellContextHolder) =
        params.extra is CommentPageParams && !params.extra.videoDescOnly

    override fun render(panelContext: TitlePanelContext, group: ViewGroup) {
        val layout = group as ConstraintLayout
        val fragment = panelContext.fragment
        fragment.repeatObsOnLifecycle2AndSub { combineConstraintPanelVM(fragment, layout) }
    }
}
