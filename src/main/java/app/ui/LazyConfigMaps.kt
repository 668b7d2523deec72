/*
 * Holds shared string-keyed maps, and each one is created empty the first time its Lazy is read.
 */
package app.ui

/**
 * 缓存样式和滤镜Lazy配置列表
 */
object LazyConfigMaps {
    /**
     * Values are nullable, so a key can map to null instead of being absent.
     */
    val lazyTypeMap: Lazy<MutableMap<String, PreloadScene.SceneList?>> = lazy { hashMapOf() }

    val lazyStyleMap: Lazy<MutableMap<String, StyleConfig>> = lazy { hashMapOf() }

    /**
     * 滤镜列表
     */
    val lazyFilterMap: Lazy<MutableMap<String, FilterConfig>> = lazy { hashMapOf() }
}
