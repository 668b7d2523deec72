/*
 * Holds four popup-related services, each looked up from ServiceManager through lazyOfVolatile.
 * ProfileAvatarPopupHelper.shouldShowIntroSheet reads all four so the profile intro sheet gives
 * way when another popup or account state takes priority.
 */
package app.ui

import com.ss.android.ugc.aweme.IForceBindingAccountService
import com.ss.android.ugc.aweme.IPasskeyPopUpHelper
import com.ss.android.ugc.aweme.IPopSuiteManagerService
import com.ss.android.ugc.aweme.compliance.api.services.privateaccount.IPrivateAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object PopupServiceHolder {
    val popupSuite by lazyOfVolatile {
        ServiceManager.get().getService(IPopSuiteManagerService::class.java)
    }

    val forceBinding by lazyOfVolatile {
        ServiceManager.get().getService(IForceBindingAccountService::class.java)
    }

    val privateAccount by lazyOfVolatile {
        ServiceManager.get().getService(IPrivateAccountService::class.java)
    }

    val passkeyService by lazyOfVolatile {
        ServiceManager.get().getService(IPasskeyPopUpHelper::class.java)
    }
}
