/*
 * Applies only when extra is CommentPageParams with videoDescOnly false. It binds
 * combineDescOnlyGateRuleVM to the group, which must be a FrameLayout, through lifecycle-aware
 * observation.
 */
package app.ui

import android.widget.FrameLayout
import android.view.ViewGroup

class DescOnlyGateRuleHandler : PanelRuleWithDesc {
    override fun isEligible(params: FeedCellContextHolder) =
        params.extra is CommentPageParams && !params.extra.videoDescOnly

    override fun render(panelContext: TitlePanelContext, group: ViewGroup) {
        val layout = group as FrameLayout
        val fragment = panelContext.fragment
        fragment.repeatObsOnLifecycle2AndSub { combineDescOnlyGateRuleVM(layout, fragment) }
    }
}
