/*
 * Fetches OspUIOptimizeConfig once through GreyFactory on first access, passing a (false, 0.0f)
 * default, and caches the result.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.OspUIOptimizeConfig

object OspUiOptimizeHolder {
    val defaultConfig = OspUIOptimizeConfig(false, 0.0f)

    private val lazyConfig by lazy {
        GreyFactory.getOriginValueWithDefault(
            OSPService::class.java,
            "getUIOptimizeConfig",
            defaultConfig
        ) as OspUIOptimizeConfig
    }

    val config get() = lazyConfig
}
