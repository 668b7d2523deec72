package app.ui

/**
 * 将配置对象延迟实例化，只在首次访问时进行初始化。
 */
object LazyConfigHolder2 {
    /**
     * 延迟持有的配置对象。
     * 通过 lazy 确保只有在首次访问时才执行初始化逻辑。
     */
    val lazyConfig: LazyConfig by lazy { LazyConfig() }
}
