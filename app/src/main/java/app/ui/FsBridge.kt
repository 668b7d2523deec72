package app.ui

import android.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap

/**
 * The mini-game runtime's file API: each handler reads its call's options through these helpers
 * and calls the file system that the host holds. Sync calls return their result; async calls
 * return SUCCESS_RESULT and answer later on their callback id through the host's responder.
 * openFds keeps the flag that each open fd was opened with.
 */
class FsBridge(@JvmField val host: FileContext) {
    @JvmField
    val openFds: MutableMap<Int, String> = ConcurrentHashMap()

    /**
     * Rejects a call whose options are missing or unusable: an async call (keepFlag true) is
     * answered on its callback id and returns SUCCESS_RESULT; a sync call returns the failure.
     */
    fun closeFd(callbackId: Int, keepFlag: Boolean): JSResponse {
        if (!keepFlag) return JSResponse.INVALID_PARAMS_RESULT
        host.responder.respond(callbackId, JSResponse.INVALID_PARAMS_RESULT)
        return JSResponse.SUCCESS_RESULT
    }

    /** Answers an async call on its callback id with the error. */
    fun completeWithError(code: FileErrorCode, callbackId: Int): JSResponse {
        host.responder.respond(callbackId, failure(code))
        return JSResponse.SUCCESS_RESULT
    }

    /** Answers an async call on its callback id with the file system's result as it is. */
    fun completeSuccessIgnore(callbackId: Int, result: FileOpCallbackData) {
        host.responder.respond(callbackId, result.toJsResponse())
    }

    fun findPathOption(json: JSONObject): Pair<Boolean, String> = findPathOption(this, json)

    fun getPathString(json: JSONObject): String? = getPathString(this, json)

    fun isSupportedEncoding(encoding: String): Boolean = encoding.lowercase() in ENCODINGS

    fun toByteArray(value: Any?): ByteArray? = toBytes(value)

    fun parseData(json: JSONObject): Pair<ByteArray?, FileErrorCode?> = parseWriteBuffer(json)

    /**
     * The bytes that a write call's "data" holds: a string in the call's "encoding" (utf8 when
     * none), or an array of byte values. An unknown encoding gives INVALID_ARG, bad base64
     * BASE64_ERROR.
     */
    fun parseWriteBuffer(json: JSONObject): Pair<ByteArray?, FileErrorCode?> {
        return when (val data = json.opt("data")) {
            is String -> {
                val encoding = json.optString("encoding", "utf8").ifBlank { "utf8" }
                if (!isSupportedEncoding(encoding)) return null to FileErrorCode.INVALID_ARG
                try {
                    decode(data, encoding) to null
                } catch (e: IllegalArgumentException) {
                    null to FileErrorCode.BASE64_ERROR
                }
            }
            else -> toBytes(data) to null
        }
    }

    /**
     * A readZipEntry call's options: the zip's "filePath", the call's "encoding", and "entries",
     * either "all" or a list of {path, encoding, position, length}. Null when they are unusable.
     */
    fun parseWriteEntries(json: JSONObject): ZipEntryArgs? {
        val filePath = optNonEmptyString("filePath", json) ?: return null
        val encoding = json.optString("encoding", "")
        val entries = json.opt("entries")
        if (entries == "all") return ZipEntryArgs(filePath, encoding, emptyList(), true)
        if (entries !is JSONArray) return null
        val requests = ArrayList<ZipEntryReadRequest>()
        for (i in 0 until entries.length()) {
            val entry = entries.optJSONObject(i) ?: return null
            val path = optNonEmptyString("path", entry) ?: return null
            val position = parseIntOption("position", entry)
            val length = parseIntOption("length", entry)
            if (isInvalidRange(position.second, length.second, position.first, length.first)) return null
            requests.add(ZipEntryReadRequest(path, entry.optString("encoding", encoding), position.second, length.second))
        }
        return ZipEntryArgs(filePath, encoding, requests, false)
    }

    /** Keeps the flag of an fd that a successful open handed out. */
    fun recordOpenFlag(result: FileOpCallbackData, flag: String?) {
        val fd = result.result.ext?.get("fd") as? Int ?: return
        if (result.result.isSuccess) openFds[fd] = flag ?: "r"
    }

    /** The stats of a path and, for a directory, of everything under it, each with its path. */
    fun stat(path: String): FileOpCallbackData {
        val root = host.fileApi.statSync(path)
        if (!root.result.isSuccess) return root
        val stats = ArrayList<Map<String, Any?>>()
        collectStats(path, "", stats)
        return ResponseFactory.success(null, mapOf("stats" to stats))
    }

    private fun collectStats(base: String, relative: String, out: MutableList<Map<String, Any?>>) {
        val full = if (relative.isEmpty()) base else base.trimEnd('/') + "/" + relative
        val stat = host.fileApi.statSync(full)
        if (!stat.result.isSuccess) return
        out.add(mapOf("path" to "/$relative", "stats" to stat.result.ext?.get("stats")))
        val dir = host.fileApi.readDir0(full)
        if (!dir.result.isSuccess) return
        (dir.result.ext?.get("files") as? List<*>)?.forEach { name ->
            collectStats(base, if (relative.isEmpty()) "$name" else "$relative/$name", out)
        }
    }

