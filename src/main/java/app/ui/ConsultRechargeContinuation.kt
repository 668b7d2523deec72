/*
 * Sends the recharge consult request on the IO dispatcher after marking the consult as loading. It
 * then reports on the main thread: a fully successful reply goes to the success handler, any other
 * reply to the error handler, and an exception resets the consult.
 */
package app.ui

import com.bytedance.pipo.ttpay.recharge.RechargeViewmodel
import com.bytedance.pipo.ttpay.recharge.network.ConsultRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RechargeViewmodel.consultRecharge(): Unit = withContext(Dispatchers.IO) {
    // Cleared only on the success branch, so a reply that fails any check is reported as an error.
    var errorStatus = true

    runCatching {
        setState { copy(consultStatus = Loading) }

        val response = apiHolder.operator.consult(
            pipoUrl = rechargeArg?.host,
            draftId = rechargeArg?.appId,
            consultRequest = ConsultRequest(
                merchantId = rechargeArg?.merchantId,
                sellerId = rechargeArg?.sellerId,
                tradeType = rechargeArg?.tradeType,
                payType = rechargeArg?.payType,
                channel = rechargeArg?.channel,
                countryCode = rechargeArg?.countryCode,
                amount = amount,
                sessionId = sessionId,
                outTradeNo = buildOutTradeNumber(),
                extra = rechargeArg?.extra,
                token = token
            )
        )

        if (response?.isSuccessful() == true && response.body.isSuccess()) {
            val consultResult = response.body.data

            if (consultResult?.resultCode == "0") {
                // A reply that passes the HTTP, body and result-code checks still needs the
                // consult text "SUCCESS"; "FAILED" or any other text leaves the flag set.
                when (ConsultResultParser.parseResult(resultInfo = response.body.data?.consultResult)) {
                    RechargeStatus.SUCCESS -> {
                        errorStatus = false

                        withContext(Dispatchers.Main) { consultRechargeSuccess(response) }
                    }
                    else -> Unit
                }
            }
        }

        // Any response that is not a successful consult is reported as an error
        if (errorStatus) {
            withContext(Dispatchers.Main) { consultRechargeError(response) }
        }

    }.onFailure {
        // Thrown exceptions bypass both handlers and reset the consult state on the main thread.
        withContext(Dispatchers.Main) { resetConsultRecharge() }
    }
}
