/*
 * For comment page params not limited to the description, inflates R.layout.a24 attached to the
 * group and binds its view model to the inflated view.
 */
package app.ui

import android.view.ViewGroup

import com.ss.android.ugc.tiktok.lite.R

class InflatedPanelHandler : PanelRuleInflated {
    override fun isEligible(params: FeedCellContextHolder) =
        params.extra is CommentPageParams && !params.extra.videoDescOnly

    override fun render(panelContext: TitlePanelContext, group: ViewGroup) {
        val activity = panelContext.fragment.context
        // With no context, for example when the fragment is not attached, nothing is inflated or
        // bound.
        if (activity != null) {
            val view = LayoutInflateHelper.inflate(activity, R.layout.a24, group, true)
            val fragment = panelContext.fragment
            fragment.repeatObsOnLifecycle2AndSub { combineInflatedPanelVM(view, fragment) }
        }
    }
}
