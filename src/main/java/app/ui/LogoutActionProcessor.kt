/*
 * Handles a logout action whose data is a JSON string: when its in_app flag is true, it logs the
 * current user out through the account service.
 */
package app.ui

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONObject

class LogoutActionProcessor : UpcEventHandler<Any?> {
    override fun getActionName() = "LogoutProcessor"

    override fun handle(actionData: Any?, scene: Int?, params: Map<String, Any?>?) {
        val data = actionData as String? ?: return
        // Any exception from parsing or logout is swallowed, so failures leave no trace.
        try {
            val json = JSONObject(data)
            if (JSONObjectProtectorUtils.getBoolean(json, "in_app")) {
                val accountService = pluggableSpi(IAccountService::class.java)
                accountService?.loginService()?.logout("pns_logout_action", "user_banned")
            }
        } catch (ignored: Exception) { }
    }
}
