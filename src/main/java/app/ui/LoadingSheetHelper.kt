/*
 * Supplies a DraftProcessView, built from the helper's context, as the content of the bottom
 * sheet.
 */
package app.ui

import android.content.Context

class LoadingSheetHelper(
    context: Context,
    activityProvider: () -> HostActivity?
) : AiLiveSheetHelper<DraftProcessView>(context, activityProvider){
    override fun createView(): DraftProcessView {
        return DraftProcessView(context)
    }
}
