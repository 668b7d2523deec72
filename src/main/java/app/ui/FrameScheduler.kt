/*
 * Keeps a table of frame timing windows, one per requester. While at least one window is
 * registered, it installs a frame interceptor in DoFrameController and listens to the frame driver
 * for start and check calls. addTask and cancelTask change the table only on the main thread,
 * posting through handler when called from another thread, and keep nextTask as the entry with the
 * smallest minimum. postpone records a start uptime, and later check calls compare the elapsed
 * time against nextTask's window. When the elapsed time falls inside that window, check resets the
 * listeners and fires the interceptor's trigger.
 */
package app.ui

import android.os.Looper
import android.os.SystemClock
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.common.jato.gfx.DoFrameController
import java.util.concurrent.CopyOnWriteArrayList

object FrameScheduler : DelayListener, ScrollTaskHandler {

    val tasks = mutableMapOf<String, Threshold>()
    var nextTask: Threshold? = null
    val handler = BPEAHandler(Looper.getMainLooper())
    var startUptime: Long = -1
    var paused = false
    val frameHolder = lazy { FrameInterceptor() }
    val frameDriverHolder = lazy { FrameDriver() }
    var frameDriver: ScrollMonitor = frameDriverHolder.value
    var enabled = false
    val listeners = lazy { CopyOnWriteArrayList<Resettable>() }

    fun addTask(
        requester: String,
        task: Threshold
    ) {
        // A task is dropped silently if a bound is negative, minimum exceeds maximum, or minimum
        // is under 16, so 10..40 or 30..20 never registers.
        if (task.minimum < 0) return
        if (task.maximum < 0) return
        if (task.minimum > task.maximum) return
        if (task.minimum < 16) return

        // A requester that is already present is ignored, so its window can only be replaced after
        // cancelTask.
        if (tasks.containsKey(requester)) return

        val runnable = fun() {
            if (nextTask == null || task.minimum < nextTask!!.minimum) {
                nextTask = task
            }
            tasks[requester] = task

            // Only the first registration installs the interceptor and subscribes to the frame
            // driver; later registrations just join the table.
            if (tasks.size == 1) {
                val droidEngine = frameHolder.value
                droidEngine.listener = this
                if (DoFrameController.LIZIZ == 0) {
                    DoFrameController.LIZIZ = 7
                }
                if (CommonUtils.currentThread() != Looper.getMainLooper().thread) {
                    throw IllegalStateException("must call in main thread")
                }
                DoFrameController.LJIIIIZZ = droidEngine
                frameDriver.setScrollListener(this)
            }

            paused = false
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            CommonUtils.post(handler, Runnable { runnable() })
        } else {
            runnable()
        }
    }

    fun cancelTask(requester: String) {
        if (tasks.isEmpty() && Looper.myLooper() == Looper.getMainLooper()) return

        val runnable = fun() {
            if (tasks.containsKey(requester).not()) return
            tasks.remove(requester)
            // Recomputes the entry with the smallest minimum; on a tie the earlier entry wins, and
            // an empty table yields null.
            nextTask = tasks.entries
                .fold(null) { last: Threshold?, next ->
                    if (last == null) {
                        next.value
                    } else {
                        if (next.value.minimum < last.minimum) next.value else last
                    }
                }
            // Once the last requester leaves, this undoes what the first addTask installed.
            if (tasks.isEmpty()) {
                frameHolder.value.listener = null
                if (CommonUtils.currentThread() != Looper.getMainLooper().thread) {
                    throw IllegalStateException("must call in main thread")
                }
                DoFrameController.LJIIIIZZ = null
                if (DoFrameController.LIZIZ == 7) {
                    DoFrameController.LIZIZ = 0
                }
                frameDriver.pause()
            }
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            CommonUtils.post(handler, Runnable { runnable() })
        } else {
            runnable()
        }
    }

    override fun check() {
        // With no postponed start, an enabled and unpaused scheduler pauses when
        // MessageQueueReflector.removeMatchingMessage returns true.
        if (startUptime == -1L) {
            if (enabled && !paused) {
                if (MessageQueueReflector.removeMatchingMessage()) {
                    paused = true
                }
            }
        } else {
            // check를 해야하는지 판단
            nextTask?.let {
                // For example, with startUptime 1000, the current uptime 1030 and a window of
                // 16..50, the gap is 30 and fits, so startUptime is cleared and the trigger fires
                // at most once per postpone.
                val gap = SystemClock.uptimeMillis() - startUptime
                if (gap in it.minimum..it.maximum) {
                    startUptime = -1
                    listeners.value.forEach { listener -> listener.reset() }
                    val droidEngine = frameHolder.value
                    if (DoFrameController.LIZIZ == 7) {
                        droidEngine.frameTrigger.value.fire()
                    }
                }
            }
        }
    }

    override fun start() {
        if (frameHolder.value.listener != null && DoFrameController.LIZIZ == 0) {
            DoFrameController.LIZIZ = 7
        }
    }

    override fun postpone(newUptime: Long) {
        startUptime = newUptime
        paused = true
    }
}
