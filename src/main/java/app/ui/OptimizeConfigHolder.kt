/*
 * Holds one shared AEPOptimizeConfig that starts all false. The block behind optimizeConfigLazy
 * sets optimizeAddress only when greyshotReportInterval is positive.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.AEPOptimizeConfig

object OptimizeConfigHolder {
    val config = AEPOptimizeConfig(false, false, false)

    val optimizeConfigLazy by createLazy {
        if (LiveFeature.greyshotReportInterval > 0L) {
            config.optimizeAddress = Property1.optimizeAddress.isOpen()
        }
    }
}
