/*
 * Serialises mall status transitions: each accepted change is appended to a bounded history and
 * then sent to the dispatch targets in order. A change requested during a dispatch, including one
 * from a listener, is queued and run after the current dispatch finishes rather than inside it.
 * The latest history record is the current context, and before any transition it defaults to
 * OUT_OF_MALL with an UNEXPECTED request.
 */
package app.ui

import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * changeMallStatus，发送通知
 */
abstract class MallStatusDispatcher {

    /**
     * 记录当前状态，记录由原状态流转至当前状态的信息
     */
    val statusHistory = StatusHistory()

    /**
     * 锁管理
     */
    internal val statusLock = StatusLock()

    /**
     * 存储待处理的状态转换请求
     * 使用并发安全的列表
     */
    var pendingTransitions: CopyOnWriteArrayList<PendingTransition>? = null

    /**
     * 标记当前是否正在处理状态转换
     */
    @Volatile
    internal var isDispatching = false

    /**
     * 当前商城状态上下文
     */
    internal fun currentContext(): EcMallStatusContext =
        statusHistory.records.lastOrNull() ?: EcMallStatusContext(
            lastStatus = MallStatus.OUT_OF_MALL,
            currentStatus = MallStatus.OUT_OF_MALL,
            transitionInfo = MallLoadRequest(MallEntryType2.UNEXPECTED),
        )

    /**
     * 返回所有需要分发消息的目标监听者（子类实现）
     */
    abstract fun dispatchTargets(): List<PageLifecycleListener3>

    /**
     * 使用 changeMallStatus 进行生命周期状态切换
     */
    internal fun changeStatus(newStatus: MallStatus, info: MallLoadRequest) {
        // 如果正在处理其他状态转换，则存储本次请求，待当前分发结束后处理
        if (isDispatching) {
            // The queue is created on the first request that arrives during a dispatch.
            val pending = pendingTransitions ?: CopyOnWriteArrayList()
            pending.add(PendingTransition(newStatus, info))
            pendingTransitions = pending
            return
        }
        try {
            isDispatching = true

            val oldStatus = currentContext().currentStatus
            val q = EcMallStatusContext(oldStatus, newStatus, info)
            // A transition to the same status is reported and dropped. A homepage spin is exempt
            // and may repeat IN_MALL_HOMEPAGE. The finally block still runs the next queued
            // request.
            if (oldStatus == newStatus && !(newStatus == MallStatus.IN_MALL_HOMEPAGE && info.type == MallEntryType2.IN_MALL_HOMEPAGE_SPIN)) {
                MallStatusReporter.reportStatusException("changeMallStatus", "unexpected self trans", q)
                return
            }

            // 超出容量时丢弃最早的记录
            val history = statusHistory
            // When the history is full, the oldest record is removed first so the size stays at
            // maxSize.
            if (history.records.size >= history.maxSize) {
                history.records.removeFirstOrNull()
            }
            history.records.add(q)
            StatusHistory.latest = q
            notifyListeners(q)
        } finally {
            isDispatching = false
            // 处理队列中的下一个状态转换请求
            val next = pendingTransitions?.removeFirstOrNull()
            if (next != null) {
                changeStatus(next.status, next.info)
            }
        }
    }

    /**
     * 向所有监听者分发状态变化
     */
    fun notifyListeners(q: EcMallStatusContext) {
        Logger16.debug { "changeMallStatus: $q" }
        for (listener in dispatchTargets()) {
            // In debug builds, listener exceptions propagate. Otherwise they are reported and the
            // remaining listeners still run; CancellationException is the exception and is
            // rethrown.
            if (AppContextHolder.isDebugging()) {
                listener.onStatusChanged(q)
            } else {
                try {
                    listener.onStatusChanged(q)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    MallObserverRegistry.reportException(e)
                }
            }
        }
    }
}
