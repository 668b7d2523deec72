/*
 * Relays compile progress, completion and errors to the main thread with no delay, each as a task
 * holding the handler; completion also passes the compile key.
 */
package app.ui

import kotlin.jvm.internal.AwS149S1100000_7
import kotlin.jvm.internal.AwS27S0100001_7
import kotlin.jvm.internal.AwS534S0100000_7

class CompileCallback3(
    val handler: SlowMotionEffectHandler,
    val compileKey: String,
) : CompileListener3 {
    override fun onCompileProgress(progress: Float) {
        MainThreadRunner.postOnMainThreadAsync(0L, AwS27S0100001_7(handler, progress, 1))
    }

    override fun onCompileDone() {
        MainThreadRunner.postOnMainThreadAsync(0L, AwS149S1100000_7(
            handler, compileKey, 11))
    }

    override fun onCompileError(errorCode: Int, subCode: Int, progress: Float, message: String) {
        // Error details are not passed on; only the handler goes with the task.
        MainThreadRunner.postOnMainThreadAsync(0L, AwS534S0100000_7(handler, 623))
    }
}
