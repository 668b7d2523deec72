/*
 * Supplies an AiLiveView, built from the helper's context, as the bottom sheet content.
 */
package app.ui

import android.content.Context

class PromptSheetHelper(
    context: Context,
    activityProvider: () -> HostActivity?
) : AiLiveSheetHelper<AiLiveView>(context, activityProvider) {
    override fun createView(): AiLiveView {
        return AiLiveView(context)
    }
}
