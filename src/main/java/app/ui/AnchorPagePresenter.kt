/*
 * Logs and opens a NEWS-type anchor. Binding, report-and-load and click all add anchor params
 * first, but only when the router's view model exists. A click checks the network and treats a
 * thrown check as offline. Offline shows a toast. Online needs the anchor struct, its schema, the
 * activity, the page's aweme and the view model, and returns silently if any of these is null. It
 * then fills the params and opens the schema through the view model.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS543S0100000_16

class AnchorPagePresenter : AnchorBaseDelegate() {

    companion object  {
       val anchorType = AnchorType4.NEWS
    }

    override fun getPageName() = "app_page"

    override fun createTaskConfig(): AnchorMobConfig {
        val provider = AwS543S0100000_16(this, 265)
        return AnchorMobConfig(provider, provider, provider)
    }

    override fun needsRefresh() = true

    override fun onEventBind(params: ParamsBuilder) {
        attachAnchorParams(params)
        super.onEventBind(params)
    }

    override fun reportAndLoad(params: ParamsBuilder) {
        attachAnchorParams(params)
        logAnchorEvent(params)
    }

    fun attachAnchorParams(params: ParamsBuilder) {
        if (AnchorRouterProvider.provide()?.getViewModel() != null) {
            AnchorViewModel.appendAnchorParams(params, anchorStruct)
        }
    }

    override fun onAnchorClick(v: View, params: ParamsBuilder) {
        attachAnchorParams(params)
        attachEventParams(params, true, true)
        activity
        val isConnected = try {
            NetworkMonitor.instance.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        if (isConnected) {
            val anchorStruct = anchorStruct ?: return
            val schema = anchorStruct.getSchema() ?: return
            val activity = activity ?: return
            val aweme = pageContext?.getAweme() ?: return
            val xdv = AnchorRouterProvider.provide()?.getViewModel() ?: return


            // A missing session id, author uid, aid or anchor id is sent as an empty string rather
            // than skipped.
            params.appendParam("enter_from", pageContext?.getSessionId() ?: "")
            params.appendParam("anchor_type", anchorType.getTYPENAME())
            params.appendParam("author_id", aweme.getAuthorUid() ?: "")
            params.appendParam("from_group_id", aweme.aid ?: "")
            params.appendParam("anchor_id", this.anchorStruct?.getId() ?: "")
            val anchors = aweme.anchors
            // This is 1 only when the aweme has more than one anchor; a null list or a single
            // anchor gives 0.
            params.appendIntParam(if (anchors != null && anchors.size> 1) 1 else 0, "multi_anchor")

            xdv.open(activity, schema, NewsAnchorParams(params.paramMap))
        } else {
            val activity = activity
            val toast = ToastBuilder6(activity)
            toast.setTextRes(R.string.lft)
            toast.show()
        }
    }

    override fun type() = anchorType.getTYPE()

    override fun cloneItem() = AnchorPagePresenter()

}
