/*
 * Preloads videos for IM messages: preload resolves resource ids to Aweme objects through the
 * fetch manager on a main-dispatcher scope, queues those not already in flight, then drainQueue
 * starts preloads. loaded maps each in-flight aid to its Aweme, and activeCount counts those
 * slots, capped by config.maxConcurrentTasks. removeAid frees a slot when the video is already
 * cached, when starting throws, or from PreloadCallback7 when a preload finishes, is cancelled or
 * fails, and each removal drains the queue again. The cache listener is registered once, guarded
 * by loadingGate.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.preload.api.IIMPreloadService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.atomic.AtomicInteger
import X.AwemeCoverManagerHolder
import X.PreloadConfig4
import X.PreloadResource
import X.Preloader
import X.PreloadManager3
import X.VideoCacheManager
import X.AwemePreloader
import X.CoroutineScopeFactory
import X.Dispatchers2
import X.LazyFactory2
import X.PreconnectGate
import X.TraceSection
import X.AwemeFetchHelper
import X.Message2
import X.launch

open class IMVideoPreloader(
    open val config: PreloadConfig4
) : Preloader<PreloadResource> {

    /**
     * push adds at the head and poll takes from the head, so the most recently fetched videos
     * start first.
     */
    private val pending = ConcurrentLinkedDeque<Aweme>()
    /**
     * Holds the aids that currently own a slot; activeCount rises and falls together with entries
     * here.
     */
    private val loaded = ConcurrentHashMap<String, Aweme>()
    private val activeCount = AtomicInteger(0)
    private val logTag = "IMVideoPreloader"
    private val scope = CoroutineScopeFactory.create(Dispatchers2.mainDispatcher)
    private val bizTypeName = "video"
    /**
     * Starts closed and is opened after the first listener registration, so callback is added to
     * VideoCacheManager only once.
     */
    private val loadingGate = PreconnectGate(false)

    private val callback = LazyFactory2.create {
        PreloadCallback7(this)
    }

    override fun getBizType(): String = bizTypeName

    // Starts preloads from the queue until the concurrency limit is reached.
    fun drainQueue() {
        while (activeCount.get() < config.maxConcurrentTasks && pending.isNotEmpty()) {
            val currentVideo = pending.poll() ?: break
            // Items without an aid are dropped from the queue without taking a slot.
            if (currentVideo.aid == null) continue
            if (loaded.containsKey(currentVideo.aid)) continue

            // The entry is added before the counter so that removeAid, which only decrements when
            // the key exists, can release this slot.
            loaded[currentVideo.aid] = currentVideo

            activeCount.incrementAndGet()
            if (!loadingGate.isOpen) {
                VideoCacheManager.getInstance().addListener(callback.value)
                loadingGate.isOpen = true
            }

            try {
                val model = PreloadManager3.getSimModel(currentVideo)
                val cached = VideoCacheManager.getInstance().isCache(model)
                AwemePreloader.preloadedAidsLazy.value.record(currentVideo, cached)

                // Example with maxConcurrentTasks 2: a cached video takes the count from 0 to 1,
                // removeAid drops it back to 0 and its nested drainQueue pulls the next item.
                if (!cached) {
                    pluggableSpi(IIMPreloadService::class.java)?.preloadListener?.onStart(currentVideo.aid, getBizType())
                    PreloadManager3.onPreloadStart(config.preloadParams, currentVideo)
                    // The slot stays held after launch until PreloadCallback7 calls removeAid for
                    // this aid.
                    scope.launch {
                        PreloadManager3.preload(this@IMVideoPreloader, currentVideo)
                    }
                } else {
                    removeAid(currentVideo.aid)
                }
            } catch (e: Exception) {
                // Any failure while checking or starting the preload releases the slot so the
                // queue keeps moving.
                removeAid(currentVideo.aid)
            }
        }
    }

    override fun preload(resources: List<PreloadResource>) {
        scope.launch {
            TraceSection.begin("IMVideoPreloader@31b8.addResources$1")
            val messages = ArrayList<Message2>()
            for (res in resources) {
                // Only extras stored under "MESSAGE" that are Message2 instances are collected,
                // for cover binding below.
                val msg = res.extras?.get("MESSAGE")
                if (msg is Message2) {
                    messages.add(msg)
                }
            }

            val awemeIds = resources.map { it.resourceId }
            val fetchResult = FetchManagerHolder.fetchManager?.let { AwemeFetchHelper.fetchAwemes(it, awemeIds, true) }
            // Null when no fetch manager is available or the fetch returns nothing; the queue is
            // still drained so earlier items keep starting.
            if (fetchResult == null) {
                drainQueue()
                TraceSection.end("IMVideoPreloader@31b8.addResources$1")
                return@launch
            }

            if (messages.isNotEmpty()) {
                AwemeCoverManagerHolder.getCoverManager()?.bindCovers(fetchResult, messages)
            }

            fetchResult.awemeMap?.values?.forEach { item ->
                val aweme = item.aweme
                // Awemes already holding a slot are not queued again.
                if (aweme != null && aweme.aid != null && !loaded.containsKey(aweme.aid)) {
                    pending.push(aweme)
                }
            }

            drainQueue()
            TraceSection.end("IMVideoPreloader@31b8.addResources$1")
        }
    }

    // Frees the slot held by the given aid and continues with the queue.
    fun removeAid(aid: String) {
        // Repeated calls for the same aid, such as a cancel after a done, decrement only once:
        // with count 1, the first call gives 0 and the second finds no key.
        if (loaded.containsKey(aid)) {
            loaded.remove(aid)
            activeCount.decrementAndGet()
            drainQueue()
        }
    }
}
