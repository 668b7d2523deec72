/*
 * A Runnable that runs one of two account tasks, chosen by taskIndex: 0 refreshes the stored user
 * info through UserModuleStore, and 1 brings up a login page for a LoginAndConsentAssem. Each task
 * runs between TraceLogger.begin and end under its own section key. A throwable that
 * ExceptionFilter judges recoverable is swallowed, and any other is rethrown. The second
 * constructor fixes loginMode and infoType for the refresh task, while the first carries
 * caller-supplied values for the login task.
 */
package Y

import X.AccountConfig
import X.AccountUserServiceImpl
import X.AuthResult4
import X.ExceptionFilter
import X.TraceLogger
import X.UserModuleStore
import com.ss.android.ugc.aweme.ILoginServiceAppDiff
import com.ss.android.ugc.aweme.account.main.LoginAndConsentAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class ARunnableS2S2110000_27 : Runnable {
    public val taskIndex:Int
    /**
     * Holds either the assem or the auth result, and each task casts it to the type it needs.
     */
    public var target:Any? = null
    public var loginMode:String? = null
    public var forceShow:Boolean=false
    public var infoType:String? = null

    /**
     * Used for the login task: showLoginPage casts target back to LoginAndConsentAssem.
     */
    constructor(target:LoginAndConsentAssem?, loginMode:String?, forceShow:Boolean, infoType:String?, taskIndex:Int) : super() {
        this.taskIndex = taskIndex
        this.target = target
        this.loginMode = loginMode
        this.forceShow = forceShow
        this.infoType = infoType
    }

    /**
     * loginMode and infoType are fixed here and forwarded unchanged to updateUserInfo.
     */
    constructor(target:AuthResult4?, forceShow:Boolean, taskIndex:Int) : super() {
        this.taskIndex = taskIndex
        this.target = target
        this.loginMode = "async refresh passport user info"
        this.infoType = "account_info"
        this.forceShow = forceShow
    }

    override fun run() {
        // There is no else branch, so any other index makes run a no-op.
        when (taskIndex) {
            0 -> runAsyncUpdateUserInfo()
            1 -> runGotoLoginPage()
        }
    }

    private fun runAsyncUpdateUserInfo() {
        val sectionKey = "UserModuleStore@20c9.asyncUpdateUserInfo\$1"
        TraceLogger.begin(sectionKey)
        try {
                UserModuleStore.updateUserInfo(
                    target as AccountConfig?,
                loginMode,
                infoType,
                forceShow
            )
            
        } catch (th: Throwable) {
            // Recoverable failures are dropped, so end is still logged for the section.
            if (ExceptionFilter.isRecoverable(th)) {
            } else {
                throw th
            }
        }
        TraceLogger.end(sectionKey)
    }

    private fun runGotoLoginPage() {
        val sectionKey = "LoginAndConsentAssem@d9ba.gotoLoginPage\$1"
        TraceLogger.begin(sectionKey)
        try {
                showLoginPage()
            
        } catch (th: Throwable) {
            if (ExceptionFilter.isRecoverable(th)) {
            } else {
                throw th
            }
        }
        TraceLogger.end(sectionKey)
    }

    override fun toString(): String = "${taskIndex}_${super.toString()}"

    /** 判断当前是否有登录态（通过 AccountService + Uid 判断）。 */
    private fun hasAnyAccountLogin(): Boolean {
        // If there is no account service, this counts as not logged in.
        val accountService = (target as LoginAndConsentAssem).getAccountService() ?: return false
        // Both parts are needed: a non-null user info and a latest uid that is non-null and
        // non-empty.
        return accountService.getUserInfo() != null && AccountUserServiceImpl.getLatestLoginUid()?.isNotEmpty() == true
    }

    fun showLoginPage() {
        // m2 静默登录逻辑：仅当指定的 loginMode 为 m2_login_silently 且当前没有任何账号在线时尝试拉起 M2 登录
        if (loginMode == "m2_login_silently" && !hasAnyAccountLogin()) {
            val m2Service = pluggableSpi(ILoginServiceAppDiff::class.java)
            // If the SPI lookup returns null, nothing is shown, and there is no fallback to the
            // mandatory page.
            if (m2Service != null) {
                (m2Service as ILoginServiceAppDiff).startM2LoginActivity((target as LoginAndConsentAssem).activity)
            }
        } else {
            // Taken for every other mode and also for the silent mode when an account is already
            // online.
            val mandatoryLoginService = (target as LoginAndConsentAssem).mandatoryLoginService.value
            if (mandatoryLoginService != null) {
                // The assem's handleActivityResult is passed as a bound reference so that it
                // receives the login result.
                mandatoryLoginService.tryShowMandatoryLoginPage(
                    (target as LoginAndConsentAssem).activity,
                    forceShow,
                    loginMode,
                    infoType,
                    null,
                    (target as LoginAndConsentAssem)::handleActivityResult
                )
            }
        }
    }


}
