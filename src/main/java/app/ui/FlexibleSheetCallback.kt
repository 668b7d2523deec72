/*
 * On any sheet state change, applies visibility 4 to the host's parent scene view when running on
 * the main thread, then posts a runnable holding the component to the main executor. Both state
 * arguments are ignored, and nothing happens when the component has no sheet host.
 */
package app.ui

import Y.ARunnableS112S0100000_27
import android.os.Looper
import com.ss.android.ugc.aweme.feed.flexible.FlexibleSheetComponent

class FlexibleSheetCallback(private val sheetComponent: FlexibleSheetComponent) : KeyValueSink {
    override fun onSheetStateChange(oldState: String, newState: String) {
        val sheetHost = sheetComponent.sheetHost
        if (sheetHost != null) {
            val parentScene = sheetHost.parentScene
            if (parentScene != null) {
                val mView = parentScene.mView
                // Views may only be touched on the main thread
                if (mView != null && Looper.getMainLooper() == Looper.myLooper()) {
                    ViewUtils5.setVisibility(4, mView)
                }
            }
            // Posted even off the main thread or without a parent view, since only the visibility
            // step is guarded.
            ViewUtils5.postRunnable(app.ui.INSTANCE.mainExecutor, ARunnableS112S0100000_27(sheetComponent, 62))
        }
    }
}
