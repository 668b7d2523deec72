/*
 * Extracts a main color from bitmaps on background coroutines and caches each result per string
 * key in an entry holding a pending bitmap and a pending result. enqueueBitmap stores an RGB_565
 * copy and queues the key on the unbounded low-priority channel, while get queues it on the small
 * high-priority channel and waits up to five seconds. Workers drain both channels, wait for the
 * entry's bitmap, run extractColor and complete the result, so whichever path finishes first fills
 * the cache. onCreate and close choose their scopes from the same flag.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.fly_main_color.FlyMainColor
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.measureTimedValue
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * fastWorkerCount sets how many coroutines drain the low-priority channel and workerCount how many
 * drain the high-priority one, but only when the flag is off. highPriorityCapacity bounds how many
 * keys get can queue before the oldest is dropped.
 */
class ColorExtractionComponentImpl(
    private val fastWorkerCount: Int = 2,
    private val workerCount: Int = 3,
    highPriorityCapacity: Int = 1
) : BaseComponent(), ApiComponent {

    companion object

    override val apiComponent: ApiComponent = this

    private val pendingRequests = ConcurrentHashMap<String, ColorExtractionEntry>()

    // 低优通道：无限容量，容纳所有可能进入流程的任务
    private val lowPriorityChannel = Channel<String>(capacity = Channel.UNLIMITED)

    // 高优通道：容量由构造函数参数决定，默认为1
    private val highPriorityChannel = Channel<String>(capacity = highPriorityCapacity)

    /**
     * Used only when the flag is on. With a plain Job, a failure in one launched worker cancels
     * this scope and so its other worker too; the handler only logs it.
     */
    private val scope = CoroutineScope(
        Dispatchers.Default +
            Job() +
            CoroutineExceptionHandler { _, throwable -> logDebug("Coroutine failed with $throwable") }
    )
    val dataSource: FrameSource by lazy { LocalSpuImageSource() }
    val fallbackSource: FrameSource by lazy { SpuIdFrameSource(dataSource) }

    /**
     * Read once on first access, so the worker setup chosen in onCreate and the scopes cancelled
     * in close agree for this instance.
     */
    private val isFlagEnabled: Boolean by lazy { AmberQuickAlertFlags.UserExp.AGG_DISABLE_MAINCOLOR() }
    /**
     * Created only when first touched; launchWorkers and close use it only when the flag is off.
     */
    private val workerScope: CoroutineScope by lazy {
        CoroutineScope(
            Dispatchers.Default +
                Job() +
                CoroutineExceptionHandler { _, throwable -> logDebug("Coroutine failed with $throwable") }
        )
    }
    private val backgroundScope: CoroutineScope by lazy {
        CoroutineScope(
            Dispatchers.Default +
                Job() +
                CoroutineExceptionHandler { _, throwable -> logDebug("Coroutine failed with $throwable") }
        )
    }

    override fun onCreate() {
        super.onCreate()
        if (isFlagEnabled) {
            // 只启动后台循环
            startBackgroundJobs()
        } else {
            // With the flag off, several coroutines read each channel, so different keys are
            // extracted in parallel.
            launchWorkers(fastWorkerCount, workerCount)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        close()
    }

    private fun close() {
        // Cancels only the scopes that onCreate launched on; the channels are left open.
        if (isFlagEnabled) {
            // 取消自己的 scope
            scope.cancel()
        } else {
            workerScope.cancel()
            backgroundScope.cancel()
        }
    }

    private fun startBackgroundJobs() {
        // 在独立的协程中启动两个“工人”
        scope.launch {
            // Iterating a channel suspends until a key arrives and ends only if the channel is
            // closed, so this loop runs until the scope is cancelled.
            for (key in lowPriorityChannel) {
                runLowPriorityWorker(key, "low")
            }
        }
        scope.launch {
            for (key in highPriorityChannel) {
                runHighPriorityWorker(key, "high")
            }
        }
    }

    private fun getOrCreateEntry(key: String): ColorExtractionEntry {
        // Kotlin's ConcurrentMap.getOrPut may build a spare entry under contention, but it stores
        // only one, so every caller for a key gets the same entry.
        return pendingRequests.getOrPut(key) { ColorExtractionEntry() }
    }

    fun logDebug(message: String) {
        ToolsLog.info(LogTag.MAIN, "ColorExtractionComponentImpl", message)
    }

    private fun launchWorkers(fastWorkerCount: Int, workerCount: Int) {
        repeat(fastWorkerCount) {
            workerScope.launch {
                for (key in lowPriorityChannel) {
                    runLowPriorityWorker(key, "low")
                }
            }
        }

        repeat(workerCount) {
            backgroundScope.launch {
                for (key in highPriorityChannel) {
                    runHighPriorityWorker(key, "high")
                }
            }
        }
    }

    /**
     * Returns null for a recycled bitmap or when extraction throws; workers still complete the
     * entry's result with that null, so the key counts as done. The measured time is only logged.
     */
    fun extractColor(key: String, bitmap: Bitmap): Int? {
        if (bitmap.isRecycled) return null
        val (result, duration) = try {
            measureTimedValue(block = {
                FlyMainColor.LIZ.LIZ(BitmapSource(bitmap, null)).LIZIZ()
            })
        } catch (e: Exception) {
            logDebug("Extraction failed with $e")
            return null
        }
        logDebug("Extraction for '$key' took ${duration.inWholeMilliseconds} ms.")
        return result
    }

    /**
     * A completed result is returned at once. Otherwise the key goes to the high-priority channel;
     * when that is full the oldest queued key is taken out to make room. Example: with capacity 1
     * and key A waiting, get(B) removes A and queues B, so A is then served only through the
     * low-priority path or its caller times out.
     */
    override suspend fun get(key: String): Int? {
        val entry = getOrCreateEntry(key)
        return if (entry.result.isCompleted) {
            // 已缓存，直接等待
            entry.result.await()
        } else {
            val newResult = highPriorityChannel.trySend(key)

            newResult.onFailure {
                val kickedOutKey = highPriorityChannel.tryReceive().getOrNull()

                if (kickedOutKey != null) {
                    logDebug("!! High-priority queue full. Kicked out '$kickedOutKey' to make room for '$key'.")
                }

                // The result of this retry is ignored; if another sender filled the slot in
                // between, this key is not queued.
                highPriorityChannel.trySend(key)
            }
            // On timeout this returns null, but the entry stays pending and a worker can still
            // fill it later.
            withTimeoutOrNull(timeMillis = 5 * 1000) {
                entry.result.await()
            }
        }
    }

    override fun enqueueBitmap(key: String, bitmap: Bitmap) {
        val entry = getOrCreateEntry(key)
        // A recycled bitmap, a null copy or a rejected config all return without queuing, so a
        // waiting get call ends at its timeout.
        if (entry.result.isCompleted || bitmap.isRecycled) return

        // 复制为 RGB_565 的 bitmap
        val copiedBitmap = try {
            bitmap.copy(Bitmap.Config.RGB_565, false) ?: return
        } catch (e: IllegalArgumentException) {
            return
        }

        // Completing the bitmap resumes any worker already suspended on this key, including one
        // started by get.
        entry.bitmap.complete(copiedBitmap)
        // With unlimited capacity, trySend fails only if the channel is closed.
        val lowPriorityResult = lowPriorityChannel.trySend(key)
        logDebug("-> Queued LOW priority task for '$key'. Success: ${lowPriorityResult.isSuccess}")
    }

    /**
     * Keys without an entry return at once. Otherwise the worker suspends until enqueueBitmap
     * supplies the bitmap and takes no other key while it waits; extraction runs on this worker's
     * own Default thread.
     */
    suspend fun runHighPriorityWorker(key: String, workerName: String) {
        val entry = pendingRequests[key] ?: return
        // 如果结果已完成，直接跳过
        if (entry.result.isCompleted) return

        val workStart = System.currentTimeMillis()
        logDebug("[Worker ($workerName)] Starting work for '$key'. Waiting for data...")

        val bitmap = entry.bitmap.await()

        val result = extractColor(key, bitmap)

        // Track cache update time
        val cacheUpdateStart = System.currentTimeMillis()
        // The isCompleted check above is not atomic with this call, so both priority paths may
        // extract the same key when they run concurrently.
        entry.result.complete(result)
        val cacheUpdateEnd = System.currentTimeMillis()
        val cacheUpdateTime = cacheUpdateEnd - cacheUpdateStart
        logDebug("Cache update for '$key' took $cacheUpdateTime ms.")

        val workEnd = System.currentTimeMillis()
        val totalWorkTime = workEnd - workStart
        logDebug("Total work time for '$key' was $totalWorkTime ms.")
        logDebug("[Worker ($workerName)] Completed work for '$key'.")
    }

    suspend fun runLowPriorityWorker(key: String, workerName: String) {
        val entry = pendingRequests[key] ?: return
        // 如果结果已完成，直接跳过
        if (entry.result.isCompleted) return

        val workStart = System.currentTimeMillis()
        logDebug("[Worker ($workerName)] Starting work for '$key'. Waiting for data...")

        val bitmap = entry.bitmap.await()

        // Unlike the high-priority path, extraction moves to Dispatchers.IO while it runs.
        val result = withContext(Dispatchers.IO) {
            extractColor(key, bitmap)
        }

        // Track cache update time
        val cacheUpdateStart = System.currentTimeMillis()
        entry.result.complete(result)
        val cacheUpdateEnd = System.currentTimeMillis()
        val cacheUpdateTime = cacheUpdateEnd - cacheUpdateStart
        logDebug("Cache update for '$key' took $cacheUpdateTime ms.")

        val workEnd = System.currentTimeMillis()
        val totalWorkTime = workEnd - workStart
        logDebug("Total work time for '$key' was $totalWorkTime ms.")
        logDebug("[Worker ($workerName)] Completed work for '$key'.")
    }
}
