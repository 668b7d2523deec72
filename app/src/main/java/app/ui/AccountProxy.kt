package app.ui

import android.app.Activity
import android.os.Bundle
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.profile.model.User

/**
 * The account module as its callers reach it: the signed-in account's user service, found in the
 * app's service registry on each call (so there is nothing to set up first), under the names that
 * the callers give it. It answers for the account itself too, through that service.
 */
object AccountProxy : IAccountUserService {
    @JvmField
    val instance: AccountProxy = this

    @JvmField
    val service: AccountProxy = this

    @JvmField
    val accountService: AccountProxy = this

    @JvmStatic
    fun get(): AccountProxy = this

    @JvmStatic
    fun userService(): IAccountUserService = ServiceLocator14.get()

    @JvmStatic
    fun getUserService(): IAccountUserService = userService()

    @JvmStatic
    fun accountService(): AccountProxy = this

    @JvmStatic
    fun ensureInit() {
    }

    @JvmStatic
    fun ensureInitialized() {
    }

    /** The signed-in user; null with nobody signed in. */
    val currentUser: User?
        get() = userService().curUser

    override fun getCurUserId(): String? = userService().curUserId

    override fun isCurUserOrgAccount(): Boolean = userService().isCurUserOrgAccount

    override fun isOrgAccConvInterPeriod(): Boolean = userService().isOrgAccConvInterPeriod

    override fun isLogin(): Boolean = userService().isLogin

    override fun getCurUser(): User? = userService().curUser

    override fun isNewUser(): Boolean = userService().isNewUser

    /**
     * Opens the flow that binds a phone number to the account. The account module's bind pages
     * don't run here, so nothing opens and the callback isn't called.
     */
    fun bindMobile(activity: Activity?, enterFrom: String?, extras: Bundle?, showSkip: Boolean, callback: Any?) {
    }
}
