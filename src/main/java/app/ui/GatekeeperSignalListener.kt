/*
 * Forwards UI transitions to the gatekeeper service as signals. The compliance-enforcement feature
 * sends a page-scoped transition signal, throttled by a timestamp kept on the shared compliance
 * service impl, so listeners sharing that impl share one window. Any other feature sends a
 * feature-access signal keyed by its name.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.compliance.business.gatekeeper.lancet.ComplianceFeatureServiceImpl

class GatekeeperSignalListener(val featureName: String, private val impl: ComplianceFeatureServiceImpl, private val pageId: String) : ActionBarPresenter {

    override fun onUiTransition(view: View, source: String) {
        if (featureName == "general_compliance_enforcement") {
            val now = System.currentTimeMillis()
            // throttle the transition signal to one per 500 ms
            if (now - impl.lastSignalTime > 500) {
                impl.gatekeeperLazy.value?.sendSignal(
                    "GeneralUITransitionSignal",
                    BundleBuilder.build("pnsPageId" to pageId),
                    null,
                )
                // The timestamp moves only when a signal passes the throttle, so dropped
                // transitions do not extend the window: transitions at 0, 400 and 600 ms send at 0
                // and 600.
                impl.lastSignalTime = now
                "General ui transition signal for $pageId triggered"
            }
        } else {
            impl.gatekeeperLazy.value?.sendSignal(
                "FeatureAccessTaskSignal",
                BundleBuilder.build("fid" to featureName),
                null,
            )
            "Gatekeeper feature signal for $featureName triggered"
        }
    }

}
