/*
 * Mutable per-task record. The class, gate and owner are fixed at construction, and the key is
 * computed once on first access. State, result, job, scene and scene extra are filled in by the
 * scheduler.
 */
package app.ui

open class PreloadTask26<TYPE>
    internal constructor(
        val taskClass: Class<TYPE>,
        internal val gate: BaseGate,
        val ownerClass: Class<*>,
    ) {
    internal val keyLazy = lazy { ConcurrentPreloadConfiger.getTaskKey(this) }

    internal var state = PreloadState2.IDLE

    internal var result: Any? = null

    /**
     * 当前任务所属的 job
     */
    internal var handler: AsyncJob<*, *>? = null

    /**
     * 当前任务所属的场景
     */
    internal var scene: TaskScene<*>? = null

    /**
     * 其实就是 scene.getExtra()
     */
    internal var sceneName: Any? = null
}
