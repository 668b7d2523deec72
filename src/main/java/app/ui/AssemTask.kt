/*
 * Runs one assembly pass for a lifecycle owner as a Runnable. The lambda builds a strategy, and a
 * ready preloaded task may take over. Otherwise an existing assem matching the strategy is looked
 * up and passed, or null, to the assembler along with the owner's completion. When monitoring is
 * enabled, begin and end events bracket only that lookup.
 */
package app.ui

import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.core.Assembler

class AssemTask(
    val owner: LifecycleOwner,
    val assembler: Assembler,
    val function: ListHolderStrategy.() -> Unit
) : Runnable {

    fun assemble() {
        val supervisor = assembler.YF2(owner) ?: return
        val v = ListHolderStrategy().apply { function(this) }

        // Preload-task owners always assemble directly; for other owners a true result means a
        // preloaded task has already loaded, so this pass stops.
        if (owner !is AssemPreloadTaskBase &&
            LazyLoadTrigger.tryLoad(owner, v, assembler, supervisor)
        ) {
            return
        }

        val qtd = assembler.WF2(owner)

        val event = AssemEventKind.Assembler
        val s = assembler.hashCode().toString()

        if (PerfConfig2.enabled) {
            val listeners = AssemMonitor.listeners
            if (listeners.size > 0) {
                for (listener in listeners) {
                    listener.onEventBegin(event)
                }
            }
            if (CacheReporter2.shouldReport(event)) {
                val systemTimeNs = SystemClock.elapsedRealtimeNanos()
                AssemMonitor.record(AssemBeginEvent(event, s, systemTimeNs))
            }
        }

        // An explicit host is matched by equality alone; otherwise the class must equal type
        // exactly and assemTagInternal must equal assemTag.
        val qxw = with(v) {
            if (host != null) {
                supervisor.LLJILJIL.find { it == host }
            } else {
                supervisor.LLJILJIL.find {
                    it::class == type && it.assemTagInternal == assemTag
                }
            }
        }

        if (PerfConfig2.enabled) {
            val listeners = AssemMonitor.listeners
            if (listeners.size > 0) {
                for (listener in listeners) {
                    listener.onEventEnd(event)
                }
            }
            if (CacheReporter2.shouldReport(event)) {
                val systemTimeNs = SystemClock.elapsedRealtimeNanos()
                val isOnMainThread = ViewUtils5.currentThread() == Looper.getMainLooper().thread
                AssemMonitor.record(AssemEndEvent(event, s, systemTimeNs, isOnMainThread, v))
            }
        }

        assembler.oG2(supervisor, qxw, v, qtd)
    }

    override fun run() {
        TraceLogger.beginSection("Assembler@49f9.assem\$1")
        try {
            assemble()
        } catch (e: Throwable) {
            // Ignorable throwables are swallowed; any other throwable propagates to the caller of
            // run.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.endSection("Assembler@49f9.assem\$1")
    }
}
