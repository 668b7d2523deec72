/*
 * Builds the catch handler for the NLE model flow. Error values come from an NleErrorFactory bound
 * to this request and template, and model-failure checks are emitted first. Trace and status data
 * are then taken from a CronetException, the net failure is reported to AutoCutLauncher, and one
 * final 5000 error is emitted, all between TraceLogger begin and end.
 */
package app.ui

import com.bytedance.ies.smartmovie.jni.SmartMovieErrorCode
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch block of the NLE model request: each problem found on a model failure is
 * emitted as an error value, then the network failure is reported and emitted.
 */
internal fun NetRequest.requestNleErrorHandler(
    nLETemplate: NleRequest
): suspend FlowCollector<Any?>.(Throwable) -> Unit = {
    TraceLogger.begin("NetRequest@98a9.requestNLE\$2")
    val factory = NleErrorFactory(this@requestNleErrorHandler, nLETemplate)
    val e = it
    if (e is NLEModelFailureException) {
        if (e.response == null) {
            emit(factory.invoke(4000, 4000, "getAutoCutNLEModel result is empty", null))
        }
        // The checks are not exclusive: a null response also passes this test, because null
        // differs from 0, so it emits a 2000 error with status 0.
        if (e.response?.statusCode != 0) {
            emit(
                factory.invoke(
                    2000,
                    e.response?.statusCode ?: 0,
                    e.response?.statusMsg ?: "server no msg",
                    e.response?.extra?.logId
                )
            )
        }
        // This is also true for a null response, so a null response emits codes 4000, 2000 and
        // 4001 before the config checks run.
        if (e.response?.data.isNullOrEmpty()) {
            emit(factory.invoke(4000, 4001, "response data isNullOrEmpty",
                e.response?.extra?.logId))
        }
        if (e.nleConfig == null) {
            emit(factory.invoke(4000, 4002, "response without nle_config",
                e.response?.extra?.logId))
        }

        // This is kept apart from the null case above: an empty string gives 4003, null gives
        // 4002, and no value gives both.
        if (e.nleConfig?.isEmpty() == true) {
            emit(factory.invoke(4000, 4003, "nleModel is empty",
                e.response?.extra?.logId))
        }
    }
    var ttnetCode = ""
    var statusCode = 0
    var cronetInnerCode = Int.MIN_VALUE
    var logidInternal: String? = null
    var reason = ""
    var cronetExtra: JsonObject? = null
    if (it is CronetException) {
        // For any other throwable these keep their defaults: empty trace code, status 0, inner
        // code Int.MIN_VALUE and empty reason.
        ttnetCode = it.traceCode ?: ""
        statusCode = it.statusCode
        cronetInnerCode = it.cronetInternalErrorCode
        reason = it.requestLog ?: ""
        // Reads header.x-tt-trace-id from the request log as JSON; a log that fails to parse or is
        // not an object yields null instead of throwing.
        logidInternal = runCatching {
            JsonParser().parse(reason).asJsonObject.get("header")?.asJsonObject
                ?.get("x-tt-trace-id")?.toString()
        }.getOrNull()

        // When present, this object becomes the first element of the JSON array sent as the final
        // error's message.
        cronetExtra = JsonObject().apply {
            addProperty("ttnet_trace_code", ttnetCode)
            addProperty("ttnet_status_code", it.statusCode)
            addProperty("ttnet_internal_error_code", it.cronetInternalErrorCode)
        }
    }
    AutoCutLauncher.reportNetFailure(
        SmartMovieErrorCode.CONFIG_REQUEST_FAILURE.swigValue(),
        cronetInnerCode,
        false,
        message = it.message,
        details = it.cause?.localizedMessage,
        logid = ttnetCode,
        httpCode = statusCode,
        logidDescription = reason,
        reason = ttnetCode,
        logidInternal = logidInternal
    )
    val (extraJsonObj, innerCode, originLogId) = ValueTriple(cronetExtra, cronetInnerCode, ttnetCode)
    val arr = JsonArray()
    extraJsonObj?.run(arr::add)
    arr.add(NetErrorJson.toJson(it))
    emit(factory(5000, innerCode, arr.toString(), originLogId))
    TraceLogger.end("NetRequest@98a9.requestNLE\$2")
}
