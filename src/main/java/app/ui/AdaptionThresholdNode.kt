/*
 * Base adaption node that runs threshold work only on a real change: the first call always runs,
 * and 0.5 followed by 0.500004 is skipped because the difference is under 1e-5.
 */
package app.ui

import kotlin.math.abs

abstract class AdaptionThresholdNode<P : SerializableSettingsMarker, R : SerializableExtrasMarker> : AdaptionNode<P, R>() {
    var lastThreshold: Float? = null

    fun updateThreshold(threshold: Float, block: AdaptionThresholdNode<P, R>.() -> Unit) {
        val last = lastThreshold
        if (last != null && abs(threshold - last) < 1e-5f) {
            if (!AdaptionLogger.logDisabled) {
                logWarning(null, null, null) { "adaptThreshold exactly adapted before, but try to do a extra adaption, threshold:$threshold" }
            }
            return
        }

        lastThreshold = threshold
        this.block()
    }

}
