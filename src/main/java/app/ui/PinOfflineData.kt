/*
 * Carries the offline PIN page inputs; ConsultChangePinAction reads productCode, host and
 * sessionId from it to build and route its consult request.
 */
package app.ui

import com.ss.android.ugc.aweme.component.verify.pin.model.HintPageMsg

data class PinOfflineData(
    val previousPageId: String,
    val productCode: String,
    val eventParam: String,
    val mode: String,
    val url: String,
    val host: String,
    val sessionId: String,
    val merchantId: String,
    val merchantUserId: String,
    val enterFrom: String,
    val hintPageMsg: HintPageMsg?,
    val theme: String
) : ChannelSource
