/*
 * Adds a stub view to the title panel and starts fragment-scoped work. It then finds the
 * fragment's comment panel controller and, if one exists, registers itself as the comment sheet's
 * callback. Sheet state changes are then forwarded to that controller as panel updates. bind must
 * run first; until then every callback returns without effect.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.feed.title.TitlePanelRootScope
import com.ss.android.ugc.aweme.search.entry.commenticon.communication.CommentRootFragmentScope
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS586S0100000_24

class CommentCardDelegate : PoiSheetBottomCallbackBase(), CardDelegate {

    /**
     * Sent as the first argument of every updatePanel call this delegate makes.
     */
    override val type: Int = 1

    /**
     * Ignores the panel parameter, so the answer depends only on the global TitlePanelSearchIcon
     * flag.
     */
    override fun isEnabled(param: TitlePanelParam): Boolean {
        return TitlePanelSearchIcon.enabled
    }

    private var panelController: CommentPanelController? = null

    private var panelParam: TitlePanelParam? = null

    override fun bind(b: TitlePanelContext, group: ViewGroup) {
        // Kept for onStateChanged, which does nothing until bind has run.
        this.panelParam = b.param
        // 占位
        group.addView(ViewStub(group.context).apply { id = R.id.bcu }, FrameLayout.LayoutParams(-2, -2, 8388661))
        CoroutineLauncher5.launchContext(b.fragment, block = AwS586S0100000_24(b.fragment, 425))
        // The sheet callback is wired only when this controller is found. Without one,
        // panelController stays null and this delegate is not hooked to the sheet here.
        val controller = AbilityRegistry.lookupAbility(
            FragmentAbilityHost.hostOf(b.fragment, null),
            CommentRootFragmentScope::class,
            CommentPanelController::class,
        ) as CommentPanelController?
        if (controller != null) {
            panelController = controller
            (AbilityRegistry.lookupAbility(
                FragmentAbilityHost.hostOf(b.fragment, null),
                TitlePanelRootScope::class,
                CommentSheetController::class,
            ) as CommentSheetController?)?.setSheetCallback(this@CommentCardDelegate)
        }
    }

    /**
     * State 5 is sent as 1 and any other state as 0; for example, 3 sends 0. The shrink flag falls
     * back to false when the weak reference is cleared or gives no ability.
     */
    override fun onStateChanged(i: Int, view: View) {
        val param = panelParam ?: return
        // Returns without effect until bind has found a controller.
        val controller = panelController ?: return
        controller.updatePanel(
            type,
            if (i == 5) 1 else 0,
            param.shrinkAbilityRef.get()?.isShrunk() ?: false,
            CommentIconSearchMob(param.presenter.aweme, param.presenter.enterFrom, "comment_card"),
        )
    }

    /**
     * Slide offsets are ignored, so only discrete state changes reach the panel.
     */
    override fun onSlide(view: View, f: Float) {
    }
}
