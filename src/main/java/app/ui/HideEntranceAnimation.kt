/*
 * Fades the scene's root view from opaque to transparent over 200 ms, then hides it even if the
 * fade is cancelled.
 */
package app.ui

class HideEntranceAnimation(private val scene: AsyncTasksScene) {
    suspend fun hide() {
        try {
            AsyncTaskAnimations.createAlphaFlow(200L, AsyncTaskAnimations.hideInterpolator.value, 1.0f, 0.0f).collect { value ->
                scene.rootView?.alpha = value
            }
        } finally {
            scene.rootView?.let {
                it.setVisibility(8)
            }
        }
    }
}
