/*
 * Handles a main-thread idle change. Only when the thread is idle and resourceChecker passes does
 * it clear idleFlag and run preload; otherwise it calls awaitIdle, all inside one trace section.
 */
package app.ui

suspend fun IdlePreloadModule.observeMainThreadStateChange(isIdle: Boolean) {
    TraceSection.begin("CommerceIDLEPreloadModule@18dd.observeMainThreadStateChange$1")
    // 检查资源是否可用
    val resAvailable = resourceChecker.check()
    // Status message is built but not emitted
    "mainThreadStateListener isIdle = $isIdle, resAvailable = $resAvailable"
    // 如果主线程空闲并且资源可用，则发送预加载任务
    if (isIdle && resAvailable) {
        idleFlag.set(false)
        preload()
    } else {
        // 主线程不空闲或者资源不可用，则等待
        awaitIdle()
    }
    TraceSection.end("CommerceIDLEPreloadModule@18dd.observeMainThreadStateChange$1")
}
