/*
 * Exposes an on/off switch backed by a lazy value whose factory returns false.
 */
package app.ui

/**
 * 模版功能开关，值由懒加载得到
 */
object TemplateFeatureGate {
    @JvmField
    val enabledLazy = LazyFactory.createValue { false }

    @JvmStatic
    fun isEnabled(): Boolean  = enabledLazy.value as Boolean
}
