/*
 * Implements the user ban dependency with fixed answers: no user id, not logged in, feature off,
 * no ban flag or popup manager. Ban requests, logout and flag updates are ignored.
 */
package app.ui

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ss.android.ugc.tiktok.ban.IUserBanDepService
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AwS67S0500000_27

class NoOpUserBanDepService : IUserBanDepService {
    override fun getBanStatus(): Int = 1
    override fun requestBan(block: AwS67S0500000_27, callback: BanRequestCallback) {}
    override fun logout() {}
    override fun getUserId(): String = ""
    override fun isLoggedIn(): Boolean = false
    override fun isFeatureEnabled(): Boolean = false
    override fun getAppId(): Int = -1
    /**
     * Builds a new default Gson on every call instead of sharing one instance.
     */
    override fun getGson(): Gson = GsonBuilder().create()
    override fun getBanFlag(): AtomicBoolean? = null
    /**
     * The argument is discarded, so getBanFlag keeps returning null after this call.
     */
    override fun setBanFlag(ab: AtomicBoolean?) {}
    override fun getPopupManager(): UniversalPopupManager? = null
}
