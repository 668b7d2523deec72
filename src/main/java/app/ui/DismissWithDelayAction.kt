/*
 * Dismisses the given quick-input dialog fragment after a 150 ms delay, with both steps bracketed
 * by a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.quickchat.ui.IMUnifiedQuickInputDialogFragment

class DismissWithDelayAction(
    private val fragment: IMUnifiedQuickInputDialogFragment,
) {
    suspend operator fun invoke() {
        TraceSection.begin("IMUnifiedQuickInputDialogFragment@9799.dismissWithDelay\$1")
        delayMillis(150L)
        fragment.dismiss()
        TraceSection.end("IMUnifiedQuickInputDialogFragment@9799.dismissWithDelay\$1")
    }
}
