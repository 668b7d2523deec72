/*
 * Holds the inputs of one verify request. When the optimize flag is on, construction copies the
 * fp_session_id found inside the verify_detail JSON into the network config's session.
 */
package app.ui

import org.json.JSONObject

data class PipoVerifyRequest(
    val verifyData: VerifyData,
    val uiConfiguration: PageConfig8 = PageConfig8.DEFAULT,
    val networkConfig: VerifyNetworkConfig = VerifyNetworkConfig()
) {
    init {
        // A missing verify_detail makes JSONObject("") throw, and that exception is swallowed
        // here, so the session is left unchanged.
        try {
            if (PipoVerifyJsbEventConfigHolder.getConfig().enableOptimize) {
                val verifyDetailObj = JSONObject(
                    JSONObject(verifyData.jsonData).optString("verify_detail")
                )
                val fpSessionId = verifyDetailObj.optString("fp_session_id")
                if (fpSessionId.isNotEmpty()) {
                    networkConfig.session = fpSessionId
                }
            }
        } catch (e: Exception) {
        }
    }
}
