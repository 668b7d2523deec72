/*
 * Handles a click on a video description. Items with a promote entry go to the promote handler.
 * Otherwise, e-commerce non-ad text posts enter post mode unless the page is excluded or post mode
 * is blocked for the item.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism

class PromoteClickListener(val assem: VideoDescAssem) : View.OnClickListener {
    override fun onClick(v: View) {
        val service = ServiceManager.get().getService(ICommercePromoteService::class.java)
        val aweme = (ItemParamsProvider.getItem(assem) as VideoItemParams).aweme
        if (service.hasPromoteEntry(aweme)) {
            assem.getDescAbility().onPromoteClick()
        } else {
            // On excluded pages the click ends without entering post mode.
            if (PostModePageChecker.isExcludedPage(assem.getPageName())) return
            val param = assem.getDescAbility().getItem() as VideoItemParams?
            if (TextPostHelper.isECommerceTextPostNonAd(param?.aweme) &&
                !assem.getDescAbility().isPostModeBlocked((ItemParamsProvider.getItem(assem) as VideoItemParams).aweme)) {
                // The pair passes the item with TAP_TEXT as the entrance mechanism into the post
                // mode state.
                val p = Pair((ItemParamsProvider.getItem(assem) as VideoItemParams).aweme, PostModeEntranceMechanism.TAP_TEXT)
                assem.postModeViewModel.value.setState { enterPostMode(p) }
            }
        }
    }
}
