/*
 * Record-to-record step for the bottom button container. It checks whether any button's signal
 * timing keys overlap the exposure record's timings, registers an FcpPolicyConfig on the container
 * accordingly, and returns the record unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonContainer

class ButtonBindAction(private val container: FeedBottomButtonContainer) :
    (ExposureRecord) -> ExposureRecord {

    override fun invoke(p1: ExposureRecord): ExposureRecord {
        // The cast throws if the container's params are not VideoItemParams. With no buttons,
        // nothing is registered.
        val buttons = (ItemParamsAccessor.getParams(container) as VideoItemParams).aweme
            .standardComponentInfo?.buttonContainer?.buttons
        if (!buttons.isNullOrEmpty()) {
            // Whether any button's signal timing keys meet the reported timings
            val matched = buttons.any {
                val effectKeys = it.signal?.timingKeys
                var effectTiming: Set<String>? = null
                if (it.signal != null && effectKeys != null) {
                    // Null timings count as empty. Example: keys {a, b} and timings [b] intersect
                    // to {b}, so the button matches.
                    val dTiming = p1.timings ?: emptyList()
                    effectTiming = effectKeys.intersect(dTiming)
                }
                effectTiming != null && effectTiming.isNotEmpty()
            }

            FcpTimingRuntime.ensureReady()
            // When the gate refuses, the callback is added whether or not a button matched.
            // Otherwise it is added only on a match.
            if (!FeatureGate.canTrigger()) {
                container.addCallback(FcpPolicyConfig(p1))
                return p1
            }

            if (matched) {
                container.addCallback(
                    FcpPolicyConfig(p1)
                )
            }
        }
        return p1
    }

}
