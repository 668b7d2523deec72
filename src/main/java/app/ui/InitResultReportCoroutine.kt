/*
 * Waits ten seconds, then checks again whether the condition behind a reported init result still
 * holds. If that condition has gone away, the result is passed back to the callback. Otherwise a
 * "tt_im_init_result" JSON event is logged. The code between the begin and end trace calls runs in
 * order on one coroutine.
 */
package app.ui

import org.json.JSONObject

class InitResultReportCoroutine(
    private val helper: InitResultHelper,
    private val result: SdkInitResult,
    private val callback: (SdkInitResult) -> Unit,
    private val prevResult: SdkInitResult?
) {

    /**
     * The delay gives the account state time to change. Each branch then re-reads that state and
     * calls back only when the cause of the result no longer applies. For example, ABORT_FTC calls
     * back once isFtc() has turned false.
     */
    suspend fun invokeSuspend() {
        TraceLogger.begin("InitResultHelper@9b5e.report\$1")
        DelayHelper2.delay(10000L)

        var handled = false
        when (result) {
            // SDK_MGR_IS_INIT is handed back only when the account looks fully eligible but
            // helper.login still reports that it is not logged in.
            SdkInitResult.SDK_MGR_IS_INIT -> {
                if (ImSdk.account.isLogin() && !ImSdk.account.isFtc() && !ImSdk.account.isImFunctionOff() && !helper.login.isLogin()) {
                    callback(result)
                    handled = true
                }
            }

            SdkInitResult.ABORT_FTC -> {
                if (!ImSdk.account.isFtc()) {
                    callback(result)
                    handled = true
                }
            }

            SdkInitResult.ABORT_IM_OFF -> {
                if (!ImSdk.account.isImFunctionOff()) {
                    callback(result)
                    handled = true
                }
            }

            SdkInitResult.SKIP_SDK_ALREADY_LOGIN -> {
                if (!helper.login.isLogin()) {
                    callback(result)
                    handled = true
                }
            }

            SdkInitResult.ABORT_ACCOUNT_NOT_LOGIN -> {
                if (ImSdk.account.isLogin()) {
                    callback(result)
                    handled = true
                }
            }

            SdkInitResult.ABORT_INVALID_UID -> {
                if (ImSdk.account.getCurrentUid() > 0L) {
                    callback(result)
                    handled = true
                }
            }
            else -> {}
        }

        // Results with no branch always reach this point, and so does any branch whose condition
        // still holds. recovered is fixed at 0 because nothing has changed.
        if (!handled) {
            // A null previous result is logged as "none".
            val prevName = prevResult?.name ?: "none"
            val params = JSONObject().apply {
                put("init_result", result.name)
                put("prev_init_result", prevName)
                put("recovered", 0)
                put("has_token", TokenRefreshHelper.hasToken())
            }
            ImSdk.logger.logJson(params, "tt_im_init_result")
        }

        TraceLogger.end("InitResultHelper@9b5e.report\$1")
    }
}
