package app.ui

import kotlin.jvm.internal.AwS160S0101000_25

/**
 * 缓存重放源——将内存缓冲区中的事件重放给新订阅者。
 *
 * 新观察者订阅时，先将缓冲区中已有的事件重放，然后将新观察者
 * 加入到活跃通知列表中接收后续事件。
 *
 * 与 ReplayObserver 配对使用：
 * - ReplayObserver 负责将事件写入缓冲区（上游）。
 * - ReplaySource 负责从缓冲区读取（下游）。
 */
class ReplaySource<T>(buffer: GenericBuffer<T>) : ChunkObservable<T> {

    val state: GenericBuffer<T>

    init {
        state = buffer
    }

    /**
     * 订阅者接入点。
     *
     * 进入流程：
     * 1. 获取缓冲区的锁（保证与 ReplayObserver 的写入不产生并发冲突）。
     * 2. 遍历 buffer.items，对每个历史事件按类型重放：
     *    - [Data2]：调用 observer.onNext(data) 重放数据。
     *    - [DefaultHolder20]：调用 observer.onComplete() 重放完成。
     *    - [ErrorResult7]：调用 observer.onFailed(error) 重放错误。
     * 3. 如果缓冲区未标记完成（done=false），将新 observer 加入
     *    buffer.observers 列表，使后续事件实时推送给该订阅者。
     */
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(observer: ChunkObserver<T>) {
        val buffer = state
        // This is the same lock ReplayObserver holds while writing. No event can land between
        // replaying items and registering the observer, so a subscriber receives each event once
        // and in order.
        synchronized(buffer) {
            val itemsCount = buffer.items.size
            if (itemsCount > 0 || buffer.done) {
                AwS160S0101000_25(itemsCount, buffer, 5)
                FeatureFlagHolder2.ensureFlag()
            }

            for (nextItem in buffer.items) {
                when (nextItem) {
                    is Data2<*> -> observer.onNext(nextItem.data as T)
                    is DefaultHolder20 -> observer.onComplete()
                    is ErrorResult7 -> observer.onFailed(nextItem.error)
                }
            }

            // A finished buffer has already replayed its terminal event from items, so the
            // observer is not kept.
            if (!buffer.done) {
                buffer.observers.add(observer)
            }
        }
    }
}
