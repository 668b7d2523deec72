/*
 * Records upstream chunk events into a shared GenericBuffer and forwards each one to the observers
 * subscribed at that moment. All of this runs under the buffer's monitor, which ReplaySource also
 * takes when it replays history and registers new observers. After a failure or completion the
 * buffer is marked done, and later events are dropped.
 */
package app.ui

import kotlin.jvm.internal.AwS419S0200000_25
import kotlin.jvm.internal.AwS552S0100000_25

/**
 * 缓存重放观察器——将上游响应事件写入内存缓冲区。
 *
 * 每当上游产生数据/完成/错误时，事件都会被缓冲到 [buffer] 中，
 * 并通知已注册的所有订阅者。
 */
class ReplayObserver(
    counter: IntHolder,
    buffer: GenericBuffer<Any>
) : ChunkObserver<Any> {

    /** 数据事件计数器，用于识别首个数据事件 */
    val count: IntHolder = counter

    /** 内存缓冲容器，同时存储事件历史和订阅者列表 */
    val buffer: GenericBuffer<Any> = buffer

    /**
     * 上游数据回调。
     *
     * 处理流程：
     * 1. 如果这是第一个接收的数据事件（计数为 1），记录日志。
     * 2. 获取 buffer 的锁，避免并发读写 items 和 observers。
     * 3. 如果 buffer 未完成（done=false）：
     *    - 将 data 包装为 [Data2] 事件，追加到 buffer.items 列表。
     *    - 通知 buffer.observers 列表中的每个 observer 接收相同数据。
     *
     * @param data 上游推送的数据
     */
    override fun onNext(data: Any) {
        // Pre-increment: the test is true only when the shared counter was 0 before this call.
        if (++count.element == 1) {
            FeatureFlagHolder2.ensureFlag()
        }
        val state = buffer
        synchronized(state) {
            if (!state.done) {
                // The event is appended before forwarding, under the same lock as
                // ReplaySource.subscribe. Each subscriber therefore sees the event once, either
                // replayed from items or delivered here.
                state.items.add(Data2(data))
                for (nextObserver in state.observers) {
                    nextObserver.onNext(data)
                }
            }
        }
    }

    override fun onFailed(e: Throwable) {
        val state = buffer
        synchronized(state) {
            if (!state.done) {
                // A terminal event is stored as the last item, and done blocks further appends, so
                // a replay ends with it.
                state.items.add(ErrorResult7(e))
                state.done = true
                AwS419S0200000_25(e, state, 74)
                FeatureFlagHolder2.ensureFlag()
                for (nextObserver in state.observers) {
                    nextObserver.onFailed(e)
                }
                // Observers are notified once and then dropped; after done, ReplaySource no longer
                // registers new ones and replays the stored terminal item instead.
                state.observers.clear()
            }
        }
    }

    override fun onComplete() {
        val state = buffer
        synchronized(state) {
            if (!state.done) {
                // DefaultHolder20 is the completion marker that ReplaySource turns back into
                // onComplete.
                state.items.add(DefaultHolder20)
                state.done = true
                AwS552S0100000_25(state, 1487)
                FeatureFlagHolder2.ensureFlag()
                for (nextObserver in state.observers) {
                    nextObserver.onComplete()
                }
                state.observers.clear()
            }
        }
    }
}
