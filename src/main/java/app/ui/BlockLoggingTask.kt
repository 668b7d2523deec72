package app.ui

import android.os.SystemClock
import com.bytedance.applog.util.BlockHelper

/**
 * Runs `elapsed.element` block cycles on the applog [BlockHelper]: each cycle begins a block, waits
 * `monitor.blockMs`, ends the block and then waits `monitor.idleMs`. The block interval is set to
 * `monitor.blockMs` while the cycles run and restored afterwards; failures are only logged.
 */
suspend fun executeAndBlock(monitor: BlockMonitor, elapsed: ElapsedTime) {
    // Trace begin and end wrap the whole cycle run, including the restore in the finally block.
    TraceLogger.begin("LiveBroadcastLogBlockHelper@ad4b.executeAndBlockRunnable\$1\$1")
    SystemClock.uptimeMillis()
    monitor.running.set(true)
    // The current interval is saved before it is overridden so the finally block can put it back.
    monitor.originalInterval = BlockHelper.getBlockInterval()
    BlockHelper.setBlockInterval(monitor.blockMs)
    try {
        while (elapsed.element > 0) {
            // The counter drops before each cycle starts, so a cycle that throws midway still
            // counts as used.
            elapsed.element--
            BlockHelper.beginBlock()
            DelayHelper2.delay(monitor.blockMs)
            BlockHelper.endBlock()
            DelayHelper2.delay(monitor.idleMs)
        }
    } catch (th: Throwable) {
        Logger26.log("LiveBroadcastLogBlockHelper", "TaskExecutor#execute try catch: $th")
    } finally {
        // Closes a block left open when a delay throws between begin and end; it also runs after a
        // normal finish.
        BlockHelper.endBlock()
        BlockHelper.setBlockInterval(monitor.originalInterval)
    }
    TraceLogger.end("LiveBroadcastLogBlockHelper@ad4b.executeAndBlockRunnable\$1\$1")
}
