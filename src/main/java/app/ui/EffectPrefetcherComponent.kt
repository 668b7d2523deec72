/*
 * Queues carousel effects near a position for download and drains the queue with a fixed number of
 * worker coroutines. setEffectLookup collects the neighbours and passes them to prefetchEffects.
 * That method records each new id and queues it under the mutex, then starts a drainer only if
 * none is active. Each worker polls the queue head, skips effects already ready or present, and
 * downloads the rest until the queue is empty. pause clears the shared collections, and onDestroy
 * cancels the scope, which ends the workers' loops.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.slideslip.fullwidthhorizontal.PrefetchCountStrategy
import java.util.TreeSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

class EffectPrefetcherComponent(
    val effectManager: StickerController,
    private val queueLimit: Int
) : BaseComponent(), EffectCarousel {
    
    companion object
    
    /**
     * Read once on first use; when true, each prefetch call replaces the pending queue instead of
     * adding to it.
     */
    val isPrefetchEnabled: Boolean by lazy { SettingsProxy.isPrefetchEnabled() }
    
    /**
     * The SupervisorJob keeps one failing child coroutine from cancelling its siblings.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
    
    /**
     * Guards pendingQueue and prefetchedIds; every read or change of either happens inside
     * withLock.
     */
    private val mutex = Mutex() 
    /**
     * Ids waiting in pendingQueue, used to drop duplicates; an id is removed when its entry is
     * polled, so it can be queued again later.
     */
    private val prefetchedIds = mutableSetOf<String>()
    private val pendingQueue = TreeSet<PrefetchEffect>(PriorityComparator2)
    
    @Volatile
    private var queueDrainer: Job? = null
    
    override val apiComponent: EffectCarousel = this
    
    override fun setEffectLookup(index: Int, lookup: (Int) -> Effect?) {
        val nearbyEffects = buildList {
            // Example with both counts 2 and index 10: the walk visits 8 and 12, then 9 and 11,
            // then meets at 10, which is skipped, giving 8, 12, 9, 11.
            var start = index - PrefetchCountStrategy.BACKWARD_PREFETCH_COUNT
            var end = PrefetchCountStrategy.FORWARD_PREFETCH_COUNT + index
            
            // Walk inwards from both ends so the farthest neighbours on each side alternate
            while (start <= end) {
                if (start != index) {
                    lookup(start)?.let { add(it) }
                }
                // The start != end check stops the meeting position from being looked up twice;
                // null lookups are dropped.
                if (end != index && start != end) {
                    lookup(end)?.let { add(it) }
                }
                start++
                end--
            }
        }
        
        if (nearbyEffects.isNotEmpty()) {
            prefetchEffects(nearbyEffects)
        }
    }
    
    override fun pause() {
        // Clearing runs later on the scope; active workers then find the queue empty and exit.
        scope.launch {
            mutex.withLock {
                pendingQueue.clear()
                prefetchedIds.clear()
            }
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        
        scope.cancel()
    }
    
    private fun prefetchEffects(list: List<Effect>) {
        scope.launch {
            TraceLogger.begin("EffectPrefetcherComponentImpl@551d.prefetchEffectsInternal\$1")
            val shouldStartDrainer = mutex.withLock {
                if (isPrefetchEnabled) {
                    pendingQueue.clear()
                    prefetchedIds.clear()
                }
                
                list.forEach { effect ->
                    val id = effect.effectId
                    // add returns false for an id already queued, so duplicates within or across
                    // batches are skipped.
                    if (prefetchedIds.add(id)) {
                        // The timestamp is the priority, so entries from a later call sort ahead
                        // of earlier ones, and entries sharing a millisecond fall back to id
                        // order.
                        val now = System.currentTimeMillis()
                        pendingQueue.add(PrefetchEffect(effect, now))
                    }
                }
                
                // The decision is made under the lock, but the drainer is launched after the lock
                // is released.
                val shouldStart = pendingQueue.isNotEmpty() && (queueDrainer?.isActive != true)
                
                shouldStart
            }
            
            if (shouldStartDrainer) {
                startQueueDrainer()
            }
            
            TraceLogger.end("EffectPrefetcherComponentImpl@551d.prefetchEffectsInternal\$1")
        }
    }
    
    /**
     * Launches queueLimit workers inside one job; a limit of zero or less launches none and the
     * job ends at once.
     */
    fun startQueueDrainer() {
        queueDrainer = scope.launch {
            TraceLogger.begin("EffectPrefetcherComponentImpl@551d.runQueueDrainer\$1")
            try {
                supervisorScope {
                    repeat(queueLimit) {
                        launch {
                            TraceLogger.begin("EffectPrefetcherComponentImpl@551d.runQueueDrainer\$1\$1\$1\$1")
                            try {
                                while (isActive) {
                                    try {
                                        // Polling and removing the id form one locked step, so two
                                        // workers never take the same entry; an empty queue gives
                                        // null and the break ends this worker.
                                        val target = mutex.withLock {
                                            if (pendingQueue.isEmpty()) {
                                                null
                                            } else {
                                                pendingQueue.pollFirst()?.also {
                                                    prefetchedIds.remove(it.effect.effectId)
                                                }
                                            }
                                        } ?: break
                                        
                                        val localEffect = target.effect
                                        val effectManagerRef = effectManager
                                        
                                        val localReady = EffectUtils.isReady(effectManagerRef, localEffect, true)
                                        val localPresent = if (!localReady) {
                                            EffectUtils.isPresent(effectManagerRef, localEffect, true)
                                        } else false
                                        
                                        // Effects already ready, or present when not ready, are
                                        // not downloaded.
                                        val result = if (localReady || localPresent) {
                                            null
                                        } else {
                                            // A download lasting over 10 seconds throws a timeout
                                            // exception, which the catch below logs before the
                                            // worker takes the next entry.
                                            withTimeout(10000L) {
                                                EffectUtils.download(effectManagerRef, localEffect)
                                            }
                                        }
                                        
                                        // A null result, as for a skipped effect, is logged as
                                        // SKIPPED.
                                        val state = result?.state ?: "SKIPPED"
                                        
                                        ToolsLog.info(
                                            LogTag.PREFETCH,
                                            "EffectPrefetcherComponent",
                                            "download completed with state=$state"
                                        )
                                    } catch (e: Exception) {
                                        // Per-entry errors are logged and the loop goes on, so one
                                        // failed effect does not stop the worker.
                                        ToolsLog.error(
                                            LogTag.PREFETCH,
                                            "EffectPrefetcherComponent",
                                            "Failed to download effect:",
                                            e
                                        )
                                    }
                                }
                            } finally {
                                TraceLogger.end("EffectPrefetcherComponentImpl@551d.runQueueDrainer\$1\$1\$1\$1")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                ToolsLog.error(
                    LogTag.PREFETCH,
                    "EffectPrefetcherComponent",
                    "QueueDrainer: drain-loop exception",
                    e
                )
            } finally {
                // Clearing the reference lets the next prefetchEffects call start a new drainer.
                queueDrainer = null
                TraceLogger.end("EffectPrefetcherComponentImpl@551d.runQueueDrainer\$1")
            }
        }
    }

}
