/*
 * Resumes the push-permission page only after its enter animation job finishes. If PopupManager
 * reports a pending task, the permission request waits 500 ms in a separate Main coroutine.
 * Otherwise it runs immediately.
 */
package app.ui

import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.journey.step.push.PushPermissionBackgroundFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun resumeAfterEnterAnimation(fragment: PushPermissionBackgroundFragment) {
    fragment.enterAnimationJob.join()

    NujLogger.log("PushPermissionFragment", "onResume after enter animation, pushPopupStatus: ${fragment.pushStatus}")
    val hasPendingTask = PopupManager.getPendingTask()
    if (hasPendingTask != null) {
        NujLogger.log("PushPermissionFragment", "hasPendingPopupTask: true")
        NujLogger.log("PushPermissionFragment", "pendingTask: $hasPendingTask")
        // A fresh CoroutineScope has no parent job, so cancelling the caller leaves this delayed
        // request running.
        CoroutineScope(Dispatchers.Main).launch {
            requestPushPermissionPopupWithDelay(500L, fragment)
        }
    } else {
        NujLogger.log("PushPermissionFragment", "hasPendingPopupTask: false")
        fragment.requestPushPermission()
    }
}

suspend fun requestPushPermissionPopupWithDelay(delayMs: Long, fragment: PushPermissionBackgroundFragment) {
    delay(delayMs)
    NujLogger.log("PushPermissionFragment", "requestPushPermissionPopupWithDelay")
    // After the wait, the request runs only if the fragment still holds a permissionRequester.
    // Otherwise nothing happens.
    if (fragment.permissionRequester != null) {
        fragment.requestPushPermission()
    }
}
