/*
 * Supplies one popup configuration per process, using the experiment's value and falling back to
 * DEFAULT when that is null.
 */
package app.ui

import com.ss.android.ugc.aweme.unifiedauthapi.experiment.IntelligentPopupData

/**
 * 智能弹窗配置管理
 */
object IntelligentPopupConfig {

    /**
     * 获取智能弹窗配置
     */
    fun getConfig(): IntelligentPopupData {
        val config = configHolder
        return config
    }

    val configHolder: IntelligentPopupData by lazy {
        // The lazy block runs on first access, after object initialization, so DEFAULT, declared
        // below, is already set.
        IntelligentPopupExperiment.getConfig() ?: DEFAULT
    }

    /**
     * 默认实验组配置
     */
    val DEFAULT = IntelligentPopupData(false, false, 10, 0, 1000L, true, 4, 3, 7)
}
