package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.findSafContextHolder
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.businesses.IComplianceBusinessService
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import kotlin.jvm.internal.AFwS183S0000000_9
import unnamed.ComplianceBridgeMethod

class BlankPageComplianceHandler : ComplianceBridgeMethod() {
    override fun handle(
        model: XBaseParamModel,
        callback: CompletionBlock<*>,
        type: BridgeContext2) {
        val activity: HostActivity? = if (SearchContextHolder.isFragmentMode()) {
            ActivityListeners.get()?.activity
        } else {
            ActivityHolder.currentActivity()
        }
        val view = IBridgeSdkContext?.getView()
        val sceneHost: SceneHost5? = view?.let {
            it.context.findSafContextHolder()?.getSceneHost() ?: findSceneHost(it)
        }
        val fragment = sceneHost as Fragment?

        if (!SAFHelper.shouldBindCompliance(sceneHost, activity)) {
            return
        }

        val businessService: IComplianceBusinessService = ComplianceServiceProvider.getComplianceBusinessService()
        if (!businessService.isTeenProtected()) {
            ComplianceServiceProvider.getComplianceBusinessService().bindComplianceFragment(
                hostFragment = fragment,
                activity = activity,
                currentTab = "search_blankpage",
                components = null,
                listeners = null,
                eventType = if (CombinedGateB.isEnabled()) "click_settings" else null,
                showType = AFwS183S0000000_9.`get$arr$`(610)
            )
        } else {
            if (fragment?.activity != null) {
                businessService.registerComplianceListener(PopupType5.SEARCH_LYNX)
            }
        }
    }

    /**
     * Get the containing SceneHost.
     */
    private fun findSceneHost(view: View): SceneHost5? {
        val ctx = view.context
        val containerActivity = ctx.getActivityFromContext()
        if (containerActivity != null) {
            if (if (isEnabled()) {
                    containerActivity !is SafActivity
                } else {
                    containerActivity !is SafActivity || containerActivity.enableSAF.not()
                }
            ) {
                return null
            }
        }

        var fragment: Fragment = ViewTagHelper.find(view) ?: return null
        val realActivity = fragment.context?.getActivityFromContext()
        if (if (isEnabled()) {
                realActivity !is SafActivity
            } else {
                realActivity !is SafActivity || realActivity.enableSAF.not()
            }) {
            return null
        }
        while (true) {
            if (fragment is SceneHost5) {
                return fragment
            }
            fragment = fragment.parentFragment ?: return null
        }
    }
}
