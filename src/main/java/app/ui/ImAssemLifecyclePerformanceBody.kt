/*
 * Builds event params from the host and the lifecycle stage name, then merges extra on top, so
 * extra keys named host or lifecycle_stage override them.
 */
package app.ui

/**
 * IM IMAssem 性能指标事件模型
 */
internal data class ImAssemLifecyclePerformanceBody @JvmOverloads constructor(
    private val host: String,
    private val lifecycle: LifecycleEvent,
    private val extra: Map<String, String> = emptyMap()
) : BaseParams(params = mapOf("host" to host, "lifecycle_stage" to lifecycle.name) + extra) {
    override fun toString(): String =
        "IMAssemLifecyclePerformanceBody(host=$host, lifecycle=$lifecycle, extra=$extra)"
}
