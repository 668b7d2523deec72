/*
 * Handles tab selection on the comment page. In a gated comment context, a repeat tap on the first
 * tab replays the state-change animation and does not switch pages. Otherwise, when the click
 * throttle allows it, the comment list is put into loading state and ICommentPageAbility selects
 * the tapped page.
 */
package app.ui

import com.ss.android.ugc.aweme.commentv2.actionbar.CommentPageActionBarAssem
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.ICommentPageAbility

class CommentPageTabSelectListener(
    val actionBarAssem: CommentPageActionBarAssem,
    val tabLayout: CommentTabLayout
) : TabSelectionCallback {
    override fun onTabChanged(event: TabSelectEvent) {
        // Null when the action bar has no tab layout; null never equals 0, so the gated branch
        // then does nothing.
        val preIndex = actionBarAssem.tabLayout?.selectedTabPosition
        event.consume()
        val context = actionBarAssem.getCommentContextSource()
        if (CommentGate.isContextGated(context)) {
            if (event.position == 0 && preIndex == 0) {
                event.contentView?.let {
                    val ability = AbilityLocator.find(
                        AbilityLocator.scopeOf(actionBarAssem),
                        ICommentPageAbility::class.java,
                        null
                    )
                    if (ability != null) {
                        val shutterColorProgress = actionBarAssem.getShutterColorProgress(it)
                        val panelAlphaProgress = actionBarAssem.getPanelAlphaProgress(it)
                        ability.playStateChangeAnimation(
                            shutterColorProgress,
                            panelAlphaProgress,
                            it,
                            { actionBarAssem.onStateAnimationStart() },
                            { actionBarAssem.onStateAnimationEnd() }
                        )
                    }
                }
            }
        } else if (ViewClickThrottle2.canClick(400L, event.tabView)) {
            // Reached only for contexts that are not gated, once ViewClickThrottle2.canClick with
            // 400 ms lets this tab view through. Loading state is set on the comment list before
            // the page switch is requested.
            val scope = GraphicAbilityScope.findHost(tabLayout, null)
            CommentListAbilityFinder.find(AssemFragments.fragmentOf(actionBarAssem), scope)
                ?.setLoadingState(true, false)
            AbilityLocator.find(GraphicAbilityScope.findHost(tabLayout, null), ICommentPageAbility::class.java, null)
                ?.selectPage(event.position)
        }
    }
}
