/*
 * Ranks effect holders by download state and owns a download queue that is created on first use.
 * The queue and its onDownloaded callback are therefore not built until an item is ranked or
 * queued.
 */
package app.ui

/**
 * 花字/字体的下载状态排序，内部持有按需创建的下载队列。
 */
@Suppress("UNCHECKED_CAST")
internal class EffectTextStateQueue<T : EffectResourceHolder>(
    onDownloaded: (suspend (T) -> Unit)?
) : EffectTextOrder<T> {

    constructor() : this(null)

    private val queueLazy: LazyValue = LazyFactory.create { EffectTextStateQueueImpl<T, Void>(onDownloaded) }

    /**
     * 返回该项的排序值：
     * - 4：已就绪或已下载
     * - 8：已在队列中或正在下载
     * - 2：尚未下载
     */
    override fun rank(item: EffectResourceHolder): Int = rankItem(item as T)

    fun rankItem(item: T): Int {
        if (item.needsDownload() || item.isDownloaded()) return 4
        if (queue().isPending(item) || queue().isRunning(item)) return 8
        // Stores the checked state on the item, so the next rank call returns from the first test
        // without checking again.
        item.downloaded = DownloadStateChecker.check(item.effect)
        return if (item.isDownloaded()) 4 else 2
    }

    fun queue(): EffectTextStateQueueImpl<T, Void> = queueLazy.getValue() as EffectTextStateQueueImpl<T, Void>

    fun queueTask(item: T, callback: EffectDownloadCallback<T, Void>) {
        val stateQueue = queue()
        // Enqueueing is posted to the queue rather than run directly.
        stateQueue.post { stateQueue.enqueue(item, callback) }
    }
}
