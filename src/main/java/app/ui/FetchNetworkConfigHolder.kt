/*
 * Holds a fallback network config and a lazily created one that comes from a factory call.
 */
package app.ui

import com.ss.android.ugc.aweme.outreach.dispersion.ab.FetchNetworkConfig

object FetchNetworkConfigHolder {
    val DEFAULT_CONFIG: FetchNetworkConfig = FetchNetworkConfig(3, 1)

    val configLazy: DeferredValue2<FetchNetworkConfig> =
        LazyFactory2.create(ArrayFactory3.`getArray$1`(612))
}
