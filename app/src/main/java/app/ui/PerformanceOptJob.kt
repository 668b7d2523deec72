/*
 * After a one-second coroutine delay, resets the current thread's priority and the render thread
 * through JatoXL, then clears the shared flag, all inside a trace section.
 */
package app.ui

import android.os.Process
import com.bytedance.common.jato.JatoXL
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay

class PerformanceOptJob(val flag: AtomicBoolean) {
    suspend fun run() {
        TraceLogger.begin("DMResourcePerformanceOptInitializer\$CommonPerformanceOptTask@3592.1$4$1")
        delay(1000L)
        JatoXL.resetPriority(Process.myTid())
        JatoXL.resetRenderThread()
        // Cancelling the coroutine during the delay skips this, so the flag stays at its previous
        // value.
        flag.set(false)
        TraceLogger.end("DMResourcePerformanceOptInitializer\$CommonPerformanceOptTask@3592.1$4$1")
    }
}
