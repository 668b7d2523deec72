/*
 * Looks up the current user's id through the pluggable account service, returning null when no
 * service is found.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object DonationTracker {
    @JvmStatic
    fun getCurrentUserId(): String? {
        val iAccountService = pluggableSpi(AccountService2::class.java) as AccountService2?
        return iAccountService?.getCurrentUserID()
    }
}
