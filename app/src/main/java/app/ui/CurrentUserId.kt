package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/** Get the current user's ID from user service, returns null if the service or current user is unavailable. */
internal fun getCurrentUserId(): String? {
    // The safe calls turn a missing service or user into null.
    return pluggableSpi(IUserService::class.java)?.currentUser?.uid
}
