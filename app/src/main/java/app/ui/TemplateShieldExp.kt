/*
 * Lazily provides the anchor-shield experiment switch, whose value is always false.
 */
package app.ui

/**
 * 首页锚点屏蔽实验开关
 */
object TemplateShieldExp {
    val enabled: Lazy<Boolean> = lazy { false }
}
