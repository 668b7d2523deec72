package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4
import kotlin.jvm.internal.AwS531S0100000_4

/**
 * Runs a task at once when the setting is non-zero, otherwise hands it to the dispatcher.
 */
object MainThreadGate {

    @JvmField
    val isReady = lazy(AFwS178S0000000_4.`get$arr$`(4465))

    @JvmStatic
    fun runWhenReady(task: () -> Unit) {
        if ((isReady.value as Number).toInt() == 0) {
            Dispatcher.post(AwS531S0100000_4(task, 62), true)
            return
        }
        task()
    }
}
