package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4
import kotlin.jvm.internal.AFwS216S0000000_35

object NumericExperimentConfig {
    @JvmField val preloadBatchSize: LazyValue
    @JvmField val preloadCacheSize: LazyValue
    @JvmField val preloadLimit: LazyValue
    @JvmField val preloadOption1: LazyValue
    @JvmField val preloadOption2: LazyValue
    @JvmField val preloadOption3: LazyValue

    init {
        preloadLimit = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(3097))
        preloadOption2 = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(331))
        preloadCacheSize = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(332))
        preloadOption1 = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(329))
        preloadOption3 = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(333))
        preloadBatchSize = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(330))
    }

    @JvmStatic
    fun getPreloadLimit(): Int {
        return (preloadLimit.value as Number).toInt()
    }
}
