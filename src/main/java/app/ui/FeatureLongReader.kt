package app.ui

import com.ss.ugc.clientai.core.api.FeatureProducer

/**
 * Reads a numeric feature value from the client AI feature producer.
 */
public class FeatureLongReader(val key: String) {
    /**
     * The engine, scene and producer are created lazily, in that chain, on the first read.
     */
    val engine by lazy { ClientAiEngine() }

    val scene by lazy { engine.createScene(key) }

    val producer: FeatureProducer by lazy { scene.featureProducer() }

    /**
     * Parse the feature string into a numeric value.
     */
    fun read(): Long? {
        // Returns null unless the text is a whole number in Long range; for example, "42" gives 42
        // and "4.2" gives null.
        return producer.getFeature(key, business = "im_keva_feature").toString().toLongOrNull()
    }
}
