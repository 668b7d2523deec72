/*
 * Reacts to UI transitions by sending a gatekeeper signal. For the general enforcement feature it
 * sends a throttled page-transition signal carrying the target's page id. For any other feature it
 * sends a feature-access signal carrying the feature id. The throttle timestamp lives on the
 * shared service, so all listeners on one service share a single 500 ms window.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.compliance.business.gatekeeper.lancet.ComplianceFeatureServiceImpl

class ComplianceSignalListener(
    val featureId: String,
    val service: ComplianceFeatureServiceImpl,
    val target: Any
) : ClickListener12 {

    override fun onUiTransition(view: View, transitionKey: String) {
        if (featureId == "general_compliance_enforcement") {
            val currentTimeMillis = System.currentTimeMillis()
            val timeSinceLast = currentTimeMillis - service.lastUiTransitionTime
            // Transitions within 500 ms of the last one are dropped; e.g. last at 1000 and now at
            // 1400 gives 400, so it is skipped.
            if (timeSinceLast <= 500) {
                return
            }
            val pageId = ComplianceFeatureServiceImpl.pageIdOf(target)
            val gatekeeper = service.gatekeeperService.value
            gatekeeper?.sendSignal(
                "GeneralUITransitionSignal",
                BundleFactory2.create("pnsPageId" to pageId),
                null
            )
            // The window restarts even when the gatekeeper was null and nothing was sent.
            service.lastUiTransitionTime = currentTimeMillis
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("General ui transition signal for ")
                    .append(pageId)
                    .append(" triggered")
            )
        } else {
            // This branch is not throttled, so every transition sends a signal.
            val gatekeeper = service.gatekeeperService.value
            gatekeeper?.sendSignal(
                "FeatureAccessTaskSignal",
                BundleFactory2.create("fid" to featureId),
                null
            )
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("Gatekeeper feature signal for ")
                    .append(featureId)
                    .append(" triggered")
            )
        }
    }
}
