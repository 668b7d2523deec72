/*
 * Releases waiting entries of a ParamsMap through a callback given by the caller, either all at
 * once or one by one with a pause in between. BlockConfigs decides the path: a zero interval or
 * timeout releases everything immediately, SCENE_END drains parked waiters until a timer runs
 * releaseAll, and SCENE_START loops over latches until finished is set. finished and latches are
 * shared object state, so releaseAll or a finished SCENE_END ends a SCENE_START loop.
 */
package app.ui

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

object PlayScheduler {
    // 等待表：当前在排队等待的线程，调度线程会轮询此表进行放行
    var latches = ParamsMap<String, LatchWaiter>()
    // 结束标记：compareAndSet 保证只清理一次
    val finished = AtomicBoolean(false)

    /**
     * 按配置放行等待中的线程。
     */
    fun runScene(
        co: ParamsMap<String, LatchWaiter>,
        ec: BlockConfigs,
        release: (String, LatchWaiter) -> Unit
    ) {
        if (ec.sleepInterval == 0L || ec.splitTimeout == 0L) {
            co.updateAll { key, waiter ->
                release(key, waiter)
            }
            co.clear()
            return
        }

        val timedOut = AtomicBoolean(false)
        latches = ParamsMap(co)

        when (ec.splitMode) {
            SceneState.SCENE_END -> {
                // 超时后放行全部
                DelayedRunner.postDelayed(ec.splitTimeout) {
                    timedOut.set(true)
                    releaseAll(co, release)
                }
                val currentLatches = CopyOnWriteArrayList(co.entries.toList())
                for (entry in currentLatches) {
                    val wt = entry.value
                    // Only waiting PARK entries are released; the others remain until the clear
                    // below or the timer's releaseAll.
                    if (wt.waiting && wt.mode == PlayMode.PARK) {
                        if (timedOut.get()) break
                        release(entry.key, wt)
                        latches.remove(entry.key)
                        Thread.sleep(ec.sleepInterval)
                    }
                }
                // compareAndSet lets only the first of this path and releaseAll clear the maps.
                if (finished.compareAndSet(false, true)) {
                    co.clear()
                }
            }
            SceneState.SCENE_START -> {
                // Reset first, so that an earlier finish does not end this loop at once.
                finished.set(false)
                while (!finished.get()) {
                    val currentLatches = CopyOnWriteArrayList(latches.entries.toList())
                    if (currentLatches.isEmpty()) {
                        continue
                    }
                    for (entry in currentLatches) {
                        release(entry.key, entry.value)
                        latches.remove(entry.key)
                        co.remove(entry.key)
                        // The pause is skipped once finished is set, so the loop exits without
                        // extra delay.
                        if (!finished.get()) {
                            Thread.sleep(ec.sleepInterval)
                        }
                    }
                    if (finished.get()) return
                }
            }
            else -> {
            }
        }
    }

    fun releaseAll(
        co: ParamsMap<String, LatchWaiter>,
        release: (String, LatchWaiter) -> Unit
    ) {
        val currentLatches = CopyOnWriteArrayList(latches.entries.toList())
        for (entry in currentLatches) {
            release(entry.key, entry.value)
            co.remove(entry.key)
        }
        if (finished.compareAndSet(false, true)) {
            co.clear()
            latches.clear()
        }
    }
}
