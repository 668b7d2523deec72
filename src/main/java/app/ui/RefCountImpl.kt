package app.ui

/**
 * 并发安全的引用计数处理器实现
 *
 * 核心架构：
 * 1. AtomicCounter 保存引用计数，保证并发正确性
 *
 * 2. requests 事件流
 *    - 计数增加到 1 时发送 true
 *    - 计数减少到 0 时发送 false，其余变化不发送事件
 *
 * 3. 采集协程持续接收事件，PreconnectGate 记录当前业务状态
 *    - 只有状态发生变化时才执行初始化或清理回调，否则忽略事件
 */
class RefCountImpl(
    private val initializeCallback: suspend () -> Unit,  // 初始化回调 - 计数从 0 增加到 1 时执行
    private val clearCallback: suspend () -> Unit        // 清理回调 - 计数从 1 减少到 0 时执行
) : RefCountHandle {
    // ========== 核心组件 ==========

    // 主流程协程作用域：acquire / release 时在这里向事件流发送事件
    private val scope: CoroutineScope = CoroutineScopeFactory2.create(
        dispatcher = ExecutorDispatcher3(ViewUtils5.createExecutor()) + JobFactory.create()
    )

    // 采集流程专用作用域（接收 requests 事件，驱动状态机）
    private val shoulderScope: CoroutineScope = CoroutineScopeFactory2.create(
        dispatcher = ExecutorDispatcher3(ViewUtils5.createExecutor()) + JobFactory.create()
    )

    private val counter = AtomicCounter(0)

    // 业务状态机：维护 true/false 两种状态
    private val gate = PreconnectGate(initialValue = false)

    // 事件流：缓冲区大小 1，溢出时丢弃最旧事件（只保留最新的值），防止爆缓存
    private val requests = ChannelFactory3.create<Boolean>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST  // 丢弃最旧
    )

    companion object {
        private fun log(msg: String) {
            AigcLogger.log("[RefCountImpl] $msg")
        }
    }

    init {
        // 启动采集协程：持续监听 requests 事件流，驱动状态机
        CoroutineLauncher6.launch(shoulderScope) {
            // Events are handled one at a time, so the initialize and clear callbacks never run
            // concurrently. Each event is compared with the gate, so a repeated true or false is
            // ignored.
            while (true) {
                val shouldInit = requests.receive()  // 挂起等待事件，不占用线程

                // 只有当 gate 的状态变化时才执行回调
                if (shouldInit != gate.getValue()) {
                    // The gate is updated only after the callback returns.
                    if (shouldInit) {
                        runOnInitialize()
                        gate.setValue(true)
                    } else {
                        runOnClear()
                        gate.setValue(false)
                    }
                }
            }
        }
    }

    override fun acquire() {
        synchronized(counter) {
            val newCount = counter.increment()

            log("RefCount increased to $newCount")

            // Only the 0 to 1 transition sends true; counts of 2 and above just log. trySend is
            // used so acquire does not suspend.
            if (newCount == 1) {
                log("RefCount reached 1, scheduling initialize")
                requests.trySend(true)

            }
        }
    }

    override fun release() {
        synchronized(counter) {
            val oldCount = counter.value()

            // A release seen at zero returns without decrementing.
            if (oldCount == 0) {
                log("RefCount decrease called but already at 0")
                return
            }

            val newCount = counter.decrement()

            log("RefCount decreased to $newCount")

            // Only the 1 to 0 transition sends false, e.g. going from 2 to 1 sends nothing.
            if (newCount == 0) {
                log("RefCount reached 0, scheduling clear")
                requests.trySend(false)
            }
        }
    }

    /**
     * 业务层：执行初始化回调
     */
    private suspend fun runOnInitialize() {
        log("Executing onInitialize")
        initializeCallback()
        log("onInitialize completed")
    }


    /**
     * 业务层：执行清理回调
     */
    private suspend fun runOnClear() {
        log("Executing onClear")
        clearCallback()
        log("onClear completed")
    }
}
