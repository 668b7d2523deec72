/*
 * Runs a two-phase progress animation for the FetchVC stage, guarded by the callback's preparing
 * and started flags. When preparation begins, it also reports progress 0 through the manager's
 * listener.
 */
package app.ui

class FetchVCStageAction(
    val stage: String,
    val state: Boolean?,
    val item: ScheduleItem,
    val callback: EffectStreamCallback,
    val manager: VoiceChangeManager,
    val listener: CancelCallback,
    val filePath: String,
    val index: Int,
    val animator: ProgressAnimationController
) : () -> Unit {

    override fun invoke() {
        // Only an explicit false state starts phase one; null skips it.
        if (state == false && !callback.preparing) {
            callback.preparing = true
            manager.listener.report(0, "voice_change_progress")
            listener.onStart(index)
            animator.animateTo(1, 40, 5000L) {
                listener.onProgress(filePath, it, index)
            }
        }
        // Phase two requires preparing, so it never runs before phase one has started.
        if (stage == "FetchVC" && !callback.started && callback.preparing) {
            callback.started = true
            animator.animateTo(40, 99, 5000L) {
                listener.onProgress(filePath, it, index)
            }
        }
    }
}
