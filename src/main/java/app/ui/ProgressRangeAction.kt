/*
 * Looks up bounds for the range key and animates between them over five seconds; an unmapped key
 * does nothing.
 */
package app.ui

class ProgressRangeAction(
    val range: Int,
    val index: Int,
    val listener: CancelCallback,
    val animator: ProgressAnimationController,
    val filePath: String
) : () -> Unit {

    override fun invoke() {
        PageRangeMapHolder.pageRangeMap[range]?.let { range ->
            animator.animateTo(range.first, range.second, 5000L) {
                listener.onProgress(filePath, it, index)
            }
        }
    }
}
