/*
 * Answers a bridge call by storing the request's poi_card_id_list value as the place name on a
 * helper built from the nearest SAF fragment and the host activity, but only under narrow
 * conditions, then replying success either way. The fragment lookup tries the view's context
 * holder first, then requires a SAF-capable activity before searching the view's fragment
 * ancestry.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.findSafContextHolder
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper

class AttachExtraParamHandler : AbstractBridgeHandler<BridgeParamModel, BridgeResultModel>() {
    override fun handle(bridgeReceiveModel: BridgeParamModel, completionBlock: CompletionBlock<BridgeResultModel>, extraParam: BridgePlatformType) {
        try {
            val hostActivity = this.IBridgeSdkContext?.activity as? HostActivity
            val safFragment = this.IBridgeSdkContext?.view?.findSafFragment()
            val fragment = safFragment as Fragment?
            if (SAFHelper.shouldAttach(safFragment, hostActivity) && bridgeReceiveModel.tabName == SearchTab.PLACE.tabName &&
                (SearchPageProvider.getCurrent().viewModelHolder.getSettings() as SearchPageState).query == bridgeReceiveModel.query) {
                // Reached only when attachment is allowed, the request targets the PLACE tab and
                // its query equals the current search page's query. A null value stored under the
                // key becomes the text null.
                if (bridgeReceiveModel.data.containsKey("poi_card_id_list")) {
                    DynamicPlaceParamsHelper.create(fragment, hostActivity)?.placeName = "${bridgeReceiveModel.data["poi_card_id_list"]}" } }
            val containerId = this.IBridgeSdkContext?.containerID
            // Success is sent whether or not the place name was set; any exception instead yields
            // failure code 0 and a report.
            completionBlock.onSuccess(BridgeModelFactory.create(BridgeResultModel::class.java, containerId) as BridgeResultModel, "") }
        catch (e: Exception) { completionBlock.onFailure(0, e.message ?: "AttachExtraRequestParamOnTabChange fail"); ExceptionReporter.report(e) } }
}
private fun View.findSafFragment(): SafFragment? {
    context.findSafContextHolder()?.fragment?.let { return it }
    if (context.getActivityFromContext() != null) {
        val activity = context.getActivityFromContext()
        // With SAF enabled globally, any SafActivity qualifies; otherwise the activity must also
        // have enableSAF set. A context with no activity skips this check.
        val isSafActivity = if (SafConfig.isSafEnabled()) {
            activity is SafActivity } else {
            activity is SafActivity && activity.enableSAF }
        if (!isSafActivity) return null
    }
    val viewFragment = this.findFragment() ?: return null
    val fragmentActivity = viewFragment.context?.getActivityFromContext()
    val isSafHost = if (SafConfig.isSafEnabled()) {
        fragmentActivity is SafActivity } else {
        fragmentActivity is SafActivity && fragmentActivity.enableSAF }
    if (!isSafHost) return null
    // Walk up the fragment tree to the nearest SAF fragment
    var current: Fragment? = viewFragment
    while (current != null) {
        if (current is SafFragment) return current
        current = current.parentFragment
    }
    return null
}
