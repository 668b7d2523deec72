/*
 * Continuation run after the reverse-video generation task. It dismisses the helper's progress
 * dialog if it is showing, resets progress to 0, and then runs onSuccess or onFailure. It always
 * returns null, and trace begin/end calls surround the work.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS426S0200000_32
import kotlin.jvm.internal.AwS559S0100000_32

class ReverseGenerateContinuation<TTaskResult, TContinuationResult>(
    val reverseHelper: PlaybackPresenter2,
    onSuccessAction: AwS426S0200000_32,
    onFailureAction: AwS559S0100000_32
) : TaskContinuation {
    val onSuccess: Function0<Unit> = onSuccessAction
    val onFailure: Function0<Unit> = onFailureAction

    override fun then(task: TaskExecutor9): Any? {
        TraceLogger.begin("ReverseEffectHelper@538f.prepareVideoReverseGenerator\$1")
        val helper = reverseHelper
        val dialog = helper.progressDialog
        if (dialog != null && dialog.isShowing) {
            ResourceUtils2.dismissSafely(dialog)
        }
        helper.progress = 0
        // A successful task whose result is false still takes the failure path.
        if (task.isSuccessful() && task.result as Boolean) {
            onSuccess.invoke()
        } else {
            onFailure.invoke()
        }
        TraceLogger.end("ReverseEffectHelper@538f.prepareVideoReverseGenerator\$1")
        return null
    }
}