    companion object {
        private val ENCODINGS = setOf(
            "ascii", "base64", "binary", "hex", "latin1", "ucs2", "ucs-2", "utf16le", "utf-16le", "utf-8", "utf8"
        )

        /** A string option, or null when it is absent, not a string or empty. */
        @JvmStatic
        fun optNonEmptyString(key: String, json: JSONObject): String? =
            (json.opt(key) as? String)?.takeIf { it.isNotEmpty() }

        /**
         * The first of the keys that the options hold: (true, its value, null unless a string),
         * or (false, null) when none is present.
         */
        @JvmStatic
        fun pickStringOption(keys: List<String>, json: JSONObject): Pair<Boolean, String?> {
            for (key in keys) {
                if (json.has(key)) return true to (json.opt(key) as? String)
            }
            return false to null
        }

        /** The file's path from "filePath" or "path": (true, path), or (false, "") when none. */
        @JvmStatic
        fun findPathOption(bridge: FsBridge, json: JSONObject): Pair<Boolean, String> {
            val path = findPathValue(bridge, json).second
            return if (path != null) true to path else false to ""
        }

        @JvmStatic
        fun findPathValue(bridge: FsBridge, json: JSONObject): Pair<Boolean, String?> =
            pickStringOption(listOf("filePath", "path"), json)

        /** A directory's or file's path from "dirPath", "filePath" or "path". */
        @JvmStatic
        fun getPathString(bridge: FsBridge, json: JSONObject): String? =
            optNonEmptyString("dirPath", json) ?: optNonEmptyString("filePath", json) ?: optNonEmptyString("path", json)

        /** (whether the key is present, its integer value or null when it is not one). */
        @JvmStatic
        fun parseIntOption(key: String, json: JSONObject): Pair<Boolean, Int?> {
            if (!json.has(key)) return false to null
            val value = json.opt(key) as? Number ?: return true to null
            val int = value.toInt()
            return true to (if (int.toDouble() == value.toDouble()) int else null)
        }

        /** A range option that is present but not an integer, or negative, is invalid. */
        @JvmStatic
        fun isInvalidRange(position: Int?, length: Int?, hasPosition: Boolean, hasLength: Boolean): Boolean =
            (hasPosition && (position == null || position < 0)) || (hasLength && (length == null || length < 0))

        @JvmStatic
        fun parseFd(json: JSONObject): Int? = parseIntOption("fd", json).second?.takeIf { it >= 0 }

        /** The read position: null when present but unusable, (false, null) when absent. */
        @JvmStatic
        fun parsePosition(json: JSONObject): Pair<Boolean, Int?>? {
            val (has, position) = parseIntOption("position", json)
            if (has && (position == null || position < 0)) return null
            return has to position
        }

        @JvmStatic
        fun parseLength(json: JSONObject): Pair<Boolean, Long?> {
            if (!json.has("length")) return false to null
            val value = json.opt("length") as? Number ?: return true to null
            return true to value.toLong()
        }

        /** The open flag: "r" when absent, (false, null) when it is not a string. */
        @JvmStatic
        fun parseFlag(json: JSONObject): Pair<Boolean, String?> {
            if (!json.has("flag")) return true to "r"
            val flag = json.opt("flag") as? String ?: return false to null
            return true to flag
        }

        @JvmStatic
        fun failure(code: FileErrorCode): JSResponse = ResponseFactory.failure(code, "").toJsResponse()

        /** An fd in the result's data as an Int, whatever number type it came as. */
        @JvmStatic
        fun normalizeFd(result: FileOpCallbackData): FileOpCallbackData {
            val ext = result.result.ext ?: return result
            val fd = ext["fd"] as? Number ?: return result
            if (fd is Int) return result
            return result.copy(result = result.result.copy(ext = ext + ("fd" to fd.toInt())))
        }

        /** The read bytes of a successful result as text in the encoding. */
        @JvmStatic
        fun applyEncoding(result: FileOpCallbackData, encoding: String): FileOpCallbackData {
            val ext = result.result.ext ?: return result
            val bytes = ext["data"] as? ByteArray ?: return result
            if (!result.result.isSuccess) return result
            return result.copy(result = result.result.copy(ext = ext + ("data" to encode(bytes, encoding))))
        }

        /** Puts the result's data under "stats" as well, where it is not there yet. */
        @JvmStatic
        fun ensureStatAlias(response: JSResponse) {
            val data = response.result.data ?: return
            if (!data.has("stats")) data.put("stats", JSONObject(data.toString()))
        }

        /** A zip entries result, its byte arrays as binary data for the buffer form. */
        @JvmStatic
        fun packEntries(result: FileOpCallbackData, binary: Boolean): JSResponse =
            if (binary) result.toJsResponseWithBinary() else result.toJsResponse()

        /** A buffer's bytes: a byte array, a base64 string or an array of byte values. */
        @JvmStatic
        fun toBytes(value: Any?): ByteArray? = when (value) {
            is ByteArray -> value
            is String -> try {
                Base64.decode(value, Base64.NO_WRAP)
            } catch (e: IllegalArgumentException) {
                null
            }
            is JSONArray -> ByteArray(value.length()) { value.optInt(it).toByte() }
            else -> null
        }

        private fun decode(text: String, encoding: String): ByteArray = when (encoding.lowercase()) {
            "base64" -> Base64.decode(text, Base64.NO_WRAP)
            "hex" -> ByteArray(text.length / 2) { text.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
            else -> text.toByteArray(charset(encoding))
        }

        private fun encode(bytes: ByteArray, encoding: String): String = when (encoding.lowercase()) {
            "base64" -> Base64.encodeToString(bytes, Base64.NO_WRAP)
            "hex" -> bytes.joinToString("") { "%02x".format(it) }
            else -> String(bytes, charset(encoding))
        }

        private fun charset(encoding: String): Charset = when (encoding.lowercase()) {
            "ascii" -> Charsets.US_ASCII
            "binary", "latin1" -> Charsets.ISO_8859_1
            "ucs2", "ucs-2", "utf16le", "utf-16le" -> Charsets.UTF_16LE
            else -> Charsets.UTF_8
        }
    }
}
