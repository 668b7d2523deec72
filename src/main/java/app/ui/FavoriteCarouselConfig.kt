/*
 * Reads FavoriteCarouselSetting once, on the first getConfiguredValue call, and returns that
 * cached Int afterwards.
 */
package app.ui

/**
 * 轮播配置管理类
 */
object FavoriteCarouselConfig {
    private val configuredValueLazy = lazy {
        FavoriteCarouselSetting.getValue()
    }

    /**
     * 获取当前配置值
     */
    fun getConfiguredValue(): Int {
        return configuredValueLazy.value
    }
}
