/*
 * Fetches landing messages once per call: it stores the request and preload type, publishes a new
 * state holding null, calls the landing API, stamps the response with the wall-clock time, then
 * sets the state to a result of preload type and response. If the call throws, the state stays
 * null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.landing.BusinessLandingMsgAPI
import com.ss.android.ugc.aweme.im.b2c.landing.LandingMessageRequestBody

class LandingMsgFetcher {
    var requestBody: LandingMessageRequestBody? = null
        private set

    var preloadType: PreloadType2? = null
        private set

    var state: MutableState<LandingResult?>? = null
        private set

    suspend fun fetchLandingMsg(
        requestBody: LandingMessageRequestBody,
        preloadType: PreloadType2
    ) {
        this.requestBody = requestBody
        this.preloadType = preloadType

        val stateFlow = StateFlowSymbols.of(null)
        this.state = stateFlow

        val api = BusinessLandingMsgAPI.getInstance()
        val resp = api.getBusinessChatLandingMsgV2(requestBody)
        resp.responseTimestamp = System.currentTimeMillis()

        stateFlow.setValue(LandingResult(preloadType, resp))
    }
}
