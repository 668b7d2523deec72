/*
 * Returns the current user id from the pluggable IAccountService, or an empty string when that
 * service or its userService() is null.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object CurrentUserIdHelper {
    fun getCurrentUserId(): String {
        val iAccountService =
            pluggableSpi(
                IAccountService::class.java
            ) as IAccountService?
        val userService = iAccountService?.userService()
        return if (userService == null) "" else userService.getCurUserId()
    }
}
