/*
 * Record-to-record step that readies FcpTimingRuntime, registers an FcpPolicyConfig built from the
 * exposure record on the banner component, and passes the same record on.
 */
package app.ui

import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent

class BottomBannerBindAction(private val component: InteractBottomBannerComponent) :
    (ExposureRecord) -> ExposureRecord {
    override fun invoke(p1: ExposureRecord): ExposureRecord {
        FcpTimingRuntime.ensureReady()
        if (FeatureGate.canTrigger()) {
            component.addCallback(FcpPolicyConfig(p1))
            return p1
        }

        component.addCallback(
            FcpPolicyConfig(p1)
        )
        return p1
    }
}
