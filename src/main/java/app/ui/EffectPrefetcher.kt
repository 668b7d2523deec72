/*
 * Prefetches effects near a carousel position in the background. setEffectLookup sends
 * neighbouring effects with a time-based batch id into emitter. One IO coroutine moves them into
 * queue through enqueue, which signals emitUnit, and a second coroutine runs drainQueue once per
 * signal to download one effect. latestBatchId is shared by both paths, so entries from older
 * batches are dropped or skipped. pause halts downloads until the next setEffectLookup, and
 * onDestroy closes both channels and cancels the scope, which ends both loops.
 */
package app.ui

import com.ss.android.ugc.aweme.bytebench.PrefetchStrategy
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.slideslip.fullwidthhorizontal.PrefetchCountStrategy
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class EffectPrefetcher(
    private val downloader: StickerController2,
    private val initialIndex: Int,
    private val requestedQueueSize: Int,
) : BaseComponent2(), EffectCarousel {

    /**
     * Written by pause and setEffectLookup and read by drainQueue on an IO thread, so it is
     * volatile.
     */
    @Volatile
    private var paused = false

    // the queue always has room for at least 10 effects
    private val maxQueueSize = if (requestedQueueSize >= 10) {
        requestedQueueSize
    } else {
        10
    }
    private val scopeLazy = lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    /**
     * Capacity is three times maxQueueSize, for example 30 when the requested size is 4. trySend
     * fails instead of suspending when the buffer is full, so the extra items are dropped.
     */
    private val emitter = Channel<Pair<Effect, Long>>(maxQueueSize * 3)
    private val emitUnit = Channel<Unit>(maxQueueSize * 3)

    private val queue = ConcurrentLinkedQueue<QueuedEffect>()
    private val latestBatchId = AtomicLong(0L)

    init {
        launchPullLoop()
        launchDownloader()
    }

    val self: EffectCarousel = this

    /**
     * Each signal drains at most one entry, so signals and queued entries roughly match one to
     * one.
     */
    private fun launchDownloader() {
        getScope().launch {
            for (signal in emitUnit) {
                drainQueue()
            }
        }
    }

    private fun launchPullLoop() {
        getScope().launch {
            for ((effect, batchId) in emitter) {
                enqueue(effect, batchId)
            }
        }
    }

    /**
     * Raises latestBatchId only when newBatchId is larger, and retries the compare-and-set if
     * another thread changed the value in between. With latest at 100, a value of 90 returns at
     * once, while 120 sets 120 unless a race forces another pass.
     */
    private fun updateLatestBatchId(newBatchId: Long) {
        while (true) {
            val currentLatest = latestBatchId.get()
            if (newBatchId <= currentLatest) {
                return
            }
            val updated = latestBatchId.compareAndSet(currentLatest, newBatchId)
            if (updated) {
                return
            }
        }
    }

    private fun removeStaleEntries() {
        val staleEntries = queue.filter { it.batchId < latestBatchId.get() }
        queue.removeAll(staleEntries.toSet())
    }

    private fun getScope(): CoroutineScope {
        return scopeLazy.value
    }

    /**
     * Entries whose batch id is below the latest are dropped. At capacity, only entries from older
     * batches are purged. An entry with the same effectId is removed first, so the effect moves to
     * the tail with the new batch id.
     */
    fun enqueue(effect: Effect, batchId: Long) {
        updateLatestBatchId(batchId)
        if (batchId < latestBatchId.get()) {
            return
        }
        if (queue.size >= maxQueueSize) {
            removeStaleEntries()
        }

        val existingEntry = queue.find { it.effect.effectId == effect.effectId }
        if (existingEntry != null) {
            queue.remove(existingEntry)
        }

        queue.add(QueuedEffect(effect, batchId))
        emitUnit.trySend(Unit)
    }

    /**
     * While paused, the method returns before polling, so the entry stays queued. Otherwise, a
     * cached or ready effect is not downloaded and a download gets 10 seconds. A null result from
     * either case is logged as SKIPPED, and exceptions are logged but not rethrown.
     */
    suspend fun drainQueue() {
        if (paused) {
            LoggingSession.info(EffectLogChannel, "EffectPrefetcherComponentV2", "download Skipped with as Queue Paused")
            return
        }

        val queuedEffect = queue.poll() ?: return
        if (queuedEffect.batchId < latestBatchId.get()) {
            return
        }
        try {
            val hasCachedData = StickerUtils.hasDownloadedFiles(downloader, queuedEffect.effect, true)
            val isReady = if (hasCachedData) true else StickerUtils.isEffectReady(downloader, queuedEffect.effect, true)
            val result: EffectItem4? = if (isReady) null else {
                withTimeoutOrNull(10000L) {
                    DownloadJob.download(downloader, queuedEffect.effect)
                }
            }

            LoggingSession.info(
                EffectLogChannel,
                "EffectPrefetcherComponentV2",
                "download completed with state=${result?.state ?: "SKIPPED"}"
            )
        } catch (e: Exception) {
            LoggingSession.error(
                EffectLogChannel,
                "EffectPrefetcherComponentV2",
                "drainQueue coroutine exception",
                e
            )
        }
    }

    override fun getApiComponent(): ApiComponent {
        return self
    }

    /**
     * Clears the pause and collects neighbours nearest first, alternating back and forward. With
     * position 5, backwardLimit 1, forwardLimit 2 and a loop that reaches 2, the lookups are 4, 6
     * and 7. Null lookups are skipped.
     */
    override fun setEffectLookup(position: Int, lookup: (Int) -> Effect?) {
        paused = false
        // A call in a later millisecond gets a larger id, which makes earlier batches stale.
        val batchId = System.currentTimeMillis()
        val offsets = buildList {
            for (distance in 1..max(PrefetchCountStrategy.maxBack, PrefetchCountStrategy.maxForward)) {
                if (distance <= PrefetchStrategy.backwardLimit) {
                    lookup(position - distance)?.let { add(it) }
                }
                if (distance <= PrefetchStrategy.forwardLimit) {
                    lookup(position + distance)?.let { add(it) }
                }
            }
        }
        if (offsets.isEmpty()) {
            return
        }
        offsets.forEach {
            emitter.trySend(Pair(it, batchId))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        emitter.close()
        emitUnit.close()
        scopeLazy.value.cancel()
    }

    override fun pause() {
        LoggingSession.warn(EffectLogChannel, "EffectPrefetcherComponentV2", "pausing the queue")
        paused = true
    }
}
