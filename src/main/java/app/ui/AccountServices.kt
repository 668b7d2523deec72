/*
 * Resolves IAccountService once, lazily, through ServiceManagerLib; the alternate lazy and
 * getAccountService both return that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService

object AccountServices {
    @JvmField
    val accountServiceLazy = lazy { ServiceManagerLib.getService(IAccountService::class.java) }

    @JvmField
    val accountServiceAltLazy = lazy { accountServiceLazy.value }

    @JvmStatic
    fun getAccountService(): IAccountService {
        return accountServiceLazy.value
    }
}
