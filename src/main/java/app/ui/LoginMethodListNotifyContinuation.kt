/*
 * Runs the login method refresh step for a fragment and event type on the main dispatcher, inside
 * a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.account.login.rememberaccount.LoginMethodListFragment
import com.ss.android.ugc.aweme.services.UiRefreshEventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loginMethodListNotifyContinuation(
    fragment: LoginMethodListFragment,
    type: UiRefreshEventType,
) {
    TraceSection.begin("LoginMethodListFragment@4dbb.historyLoginOrOpenLoginNotify\$1\$2\$1")
    // withContext suspends until the step finishes on the main thread, so the trace section ends
    // only after the refresh completes.
    withContext(Dispatchers.Main) {
        loginMethodRefreshNotifyStep(fragment, type)
    }
    TraceSection.end("LoginMethodListFragment@4dbb.historyLoginOrOpenLoginNotify\$1\$2\$1")
}
