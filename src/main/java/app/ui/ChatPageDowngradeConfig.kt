/*
 * Reads the DMDowngradeRejectionExecutionTaskConfig stored under "DMResourceTaskOptimization" from
 * ABTestManager once, on first access, and falls back to a default-constructed config.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.resourcemanage.lego.DMDowngradeRejectionExecutionTaskConfig

object ChatPageDowngradeConfig {

    val lazyValue = lazy {
        ABTestManager.getInstance().getValue(
            "DMResourceTaskOptimization",
            DMDowngradeRejectionExecutionTaskConfig::class.java,
            defaultConfig
        )
    }

    val defaultConfig = DMDowngradeRejectionExecutionTaskConfig()
}
