/*
 * Builds a new list of activity processors on each invoke, in a fixed order. Two entries are
 * optional: GrayModeProcessor, depending on the gray_mode setting, and
 * ComplianceActivityProcessor, when the compliance service exists and reports the feature enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.services.privacy.IComplianceFeatureService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.functions.Function0

class ProcessorListFactory : Function0<Any> {
    override fun invoke(): Any {
        val list = ArrayList<Any>()
        list.addAll(
            listOf(
                PageActivityProcessor(), ThemeActivityProcessor(), LifecycleActivityProcessor(), MonitorActivityProcessor(),
                ActivityStyleProcessor(), ResultActivityProcessor(), ReportActivityProcessor(), PageTrackActivityProcessor(),
                KeyEventDispatcher(), SpecActProcessor(), MemoryActivityProcessor(), MemoryTrimActivityProcessor(),
                ScreenActivityProcessor()
            )
        )
        // GrayModeProcessor is appended only when this settings lookup returns true.
        if (SettingsManager.getInstance().getBooleanValue(31744, "gray_mode", true, false)) {
            list.add(GrayModeProcessor())
        }
        list.add(InteractionActivityProcessor())
        // A missing service and a disabled feature both leave ComplianceActivityProcessor out.
        val service = pluggableSpi(IComplianceFeatureService::class.java)
        if (service != null && service.isFeatureEnabled()) {
            list.add(ComplianceActivityProcessor())
        }
        list.add(TransitionActivityProcessor())
        return list
    }
}
