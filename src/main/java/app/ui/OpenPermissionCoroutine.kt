/*
 * Opens the launcher permission page and gives two seconds for closed to be set. If it is still
 * unset, the foreground wait is cancelled and callback runs here.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.launcershortcut.LauncherShortcutService
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun LauncherShortcutService.openPermissionSettingPage(context: Context, callback: (() -> Unit)?) {
    coroutineScope {
        TraceSection.begin("LauncherShortcutService@f16f.openPermissionSettingPage\$1")
        val closed = BooleanRef()
        val job = launch(Dispatchers.Main) { awaitBackToForeground(callback, closed) }
        launch(Dispatchers.Main) { context.openLauncherPermissionContinuation() }
        delay(2000)
        if (!closed.element) {
            // If closed was set, job keeps running, and coroutineScope waits for the foreground
            // resume before returning.
            job.cancel()
            callback?.invoke()
        }
        TraceSection.end("LauncherShortcutService@f16f.openPermissionSettingPage\$1")
    }
}
