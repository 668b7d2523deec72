/*
 * Counts consecutive tooltip dismissals without inspiration use in a stored counter and resets it
 * to zero once inspiration was used.
 */
package app.ui

class ExposureCallback4(
    val state: DescPanelState,
    val onDismissed: () -> Unit,
) : TooltipDismissCallback2 {
    override fun onDismiss(traceContext: ActionContext6) {
        if (state.hasUsedInspiration.not()) {
            TextStickerCache.repo.storeInt(
                "continuous_exposure_times_without_use",
                TextStickerCache.repo.getInt("continuous_exposure_times_without_use",0) + 1
            )
        } else {
            TextStickerCache.repo.storeInt(
                "continuous_exposure_times_without_use",
                0
            )
        }
        // The dismissal callback runs after the counter update in both branches.
        onDismissed.invoke()
    }
}
