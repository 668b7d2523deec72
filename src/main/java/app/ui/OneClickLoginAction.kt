/*
 * Turns a true result into a refresh of a uid's login method, using JSON from an OIDCToken built
 * from the app id, state and extra. Each rejected case reports -1 to onResult.
 */
package app.ui

import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.account.oneclicklogin.OIDCToken

class OneClickLoginAction(
    private val uid: String?,
    private val appId: String,
    private val state: String,
    private val extra: String,
    private val onSuccess: () -> Unit,
    private val onResult: ((Int) -> Unit)?,
    private val checkOneClick: Boolean
) : LambdaBase(1), (Any?) -> Any {
    override fun invoke(result: Any?) {
        // A false result reports -1 and stops; a null or non-Boolean argument throws.
        if (!(result as Boolean)) {
            onResult?.invoke(-1)
            return
        }
        // A null uid falls back to BindServiceProvider's default uid.
        val targetUid = uid ?: BindServiceProvider.getDefaultUid()
        // When checkOneClick is false, the first cached method for the uid must be a one-click
        // login. A missing method, or a false or null flag, reports -1.
        if (!checkOneClick) {
            val method: BaseLoginMethod? = ListUtils17.firstOrNull(LoginMethodCache.getLoginMethodsByUid(targetUid))
            if (method == null || method.isOneClickLogin() != true) {
                onResult?.invoke(-1)
                return
            }
        }
        val oidcToken = OIDCToken(appId, state, extra)
        val json = GsonHelper2.toJson(oidcToken)
        // A null serialization reports -1 instead of refreshing.
        if (json == null) {
            onResult?.invoke(-1)
        } else {
            LoginMethodCache.refreshLoginMethod(targetUid, json, onSuccess, onResult)
        }
    }
}
