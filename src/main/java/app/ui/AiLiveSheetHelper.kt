/*
 * Builds a bottom sheet as a dialog fragment around a view that a subclass creates. Both the view
 * and the dialog are lazy and built once. Reading dialogDelegate forces the view to be created.
 * Callers use activityProvider to reach the fragment manager that shows the dialog.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment

abstract class AiLiveSheetHelper<V : View>(
    val context: Context,
    val activityProvider: () -> HostActivity?
) {

    val viewDelegate: Lazy<V> = lazy { createView() }

    val dialogDelegate: Lazy<DialogFragment> = lazy {
        createViewSheet(viewDelegate.value)
    }

    abstract fun createView(): V


    /**
     * The dialog has no title, side texts, back button or separator. It closes on an outside touch
     * and uses the dark gradient style with a 20 dp radius converted to pixels.
     */
    private fun createViewSheet(view: View): DialogFragment {
        return SelectDialogContent.newBuilder()
            .setView(view)
            .setShowTitle(false)
            .setShowLeftText(false)
            .setShowRightText(false)
            .setBackButton(false)
            .setShowSeparator(false)
            .setOutsideTouchBack(true)
            .setGravity(81)
            .setStyle(SelectDialogStyle.GRADIENT)
            .setPaletteStyle(PaletteStyle.DARK)
            .setOutsideTouchRadius(DisplayUtils.dp2px(context, 20.0f))
            .create();
    }

}
