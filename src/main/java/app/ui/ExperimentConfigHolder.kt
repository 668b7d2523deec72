/*
 * Lazily computes and caches the experiment config; a null enabled flag counts as disabled.
 */
package app.ui

/**
 * 实验配置持有者
 */
object ExperimentConfigHolder {

    @JvmField
    var config: ExperimentConfig2? = null

    val lazyValue = lazy { com36033ExperimentConfig.ST.value(32) }

    fun getConfig(): ExperimentConfig2 = lazyValue.value

    /**
     * 检查实验是否启用
     */
    fun isEnabled(): Boolean = getConfig().isEnabled == true
}
