/*
 * Suspends until the app comes back to the foreground. An AppBackgroundListener resumes it, and
 * the listener is dropped if the wait is cancelled. Each notification marks closed and runs
 * callback, and openPermissionSettingPage reads closed.
 */
package app.ui

import com.ss.android.ugc.aweme.launcershortcut.LauncherShortcutService
import com.ss.android.ugc.aweme.utils.ActivityStack
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun LauncherShortcutService.awaitBackToForeground(callback: (() -> Unit)?, closed: BooleanRef) {
    TraceSection.begin("LauncherShortcutService@f16f.openPermissionSettingPage\$1\$awaitBackToForegroundJob\$1")
    // The Boolean is ignored, so both background and foreground notifications set closed and
    // invoke callback.
    val closeBlock: (Boolean) -> Unit = {
        closed.element = true
        callback?.invoke()
    }
    suspendCancellableCoroutine<Unit?> { continuation ->
        val appBackgroundListener = AppBackgroundListener(
            service = this,
            callback = closeBlock,
            cont = continuation
        )
        continuation.invokeOnCancellation {
            ActivityStack.removeAppBackGroundListener(appBackgroundListener)
        }
        ActivityStack.addNonWeakAppBackGroundListener(appBackgroundListener)
    }
    TraceSection.end("LauncherShortcutService@f16f.openPermissionSettingPage\$1\$awaitBackToForegroundJob\$1")
}
