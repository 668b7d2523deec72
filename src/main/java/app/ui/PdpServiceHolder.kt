package app.ui

import kotlin.jvm.internal.AFwS195S0000000_18

/**
 * 持有两个延迟初始化的值，getService() 返回第一个。
 */
object PdpServiceHolder {

    val serviceLazy: LazyValue =
        LazyFactory.lazyFrom(
            AFwS195S0000000_18.`get$arr$`(928)
        )

    val secondaryLazy: LazyValue =
        LazyFactory.lazyFrom(
            AFwS195S0000000_18.`get$arr$`(929)
        )

    /**
     * 获取 serviceLazy 持有的实例
     */
    fun getService(): SpanItem {
        val value = serviceLazy.getValue()
        return value as app.ui.SpanItem
    }
}
