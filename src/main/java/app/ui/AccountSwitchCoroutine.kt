/*
 * Switches to another account from a coroutine, first flushing app logs and suspending for a
 * configured delay whenever the target user differs from the current one.
 */
package app.ui

import android.os.Bundle
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.user.SignificantUserInfo
import kotlinx.coroutines.delay
import unnamed.ViewStateUtils

suspend fun switchAccountCoroutine(targetUserId: String?, currentUserId: String?, userInfo: SignificantUserInfo, extras: Bundle?, silent: Boolean, withAnimation: Boolean, callback: AccountSwitchCallback?, launchExtras: Bundle?) {
    // flush pending logs and wait before switching to another user
    if (targetUserId != null && currentUserId != targetUserId) {
        AppLog.flush()
        delay(ViewStateUtils.switchDelayMillis)
    }
    AccountSwitchExecutor.instance.switchAccount(
        userInfo, extras, silent, withAnimation, callback, launchExtras
    )
}
