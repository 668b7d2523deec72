/*
 * Handles the asynchronous permission result started by checkPermissions. Only when every result
 * is granted does it run onGranted and show the fragment's content layout; otherwise it runs
 * onDenied.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.Lifecycle

class PermissionResultHandler9(
    val fragment: LivePreviewTabFragment, 
    val activity: Activity, 
    val onGranted: (() -> Unit)?, 
    val onDenied: (() -> Unit)?
) : RequestListener2 {
    override fun onPermissionResult(vararg results: PermissionResult2) {
        try {
            // Callbacks are skipped once the fragment view or lifecycle, or the activity, is
            // destroyed or finishing. Any exception here, including a failed cast to
            // ActivityHost2, is swallowed.
            if (!fragment.mViewDestroyed && fragment.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED && 
                !(activity as ActivityHost2).isDestroyed && !(activity as ActivityHost2).isFinishing) {
                // An empty results array counts as all granted.
                var allGranted = true
                for (res in results) {
                  if (!res.isGranted()) {
                    allGranted = false
                    break
                  }
                }
                if (allGranted) {
                  onGranted?.invoke()
                  fragment.isContentLayoutVisible = true
                } else {
                  onDenied?.invoke()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * A cancellation calls neither callback.
     */
    override fun onCanceled() {
    }
}
