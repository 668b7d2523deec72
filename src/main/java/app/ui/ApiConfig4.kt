package app.ui

import kotlin.jvm.internal.AFwS211S0000000_30

class ApiConfig4 : ApiConfigSource {
    @JvmField
    val apiHost: DeferredValue2<String> = LazyFactory2.createValue(AFwS211S0000000_30.`get$arr$`(443))

    @JvmField
    val cacheTtl: DeferredValue2<Number> = LazyFactory2.createValue(AFwS211S0000000_30.`get$arr$`(444))

    @JvmField
    val experimentConfig: DeferredValue2<Map<String, Map<String, Map<String, Int>>>> = LazyFactory2.createValue(AFwS211S0000000_30.`get$arr$`(445))

    @JvmField
    val allowedKeys: DeferredValue2<Set<String>> = LazyFactory2.createValue(AFwS211S0000000_30.`get$arr$`(447))

    @JvmField
    val featureFlags: DeferredValue2<Map<String, Boolean>> = LazyFactory2.createValue(AFwS211S0000000_30.`get$arr$`(446))

    override fun getExperimentConfig(): Map<String, Map<String, Map<String, Int>>> {
        return experimentConfig.getValue()
    }

    override fun getCacheTtl(): Long {
        return cacheTtl.getValue().toLong()
    }

    override fun getAllowedKeys(): Set<String> {
        return allowedKeys.getValue()
    }

    override fun getFeatureFlags(): Map<String, Boolean> {
        return featureFlags.getValue()
    }

    override fun getApiHost(): String {
        return apiHost.getValue()
    }
}
