/*
 * Spark init task that reads the shared lazily loaded config. It calls hook inside runSafely only
 * when the config's enable flag is set.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.incentive.crossplatform.experiment.PageCreateOptConfig

class PageCreateOptHook : SparkInitTask {

    override fun inject(context: SparkContext) {
        val config = PageCreateOptDefaults.configLazy.value
        if (!config.enable) {
            return
        }
        runSafely {
            hook(context, config)
        }
    }

    private fun hook(context: SparkContext, config: PageCreateOptConfig) {
    }

}
