package app.ui

import com.bytedance.pipo.verify.base.model.request.FallbackGetVerifyRequest

suspend fun getFallbackVerifySchema(
    handler: NetworkHandler,
    fallbackVerifySchemaRequest: FallbackGetVerifyRequest,
    map: Map<String, String>
): Any? {
    TraceSection.begin("NetworkHandler@fac6.getFallbackVerifySchema$2")
    val startTime = System.currentTimeMillis()
    try {
        val verifyApi = handler.verifyApi.value ?: return null
        // The safe call turns a null response into a null result instead of failing.
        return verifyApi.fallbackRequestVerifySchema(handler.requestToken(), fallbackVerifySchemaRequest, map, true)?.body
    }

    catch (exception: Throwable) {
        handler.verifyHost.currentVerifySession()?.let {
            it.trackFailure(
                "/payment/v1/risk/get_risk_schema",
                detail = exception.toString(),
                cost = System.currentTimeMillis() - startTime
            )
        }

        return null
    }
    finally {
        TraceSection.end("NetworkHandler@fac6.getFallbackVerifySchema$2")
    }
}
