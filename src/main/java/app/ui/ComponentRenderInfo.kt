package app.ui

/**
 * 组件渲染信息
 */
data class ComponentRenderInfo(
    val component: AbsMuralComponent<*, *, *, *>,
    val withAnim: Boolean
)
