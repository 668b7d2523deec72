package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4
import kotlin.jvm.internal.AFwS184S0000000_10

object PlayerConfigValues {
    @JvmField
    val maxBufferCount = LazyFactory.lazyValue(AFwS178S0000000_4.`get$arr$`(5563))
    @JvmField
    val preloadSize = LazyFactory.lazyValue(AFwS184S0000000_10.`get$arr$`(664))
    @JvmField
    val preloadCount = LazyFactory.lazyValue(AFwS184S0000000_10.`get$arr$`(662))
    @JvmField
    val bufferSize = LazyFactory.lazyValue(AFwS184S0000000_10.`get$arr$`(661))
    @JvmField
    val bitrate = LazyFactory.lazyValue(AFwS184S0000000_10.`get$arr$`(663))
    @JvmField
    val prefetchDelay = LazyFactory.lazyValue(AFwS184S0000000_10.`get$arr$`(665))
    @JvmField
    val cacheSize = LazyFactory.lazyValue(AFwS184S0000000_10.`get$arr$`(666))

    @JvmStatic
    fun getMaxBufferCount(): Int {
        return (maxBufferCount.value as Number).toInt()
    }
}
