/*
 * Gets the `IGeckoService` from the default Spark instance on first use and then keeps returning
 * that same instance.
 */
package app.ui

import com.bytedance.hybrid.spark.roma.deploy.IGeckoService

/**
 * Holder for the lazily created [IGeckoService].
 */
object GeckoServiceHolder {
    @JvmField
    val serviceLazy = kotlin.lazy {
        Spark.defaultSpark().getService(IGeckoService::class.java)
    }

    @JvmStatic
    val geckoService: IGeckoService
        get() = serviceLazy.value
}
