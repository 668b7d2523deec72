package app.ui

import kotlinx.coroutines.delay

import android.view.View
import android.view.ViewConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs the click block, keeps the view disabled for at least the double-tap timeout,
// and waits for the block to finish when no positive delay is given.
suspend fun onClickDelay(scope: CoroutineScope, su: Int, v: View, block: suspend (CoroutineScope, View) -> Unit, t: View) {
    TraceSection.begin("LifecycleKt@70c8.onClick\$1\$1")
    val j =
        scope.launch {
            TraceSection.begin("LifecycleKt@70c8.onClick\$1\$1\$job\$1")
            block.invoke(this, t)
            TraceSection.end("LifecycleKt@70c8.onClick\$1\$1\$job\$1")
        }
    // The wait is never shorter than the double-tap timeout: su 100 with a 300 ms timeout waits
    // 300 ms.
    val long_value = Math.max(ViewConfiguration.getDoubleTapTimeout(), su).toLong()
    delay(long_value)
    // With a positive su, the view is re-enabled even while the block still runs.
    if (su <= 0) {
        j.join()
    }
    v.isEnabled = true
    TraceSection.end("LifecycleKt@70c8.onClick\$1\$1")
}
