/*
 * Gates the inbox shortcut guide behind a chain of cheap synchronous checks and then two
 * background checks that run at the same time. The guide is shown and marked as showing only when
 * every check passes, and all of it runs inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.launcher.service.launchershortcut.ILauncherShortcutService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.InboxShortcutGuideCheck() {
    TraceSection.beginSection("InboxShortcutGuideTrigger@cc51.onInboxNodeShow\$1")
    try {
        val executor = ServiceManager.get().getService(ILauncherShortcutService::class.java)
            .getExecutor("inbox") ?: return
        if (!executor.isSupported) return

        if (InboxGuideManager.hasShownGuide()) return

        val currentTime = System.currentTimeMillis()
        // Skips when more than 30 seconds (30_000 ms) have passed since
        // AppContextHolder.lastTimestamp.
        if (currentTime - AppContextHolder.lastTimestamp > 30_000) return

        if (InboxGuideManager.isShowing) return

        val dispatcher = AppDispatchers.background
        // Both async blocks start before either is awaited, so the two checks overlap on the
        // background dispatcher.
        val systemSupported = async(dispatcher) {
            LauncherShortcutSupportedContinuation()
        }

        val shortcutExists = async(dispatcher) {
            LauncherShortcutExistContinuation(executor)
        }

        if (!systemSupported.await()) return

        if (shortcutExists.await()) return

        InboxGuideManager.show()
        InboxGuideManager.isShowing = true
    } finally {
        TraceSection.endSection("InboxShortcutGuideTrigger@cc51.onInboxNodeShow\$1")
    }
}
