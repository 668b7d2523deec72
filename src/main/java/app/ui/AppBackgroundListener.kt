/*
 * Reports background as callback(true). On foreground it unregisters itself, reports
 * callback(false) and resumes the waiting continuation with null.
 */
package app.ui

import com.ss.android.ugc.aweme.launcershortcut.LauncherShortcutService
import com.ss.android.ugc.aweme.utils.ActivityStack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AppBackgroundListener(
    private val service: LauncherShortcutService,
    private val callback: (Boolean) -> Unit,
    private val cont: CancellableContinuation<Unit?>,
) :
    AppBackgroundListenerWrapper {

    override fun onAppBackground() {
        service.logger.log("onAppBackground")
        callback(true)
    }

    override fun onAppForeground() {
        service.logger.log("onAppForeground")
        // The listener is removed before resuming, so a later foreground event cannot resume the
        // same continuation again.
        ActivityStack.removeAppBackGroundListener(this)
        callback(false)
        cont.resume(null)
    }
}
