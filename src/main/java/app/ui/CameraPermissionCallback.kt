/*
 * Passes camera permission results on to the scene and the callbacks. Each event, in order, sets
 * the scene's granted flag and calls onGranted. Any other state clears the flag and passes that
 * state to onDenied. With several events, the last one decides the flag, and cancellation does
 * nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCBaseCameraScene

/**
 * 相机权限回调
 */
class CameraPermissionCallback(
    private val scene: AIGCBaseCameraScene,
    private val onGranted: () -> Unit,
    private val onDenied: (PermissionState) -> Unit,
) : PermissionCallback2 {

    override fun onPermissionResult(vararg events: PermissionResult2) {
        events.forEach { event ->
            when (event.state) {
                PermissionState.GRANTED -> {
                    scene.setPermissionGranted(true)
                    onGranted()
                }
                else -> {
                    scene.setPermissionGranted(false)
                    onDenied(event.state)
                }
            }
        }
    }

    override fun onCanceled() {
        // 忽略
    }
}
