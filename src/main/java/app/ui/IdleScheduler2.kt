/*
 * Maps each component type to one CacheEntry24, created on first request with the caller's
 * capacity. getPool asserts the main thread because the HashMap is unsynchronized.
 */
package app.ui

import java.util.HashMap

/**
 * 按组件类型管理视图对象池
 */
class IdleScheduler2(val engine: RenderConfig2) {
    val pools = HashMap<String, CacheEntry24>()
    var started = false
    var paused = false
    val configLazy = lazy(LazyThreadSafetyMode.NONE) {
        RuntimeConfigReader4.cleanerConfig(engine)
    }

    fun getPool(type: String, options: DefaultOptions2): CacheEntry24 {
        AnimationLogger.assertMainThread()
        val pool = pools.getOrPut(type) { CacheEntry24(options.capacity, type, engine) }
        return pool
    }
}
