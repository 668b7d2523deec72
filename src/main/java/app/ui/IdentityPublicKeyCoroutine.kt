package app.ui

import com.bytedance.pipo.verify.base.model.request.GetIdentityPubKeyRequest
import org.json.JSONObject

suspend fun getIdentityPublicKey( //NOSONAR
    handler: NetworkHandler
): ApiResult<*>? {
    TraceSection.begin("NetworkHandler@fac6.getIdentityPublicKey$2")
    val encryptExtraStr = JSONObject().run {
        // With org.json, putting a null value removes the key, so a missing merchantUserId leaves
        // the object empty.
        put("merchant_user_id", handler.verifyDetail()?.merchantUserId)
        ViewUtils2.encodeJson(this)
    }
    // Missing ids become empty strings, and the current time in milliseconds is sent as a string.
    val getIdentityPubKeyRequest = GetIdentityPubKeyRequest(
        System.currentTimeMillis().toString(),
        handler.verifyDetail()?.merchantId ?: "",
        handler.verifyInfo()?.verifyId ?: "",
        handler.verifyInfo()?.verifyType ?: "",
        encryptExtraStr
    )

    // The timer starts after the request is built, so the reported cost covers only the API call.
    val startTime = System.currentTimeMillis()
    try {
        val verifyApi = handler.verifyApi.value ?: return null
        return verifyApi.getIdentifyPubkey(getIdentityPubKeyRequest)
    }

    catch (exception: Throwable) {
        handler.verifyHost.currentVerifySession()?.let {
            it.trackFailure(
                "/wallet/v1/user/exchange_session",
                detail = exception.toString(),
                cost = System.currentTimeMillis() - startTime
            )
        }

        return null
    }
    finally {
        TraceSection.end("NetworkHandler@fac6.getIdentityPublicKey$2")
    }
}
