package app.ui

import kotlin.jvm.internal.AFwS214S0000000_33

object PerformanceConstants {
    
    /**
     * 设备CPU核心数
     */
    @JvmField
    val CPU_COUNT = Runtime.getRuntime().availableProcessors()
    
    @JvmField
    val lazyValue = LazyFactory.create(AFwS214S0000000_33.`get$arr$`(521))
}
