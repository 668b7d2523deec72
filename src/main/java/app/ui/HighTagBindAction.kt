/*
 * Record-to-record step for the high tag. It checks whether any tag's signal timing keys overlap
 * the exposure record's timings, registers an FcpPolicyConfig on the runtime accordingly, and
 * always returns the record unchanged.
 */
package app.ui

class HighTagBindAction(
    private val container: FcpPolicyState,
    private val runtime: MakerRuntime,
    private val entry: Map.Entry<String, BindingPresenter>
) : (ExposureRecord) -> ExposureRecord {
    override fun invoke(p1: ExposureRecord): ExposureRecord {
        // A null panelConfig, null video params or null tag list means nothing is registered.
        val tags = container.panelConfig?.videoParams()?.aweme?.standardComponentInfo?.highTag?.tags
        if (!tags.isNullOrEmpty()) {
            // Whether any tag's signal timing keys meet the reported timings
            val matched = tags.any {
                val effectKeys = it.signal?.timingKeys
                var effectTiming: Set<String>? = null
                if (it.signal != null && effectKeys != null) {
                    val dTiming = p1.timings ?: emptyList()
                    effectTiming = effectKeys.intersect(dTiming)
                }
                effectTiming != null && effectTiming.isNotEmpty()
            }

            FcpTimingRuntime.ensureReady()
            // If the gate refuses, the callback is added even without a match. Otherwise only a
            // match adds it.
            if (!FeatureGate.canTrigger()) {
                runtime.addCallback(FcpPolicyConfig(p1))
                return p1
            }

            if (matched) {
                runtime.addCallback(
                    FcpPolicyConfig(p1)
                )
            }
        }
        return p1
    }
}
