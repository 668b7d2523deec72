/*
 * Waits 250 ms, sets recording to true, then adds 100 to elapsed every 100 ms in a loop that only
 * cancellation stops.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 录制计时循环：预热后启动秒表并持续更新。
 */
class RecordTimerTickCoroutine(
    private val recording: MutableState<Boolean>,
    private val elapsed: MutableState<Long>
) : suspend (CoroutineScope) -> Any? {

    public override suspend operator fun invoke(p1: CoroutineScope): Any? {
        TraceLogger.begin("RecordTimerKt@721f.RecordTimer\$1\$1\$1\$1")
        delay(250L)
        recording.value = true
        delay(100L)
        // Example: if elapsed starts at 0, it reads 100 at about 350 ms and 200 at about 450 ms.
        // The loop has no exit, so this call never returns normally.
        while (true) {
            elapsed.value = elapsed.value + 100L
            delay(100L)
        }
    }
}
