/*
 * Once per frame, reads the anchor's screen position into hostView.location and calls
 * updatePosition only when x or y moved, until the scope is no longer active.
 */
package app.ui

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun trackPopupPosition(scope: CoroutineScope, hostView: PopupHost2) {
    while (true) {
        if (!scope.isActive) break
        val frame: (Long) -> Unit = { }
        // Wait for the next frame, through the context's frame policy when one is present
        val policy = coroutineContext[AnimationFramePolicy.Key]
        if (policy == null) {
            withFrame(frame)
        } else {
            policy.resolve { withFrame(frame) }
        }
        // Copy the old coordinates first, because getLocationOnScreen overwrites the same array.
        val prevX = hostView.location[0]
        val prevY = hostView.location[1]
        hostView.anchorView.getLocationOnScreen(hostView.location)
        val newX = hostView.location[0]
        val newY = hostView.location[1]
        if (prevX != newX || prevY != newY) {
            hostView.updatePosition()
        }
    }
}
