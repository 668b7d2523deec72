/*
 * Decides whether autofill may run for the current user. For an organizational account it first
 * wipes that user's saved autofill bytes and payment string from the "autofill_info" store, then
 * refuses. Other accounts are allowed unless the account service reports the conversion interim
 * period.
 */
package app.ui

import com.bytedance.keva.KevaImpl
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * Utility for organizational account checks.
 */
object AutofillOrgAccountHelper {

    /**
     * Returns false for organizational accounts, after clearing their stored autofill data.
     */
    @JvmStatic
    fun checkOrgAccountAllowed(): Boolean {
        val accountService = ServiceManager.get().getService(IAccountUserService::class.java)

        // Evaluates to false when the service is missing or returns false, so a null service falls
        // through to the final check.
        if (accountService?.isCurUserOrgAccount() == true) {
            val userService = ServiceManager.get().getService(IUserService::class.java)
            val uid = userService?.currentUser?.uid

            if (!uid.isNullOrEmpty()) {
                // Clean up stored data
                val emptyData = ByteArray(0)
                val existingData = KevaImpl.getRepo("autofill_info", 1).getBytes(uid, emptyData)
                // Writes only when something is stored, so an already-empty entry is left
                // untouched.
                if (existingData.size != 0) {
                    KevaImpl.getRepo("autofill_info", 1).storeBytes(uid, emptyData)
                }
            }

            val userService2 = ServiceManager.get().getService(IUserService::class.java)
            val uid2 = userService2?.currentUser?.uid
            if (!uid2.isNullOrEmpty()) {
                // Payment data sits under the uid with "payment" appended; for example, uid 42
                // gives the key 42payment.
                val key = "${uid2}payment"
                val paymentData = KevaImpl.getRepo("autofill_info", 1).getString(key, "")
                if (!paymentData.isNullOrEmpty()) {
                    KevaImpl.getRepo("autofill_info", 1).storeString(key, "")
                }
            }

            return false
        }

        // A missing account service allows the request; otherwise it is allowed unless
        // isOrgAccConvInterPeriod() returns true.
        return accountService == null || accountService.isOrgAccConvInterPeriod() != true
    }
}
