/*
 * Turns a storage result into a JSResponse for the JS side. It first copies the entity's JSON
 * fields into one flat object, then adds the ext map entries. The result is wrapped with the
 * success flag, the error info and the caller's code. toJsResponseWithBinary keeps ByteArray ext
 * values apart in their own map, and toJsonValue converts nested values into JSON-ready ones.
 */
package app.ui

import org.json.JSONArray
import org.json.JSONObject

@Suppress("UNCHECKED_CAST")
data class FileOpCallbackData(val code: Int, val result: StorageResult) {

    /**
     * Ext entries are written after the entity fields, so an ext key that matches an entity key
     * replaces that field. The data is sent only on success, and a result without errorInfo still
     * reports the NONE error.
     */
    fun toJsResponse(): JSResponse {
        val data = JSONObject()
        result.entity?.toJson()?.let { json ->
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                data.put(key, json.get(key))
            }
        }
        result.ext?.also { m ->
            m.forEach {
                data.put(it.key, it.value.toJsonValue())
            }
        }
        return JSResponse(
            result = result.run {
                JsResult(isSuccess,
                    if (isSuccess) data else null,
                    errorInfo?.run { ErrorInfo15(errorCode, errorMsg) }
                        ?: ErrorInfo15(ErrorCode24.NONE.code, ErrorCode24.NONE.msg),
                    null)
            },
            code = code
        )
    }

    /**
     * Ext values are put raw here, without toJsonValue. Each ByteArray moves into bins, which
     * becomes the last JsResult argument; ext {"name":"a","raw":bytes} puts name into data and raw
     * into bins.
     */
    fun toJsResponseWithBinary(): JSResponse {
        val data = JSONObject()
        result.entity?.toJson()?.let { json ->
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                data.put(key, json.get(key))
            }
        }
        val bins = HashMap<String, ByteArray>()
        result.ext?.also { m ->
            m.forEach {
                if (it.value !is ByteArray) data.put(it.key, it.value)
                else bins[it.key] = it.value as ByteArray
            }
        }
        return JSResponse(
            result = result.run {
                JsResult(isSuccess,
                    if (isSuccess) data else null,
                    errorInfo?.run { ErrorInfo15(errorCode, errorMsg) }
                        ?: ErrorInfo15(ErrorCode24.NONE.code, ErrorCode24.NONE.msg),
                    bins)
            },
            code = code
        )
    }

    companion object {
        internal const val DEFAULT_CODE = 0
    }
}

/**
 * Null becomes JSONObject.NULL so that put keeps the key. JSON-native types pass through
 * unchanged. Maps, iterables and object arrays are converted recursively, primitive arrays turn
 * into JSONArray, and each CharArray element becomes a one-character string.
 */
fun Any?.toJsonValue(): Any? = when (this) {
    null -> JSONObject.NULL
    is ByteArray,
    is JSONObject,
    is JSONArray,
    is String,
    is Number,
    is Boolean -> this

    // Only entries with String keys are kept
    is Map<*, *> -> JSONObject().apply {
        forEach {
            (it.key as? String)?.also { k ->
                put(k, it.value.toJsonValue())
            }
        }
    }

    is Iterable<*> -> JSONArray().apply { forEach { put(it.toJsonValue()) } }
    is Array<*> -> JSONArray().apply { forEach { put(it.toJsonValue()) } }
    is IntArray -> JSONArray().apply { forEach { put(it) } }
    is LongArray -> JSONArray().apply { forEach { put(it) } }
    is DoubleArray -> JSONArray().apply { forEach { put(it) } }
    is FloatArray -> JSONArray().apply { forEach { put(it) } }
    is ShortArray -> JSONArray().apply { forEach { put(it) } }
    is BooleanArray -> JSONArray().apply { forEach { put(it) } }
    is CharArray -> JSONArray().apply { forEach { put("$it") } }
    else -> this
}
