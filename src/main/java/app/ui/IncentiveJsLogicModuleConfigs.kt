/*
 * Holds shared JS logic module configs: an eagerly built default with three false flags and a null
 * value, and a list created with one no-argument config on first access.
 */
package app.ui

import com.ss.android.ugc.incentive.crossplatform.experiment.IncentiveJsLogicModuleConfig

/**
 * JS逻辑模块配置集合
 */
class IncentiveJsLogicModuleConfigs {
    companion object {
        /**
         * 默认配置
         */
        val defaultConfig = IncentiveJsLogicModuleConfig(false, false, false, null)

        /**
         * 延迟创建的配置
         */
        val lazyConfigs by lazy {
            mutableListOf(IncentiveJsLogicModuleConfig())
        }
    }
}
