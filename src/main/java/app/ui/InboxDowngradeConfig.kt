/*
 * Reads the same DMResourceTaskOptimization experiment value as ChatPageDowngradeConfig, once on
 * first access, and defaults to a freshly constructed config.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.resourcemanage.lego.DMDowngradeRejectionExecutionTaskConfig

object InboxDowngradeConfig {

    val lazyValue = lazy {
        ABTestManager.getInstance().getValue(
            "DMResourceTaskOptimization",
            DMDowngradeRejectionExecutionTaskConfig::class.java,
            defaultConfig
        )
    }

    val defaultConfig = DMDowngradeRejectionExecutionTaskConfig()
}
