/*
 * Runs a two-phase progress animation for the FetchSC stage. The callback's preparing and started
 * flags keep each phase from starting again once its flag is set.
 */
package app.ui

class FetchSCStageAction(
    val state: Boolean?,
    val callback: EffectDownloadCallback7,
    val listener: CancelCallback,
    val filePath: String,
    val index: Int,
    val animator: ProgressAnimationController,
    val stage: String
) : () -> Unit {

    override fun invoke() {
        // Phase one, 1 to 40 over five seconds, needs state to be explicitly false; null skips it.
        if (state == false && !callback.preparing) {
            callback.preparing = true
            listener.onStart(index)
            animator.animateTo(1, 40, 5000L) {
                listener.onProgress(filePath, it, index)
            }
        }
        // Phase two, 40 to 99, needs preparing, so it can only follow phase one.
        if (stage == "FetchSC" && !callback.started && callback.preparing) {
            callback.started = true
            animator.animateTo(40, 99, 5000L) {
                listener.onProgress(filePath, it, index)
            }
        }
    }
}
