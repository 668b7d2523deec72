package app.ui

import android.view.View

/**
 * Spark 容器配置：上下文提供者、回调与容器视图
 */
data class MixSparkConfig(
    val contextProvider: ModuleProvider,
    val callbacks: MixSearchRenderListener?,
    val container: View?
)
