package app.ui

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import kotlin.jvm.functions.Function0

/**
 * Attach view action — wires the layout container and quality
 * into the feed view manager.
 */
class AttachViewAction(
    val layout: FrameLayout?,
    val controller: CommonLinkMicFeedViewManager,
    val quality: Int,
    val width: Int,
    val height: Int
) : Function0<Unit> {

    override fun invoke() {
        // Reference comparison: the switch block runs only when the host view actually changes.
        if (layout != controller.getHostView()) {
            // Switch to new layout container
            controller.getLayoutController()?.setPageListener(controller)
            controller.getLayoutController()?.setQuality(quality)
            controller.setSizePair(Pair(width, height))

            // Remove listener from old host view observer
            val currentHost = controller.getHostView()
            // The listener is removed from the old host before replacement so the old view stops
            // calling back. The registry is kept in step with each add and remove.
            if (currentHost != null) {
                val oldObserver = currentHost.getViewTreeObserver()
                if (oldObserver != null) {
                    oldObserver.removeOnGlobalLayoutListener(controller.getListener())
                    ViewTreeObserverRegistry.unregisterObserver(
                        oldObserver, controller.getListener(),
                        ViewTreeObserver.OnGlobalLayoutListener::class.java
                    )
                }
            }

            // Set new host view
            controller.setHostView(layout)
            // Setting the preview width here means the quality check below does not fire again on
            // a host switch.
            controller.setPreviewWidth(quality)

            // Add listener to new host view observer
            if (layout != null) {
                val newObserver = layout.getViewTreeObserver()
                if (newObserver != null) {
                    newObserver.addOnGlobalLayoutListener(controller.getListener())
                    ViewTreeObserverRegistry.registerObserver(
                        newObserver, controller.getListener(),
                        ViewTreeObserver.OnGlobalLayoutListener::class.java
                    )
                }
            }
        }

        // If quality changed, update layout controller
        if (controller.getPreviewWidth() != quality) {
            // This runs only for the same host with a new quality.
            controller.getLayoutController()?.setLayoutMode(quality)
            controller.setPreviewWidth(quality)
        }
    }
}
