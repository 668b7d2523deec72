/*
 * Adapts a network callback for a login-name check. On success it parses the JSON payload into
 * login-name check data and passes its suggestions and the response message to onResult. On error
 * it reports (null, null) through onResult when there is no response, and calls onFailure
 * otherwise.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.account.agegate.ftc.FtcCreateAccountModel
import com.ss.android.ugc.aweme.account.network.NetworkProxyAccount

class LoginNameCheckCallback(
    private val onFailure: () -> Unit,
    private val onResult: (List<String>?, String?) -> Unit
) : NetworkCallback() {
    override fun onSuccess(response: ApiResponse?, code: Int) {
        val successResponse = response as ApiSuccessResponse?
        val jsonData = successResponse?.jsonData
        val data = GsonProtectorUtils.fromJson(
            NetworkProxyAccount
                .getGson(),
            java.lang.String.valueOf(jsonData),
            FtcCreateAccountModel.LoginNameCheckData::class.java
        )
        // A null parse result gives null suggestions, not an exception.
        val suggestions = data?.suggestions
        onResult.invoke(suggestions, successResponse?.message)
    }

    override fun onError(response: ApiResponse?) {
        if (response == null) {
            onResult.invoke(null, null)
        } else {
            onFailure.invoke()
        }
    }
}
