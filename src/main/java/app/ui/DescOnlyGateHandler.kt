/*
 * Eligible only for CommentPageParams whose videoDescOnly is false. It binds combineDescOnlyGateVM
 * to the group, which must be a FrameLayout, under the fragment's lifecycle observation.
 */
package app.ui

import android.widget.FrameLayout
import android.view.ViewGroup

class DescOnlyGateHandler : PanelRule2 {
    override fun isEligible(params: FeedCellContextHolder) =
        params.extra is CommentPageParams && !params.extra.videoDescOnly

    override fun render(panelContext: TitlePanelContext, group: ViewGroup) {
        val layout = group as FrameLayout
        val fragment = panelContext.fragment
        fragment.repeatObsOnLifecycle2AndSub { combineDescOnlyGateVM(layout, fragment) }
    }
}
