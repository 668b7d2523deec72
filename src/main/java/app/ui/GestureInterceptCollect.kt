/*
 * Collects SwitchModeEvent values from the flow into a PopupStateCollector bound to the given
 * popup window and view, suspending until the flow completes.
 */
package app.ui

import Y.PopupStateCollector
import android.view.View
import android.widget.PopupWindow
import kotlinx.coroutines.flow.Flow

class GestureInterceptCollect(
    val flow: Flow<SwitchModeEvent>,
    val window: PopupWindow,
    val view: View
) {
    suspend fun execute(): Unit {
        flow.collect(PopupStateCollector(window, view, 1))
    }
}
