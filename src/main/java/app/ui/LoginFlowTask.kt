/*
 * Runs the post-login steps for an account flow when invoked. It may remember the entered account,
 * records the username platform for handle logins, and logs a login-end event with
 * organisation-account details read from the raw response JSON. It then navigates the host to its
 * next page. The constructor only copies its arguments into private fields, which invoke reads.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.IPrevLoginPlatformService
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import org.json.JSONObject

class LoginFlowTask(action: String, account: String, fragment: Fragment, loginResult: LoginResponse2<LoginResponseData>, host: AccountFlowHost, isOrgAccount: Boolean) : () -> Unit {

    override fun invoke() {
        // Phone logins never save the account, and other actions skip saving when the account is
        // empty.
        if (this.action != "phone" && StringUtils3.isNotEmpty(account)) {
            AccountDataHelper.instance.saveAccount(this.fragment, this.account)
        }
        // Only the "handle" action stores the auth uid under the "username" platform and marks
        // that platform as current.
        if (this.action == "handle") {
            (ServiceManager.get().getService(IPrevLoginPlatformService::class.java) as IPrevLoginPlatformService).savePlatformAccount(this.loginResult.data.authResult.uid, "username")
            (ServiceManager.get().getService(IPrevLoginPlatformService::class.java) as IPrevLoginPlatformService).setCurrentPlatform("username")
        }
        // Org details come from the nested "data" object of the response JSON. When it is absent,
        // the string fields fall back to empty and the inter-period flag to "0".
        val orgAccountInfo = this.loginResult.data?.json?.optJSONObject("data")
        val authResult = this.loginResult.data.authResult
        LoginParamsBuilder.instance.logEvent(
            isBegin = false,
            eventType = this.action,
            mobParam = this.host.getMobParams(),
            authResult = authResult,
            extParams = mapOfPairs(*arrayOf(
                Pair("is_org_account", if (this.isOrgAccount) 1 else 0),
                Pair("account_type", authResult.accountType),
                Pair("tt_account_type", orgAccountInfo?.optString("tt_account_type") ?: ""),
                Pair("is_org_account_inter_period", if (orgAccountInfo?.optBoolean("is_org_account_conv_inter_period") == true) "1" else "0"),
                Pair("business_platform_name", orgAccountInfo?.optString("org_account_biz_line_platform_name") ?: "")
            ))
        )
        // Navigation comes last, after saving and logging, and goes to whatever page type the host
        // reports next.
        LoginHelper2.instance.navigate(this.fragment, this.host, VerifyStep.LOGIN, this.host.getNextPageType(), null, authResult)
    }

    private val loginResult: LoginResponse2<LoginResponseData>
    private val host: AccountFlowHost
    private val fragment: Fragment
    private val account: String
    private val action: String
    private val isOrgAccount: Boolean

    init {
        this.loginResult = loginResult
        this.host = host
        this.fragment = fragment
        this.account = account
        this.action = action
        this.isOrgAccount = isOrgAccount
    }
    
}
