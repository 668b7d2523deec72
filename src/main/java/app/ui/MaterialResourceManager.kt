/*
 * Reads width, height and duration of layout media once per file version and pushes them to
 * waiting track tasks. load keys each MaterialItem by path plus the file's last-modified time,
 * queues it, and prepares it either on the calling thread or on a two-thread pool. prepare reads
 * video metadata or image size, publishes the values under the item's lock only once per item,
 * guarded by the ready flag, then applies them to each still-live observer task. The pending queue
 * keeps an item from being scheduled twice; observeTargets is a separate set of weak references to
 * preview views, maintained by PreviewTrackView.
 */
package app.ui

import android.os.HandlerThread
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import java.lang.ref.Reference
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object MaterialResourceManager {

    val renderThread = HandlerThread("render_thread")
    val executor: Executor = Executors.newFixedThreadPool(2)

    init {
        renderThread.start()
    }

    val resourceCache = ConcurrentHashMap<String, MaterialItem>()
    val pendingQueue = LinkedList<MaterialItem>()
    val observeTargets = ConcurrentHashSet<Reference<PreviewTrackView>?>()

    fun load(loader: NleTrackLoader?, sync: Boolean) {
        if (loader == null) {
            return
        }
        val hostPath = loader.path
        val hostLastModified = LocalFile(hostPath).lastModified()
        // For example, /a/b.mp4 last modified at 255 gives the key /a/b.mp4_ff, so a changed file
        // produces a new item instead of reusing old sizes.
        val resourceKey = buildString {
            append(hostPath)
            append('_')
            append(java.lang.Long.toHexString(hostLastModified))
        }
        // Lookup and creation happen under the map's lock, so concurrent loads of one key share a
        // single item; update then refreshes it with the latest loader.
        val item = synchronized(resourceCache) {
            resourceCache.getOrPut(resourceKey) {
                MaterialItem(loader)
            }.apply {
                update(loader)
            }
        }
        // The sync path prepares even when enqueue returns false because the item is already
        // pending, so the caller gets the values on this thread; prepare returns early if the item
        // is already ready.
        if (sync) { // 同步加载
            enqueue(item)
            prepare(item, true)
            return
        }
        // The async path schedules work only when this call added the item, so an item already
        // pending or ready is not prepared twice.
        if (enqueue(item)) { // 异步加载
            executor.execute { prepare(item, false) }
        }
    }

    /**
     * 将某一个任务加入队列
     */
    fun enqueue(item: MaterialItem): Boolean {
        // Returns false for items that are ready or already pending; LinkedList.contains compares
        // with equals and scans the whole queue.
        return synchronized(pendingQueue) {
            if (item.ready.get()) {
                false
            } else if (pendingQueue.contains(item)) {
                false
            } else {
                pendingQueue.add(item)
                true
            }
        }
    }

    fun dequeue(item: MaterialItem?) {
        item ?: return
        synchronized(pendingQueue) {
            pendingQueue.remove(item)
        }
    }

    fun prepare(item: MaterialItem?, ignoreState: Boolean) {
        item ?: return
        // Already prepared items only need to leave the queue.
        if (item.ready.get()) {
            dequeue(item)
            return
        }
        var verifiedWidth: Int
        var verifiedHeight: Int
        var verifiedDuration = 0L
        if (item.mediaType == MediaType.VIDEO) {
            TraceLog.trace("parse resource by video begin...")
            val videoInfo = VideoFileInfoCache.getCachedVideoInfo(item.path)
            // Missing video info leaves the size at 0x0 and the duration at 0, and the item is
            // still marked ready with these values below.
            if (videoInfo == null) {
                verifiedWidth = 0
                verifiedHeight = 0
                TraceLog.trace("parse video fail! videoInfo is null!")
            } else {
                // A 90 or 270 degree rotation swaps the axes: a 1920x1080 stream rotated by 90 is
                // stored as 1080 wide and 1920 high.
                when (videoInfo.rotation) {
                    90, 270 -> {
                        verifiedWidth = videoInfo.height
                        verifiedHeight = videoInfo.width
                    }
                    else -> {
                        verifiedWidth = videoInfo.width
                        verifiedHeight = videoInfo.height
                    }
                }
                verifiedDuration = videoInfo.duration * 1000L
                TraceLog.trace(
                    buildString {
                        append("parse video success, videoInfo = ")
                        append(videoInfo)
                    }
                )
            }
            TraceLog.trace("parse resource by video finish")
        } else {
            TraceLog.trace("parse resource by bitmap begin...")
            val pair = ImageSizeReader.readSize(item.path)
            verifiedWidth = pair.first.toInt()
            verifiedHeight = pair.second.toInt()
            TraceLog.trace("parse resource by bitmap finish")
        }
        val runningTasks = linkedSetOf<NleTrackTaskBase>()
        // The second ready check under the item's lock decides which thread publishes: if two
        // threads prepare the same item, only the first writes the values and collects the
        // observers, and both still reach dequeue.
        synchronized(item) {
            if (!item.ready.get()) {
                item.width = verifiedWidth
                item.height = verifiedHeight
                item.duration = verifiedDuration
                item.ready.set(true)
                val targets = item.observers
                // 失效的引用直接跳过，集合随后会被整体清空
                for (next in targets) {
                    val task = next?.get() ?: continue
                    runningTasks.add(task)
                }
                targets.clear()
            }
        }
        // Tasks are updated after the lock is released, so their apply calls do not run while
        // holding the item's monitor.
        if (runningTasks.isNotEmpty()) {
            runningTasks.forEach {
                it.width = item.width
                it.height = item.height
                it.duration = item.duration
                it.apply()
            }
        }
        dequeue(item) // 移除同步队列
    }

    /**
     * Walks the weak-reference set and drops null entries, cleared references and the given view;
     * passing null therefore only removes dead entries.
     */
    fun removeObserver(playPreviewView: PreviewTrackView?) {
        val it = observeTargets.iterator()
        while (it.hasNext()) {
            val next = it.next()
            if (next == null) {
                it.remove()
                continue
            }
            val target = next.get()
            if (target == null) {
                it.remove()
                continue
            }
            if (target == playPreviewView) {
                it.remove()
            }
        }
    }
}
