/*
 * Supplies a lazily built, empty map from names to CustomFreeRideFilter for the custom filter
 * checks.
 */
package app.ui

import com.ss.android.ugc.aweme.ml.feature.flash.CustomFreeRideFilter

object FreeRideFilterHolder {
    @JvmField
    val filters: Lazy<Map<String, CustomFreeRideFilter>> = lazy {
        val map = mutableMapOf<String, CustomFreeRideFilter>()
        map
    }
}
