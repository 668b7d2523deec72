/*
 * Handles a review entrance event from the bridge. When the page state reports page_show_type 1 it
 * expands the fragment's sheet, then sends a review_entrance tracking event with the clicked
 * review and filter ids and source token through the view model's review digg handler. It always
 * returns SUCCESS, and a missing scope, view model or view silently skips tracking.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PdpViewModelDelegate
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope

internal class ReviewEntranceTrackAction(
    private val fragment: Fragment,
    private val scope: SearchTreeEntry
) : ActionHandler {
    override suspend fun handle(
        params: Map<String, Any>?,
        extras: Map<String, Any>?,
        communicationContext: SeaPdpCommunicationContext
    ): ECSeaPdpActionResult {
        val pdpViewModelDelegate = scope.findScope(SeaPdpFragmentScope::class.java)
            ?.getAbility(PdpViewModelDelegate::class.java) as? PdpViewModelDelegate
        // Read from the same fragment scope as the view model delegate; a null context leaves
        // pageShowType null and the sheet untouched.
        val pageStateContext = scope.findScope(SeaPdpFragmentScope::class.java)
            ?.getAbility(PageStateContext::class.java) as? PageStateContext
        val pageShowType = pageStateContext?.getValue<Any>("page_show_type")

        // pageShowType is Any?, so this equality holds only for an Int 1; a Long 1L or the String
        // "1" does not expand the sheet.
        if (pageShowType == 1) {
            SheetHelper.setSheetExpanded(fragment, true)
        }

        // Values of any other type become null and are tracked as absent rather than failing.
        val clickedReviewId = params?.get("clicked_review_id") as? String
        val clickedFilterId = params?.get("clicked_filter_id") as? String
        // Tracked below as a decimal string, so a filter type of 3 is sent as "3".
        val clickedFilterType = params?.get("clicked_filter_type")?.asInteger()
        val sourceBtmToken = params?.get("source_btm_token") as? String

        // The fragment's view is null before its view is created and after it is destroyed; no
        // event is sent then.
        fragment.view?.let {
            pdpViewModelDelegate?.viewModel?.reviewDiggHandler?.track(
                it,
                "review_entrance", "impression_tag",
                clickedReviewId, clickedFilterId, null,
                clickedFilterType?.toString(), null, 1,
                sourceBtmToken
            )
        }
        return ECSeaPdpActionResult(BridgeStatus.SUCCESS)
    }
}
