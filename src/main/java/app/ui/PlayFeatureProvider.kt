/*
 * Runs on an "on_predict" event and reports the "video" type. It reads the first aid in the aid
 * queue, asks the "f_play" producer for three playback features about it, and records each one
 * that comes back.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import org.json.JSONObject
import java.util.Collections

/**
 * Play Feature Provider
 *
 * Collects video playback features from the f_play feature producer
 * for the first aid in the aid queue.
 *
 * Collected features:
 * - first_frame_duration
 * - block_count
 * - block_duration
 */
class PlayFeatureProvider : FeatureProvider() {

    override fun featureType(): String {
        return "video"
    }

    override fun triggerEvents(): List<String> {
        return Collections.singletonList(
            "on_predict"
        )
    }

    override fun collectFeatures(event: ModuleEvent?) {
        val aidQueue = AidQueueHolder.instance.aidQueue

        // An empty queue skips every lookup and goes straight to finish().
        if (aidQueue.isNotEmpty()) {
            // Params
            val params = JSONObject().apply {
                // All three lookups share this one params object holding only the head of the
                // queue.
                put("aid", ListProtector.get(aidQueue, 0))
            }

            // Features
            val playDurationFeature = FeatureServiceHolder.getFeatureServiceManager()
                .getProducer("f_play")
                ?.getFeature(
                    "first_frame_duration",
                    params,
                    ""
                )
            // A missing producer or a null feature records nothing.
            playDurationFeature?.let { recordFeature(it, "first_frame_duration") }

            // Both block lookups pass "pythia_feature" as the third argument, where
            // first_frame_duration passes an empty string.
            val blockCountFeature = FeatureServiceHolder.getFeatureServiceManager()
                .getProducer("f_play")
                ?.getFeature(
                    "block_count",
                    params,
                    "pythia_feature"
                )
            blockCountFeature?.let { recordFeature(it, "block_count") }

            val blockDurationFeature = FeatureServiceHolder.getFeatureServiceManager()
                .getProducer("f_play")
                ?.getFeature(
                    "block_duration",
                    params,
                    "pythia_feature"
                )
            blockDurationFeature?.let { recordFeature(it, "block_duration") }
        }

        // Reached on every path, after any recording.
        finish()
    }
}
