/*
 * Holds the current account uid, seeded from CurrentUserHelper when the object loads. It registers
 * itself in init as an account listener, so every account result overwrites the uid.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.User

object AccountUidTracker : AccountListener2 {
    @JvmField
    val accountService: Lazy<IAccountService> = lazy {
        ServiceManager.get().getService(IAccountService::class.java)
    }

    @JvmField
    var currentUid: String? = CurrentUserHelper.getCurrentUid()

    init {
        ServiceManager.get().getService(IAccountService::class.java).registerAccountListener(this)
    }

    override fun onAccountResult(resultCode: Int, isSuccess: Boolean, errorCode: Int, user: User?) {
        // A null user or uid stores an empty string, not null.
        currentUid = user?.uid ?: ""
    }
}
