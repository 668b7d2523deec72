/*
 * Runs a single after-logout hook: prepare is called before runHook with the auth context, and any
 * Throwable from either is swallowed so the caller continues.
 */
package app.ui

import com.ss.android.ugc.aweme.account.hook.AfterLogoutHook
import kotlinx.coroutines.CoroutineScope

class LogoutHookCoroutine(
    val logoutHook: AfterLogoutHook,
    val context: AuthContext
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            logoutHook.prepare()
            logoutHook.runHook(context)
        } catch (e: Throwable) {
            // Errors of a single hook are ignored.
        }
    }
}
