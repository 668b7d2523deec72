/*
 * Stores mini-game key/value data in a Keva repo chosen per host, wrapping each value in a small
 * JSON record that holds a type code, a string form and a precomputed byte size. Each suspend
 * entry point first runs rebuildOnce, which, under a mutex and once per instance, recomputes the
 * running byte total from the stored sizes. It then delegates to its blocking Sync twin. Writes
 * check a per-item limit, and a total limit against that running total kept under an internal
 * prefixed key, and update the total after storing. Removes and clears lower or reset it. Reads
 * decode records with a hand-written scanner that falls back to org.json parsing.
 */
package app

import com.bytedance.keva.Keva
import java.util.Date
import kotlin.math.max
import kotlin.text.Charsets
import org.json.JSONArray
import org.json.JSONObject

/**
 * 小游戏存储后端：基于 Keva 的 KV 存储，对外提供 get/set/remove/clear/info 接口。
 * 说明：
 * - suspend 方法会先确保重建一次（rebuildOnce），再调用同名的 *Sync 阻塞实现
 * - 构造时可注入自定义 CoroutineScope
 */
class StorageBackend(
    /**
     * 可选的协程作用域；为空时创建默认作用域。
     */
    scope: CoroutineScope? = null,
    host: StorageHost
) {
    private val scope: CoroutineScope = scope ?: CoroutineScopeFactory.create(CoroutineContextFactory.create(DispatcherProvider.provide(), Dispatchers.IO))
    /**
     * The repo name embeds HashUtils.computeKey(host), so hosts with different keys use separate
     * Keva repos. User data and the internal counters share this one repo.
     */
    private val repo = Keva.getRepo("minigame_storage_${HashUtils.computeKey(host)}", 0)

    // 互斥保护重建
    private val mutex = MutexFactory.create()

    // 首次重建标记（每个 StorageBackend 实例只执行一次）
    @Volatile
    private var isInitialized = false

    /**
     * 每个实例只重建一次（对外 suspend 方法在执行前调用）。
     */
    private suspend fun rebuildOnce() {
        // 快速路径：已经初始化则直接返回
        if (isInitialized) return

        // The unlock sits in finally, so a throwing rebuildIndex still releases the lock. The flag
        // then stays false and the next call retries the rebuild.
        mutex.lock(null)
        try {
            // This second check inside the lock lets a caller that waited while another finished
            // the rebuild return without rebuilding again.
            if (isInitialized) return
            rebuildIndex()
            // The flag is set only after rebuildIndex returns, so the volatile flag never reports
            // a rebuild that did not complete.
            isInitialized = true
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * 尚未初始化时，异步启动一次重建。
     */
    fun scheduleRebuild() {
        if (isInitialized) return
        // This is a fire-and-forget warm-up. The launched work goes through rebuildOnce, so it
        // cannot run a second rebuild alongside one started by a suspend call.
        CoroutineLauncher.launch {
            rebuildOnce()
        }
    }

    suspend fun getStorage(key: String?): ResultHolder {
        rebuildOnce()
        return getStorageSync(key)
    }
    fun getStorageSync(key: String?): ResultHolder {
        if (key.isNullOrBlank()) return fail(StorageErrorCode.INVALID_ARG, "empty key")
        // Internal counter keys are hidden from callers: they read back as an empty string rather
        // than their stored long.
        if (isInternalKey(key)) return success(kv = mapOf("data" to "", "dataType" to "string"))
        return try {
            // A missing key is an error. An empty stored string is not: it succeeds with empty
            // data.
            val raw = repo.getString(key, null) ?: return fail(StorageErrorCode.NO_SUCH_FILE, "no such key")
            if (raw.isEmpty()) return emptyDataResponse()
            // Strings that both the scanner and JSON parsing reject as records are returned as the
            // raw stored text.
            val hr = parseRecord(raw) ?: return success(kv = mapOf("data" to raw))
            // Type 0 yields a JSON null data entry instead of going through decodeValue.
            if (hr.type == HR_T_NULL) return success(kv = mapOf("data" to null))
            // The type name from decodeValue is dropped; only the decoded value reaches the
            // response.
            val (payload, _) = decodeValue(hr)
            return success(kv = mapOf("data" to payload))
        } catch (t: Throwable) {
            fail(StorageErrorCode.IO_ERROR, "getStorageSync failed: ${t.message}")
        }
    }

    suspend fun getStorageInfo(): ResultHolder {
        rebuildOnce()
        return getStorageInfoSync()
    }
    fun getStorageInfoSync(): ResultHolder {
        return try {
            val keys = ArrayList<String>()
            // Internal prefixed keys are filtered out, so only user keys are listed.
            repo.getAll().keys.forEach { if (!isInternalKey(it)) keys.add(it) }
            // Integer division rounds down: a running total of 5000 bytes reports currentSize 4,
            // and anything under 1024 bytes reports 0.
            val currentSize = getTotalBytes() / 1024
            success(kv = mapOf("keys" to JSONArray(keys.toTypedArray()), "currentSize" to (currentSize).toInt(), "limitSize" to LIMIT_TOTAL_KB))
        } catch (t: Throwable) {
            fail(StorageErrorCode.IO_ERROR, "getStorageInfoSync failed: ${t.message}")
        }
    }

    suspend fun removeStorage(key: String?): ResultHolder {
        rebuildOnce()
        return removeStorageSync(key)
    }
    fun removeStorageSync(key: String?): ResultHolder {
        // Blank and internal keys are treated as a successful no-op rather than an error, unlike
        // in setStorageSync.
        if (key.isNullOrBlank()) return emptyDataResponse()
        if (isInternalKey(key)) return emptyDataResponse()
        return try {
            // 计算被删除项大小（仅本地读取）
            var sz = 0
            // The old record is read before erase so its recorded size is known. A missing key
            // leaves sz at 0.
            val prev = repo.getString(key, null)
            if (prev != null) {
                val psz = parseSize(prev)
                if (psz != null) sz = psz
            }
            repo.erase(key)
            val total = getTotalBytes()
            // The total is rewritten only when the removed record had a positive size, and it is
            // clamped at 0. For example, a total of 800 minus a size of 1000 stores 0.
            if (sz > 0) setTotalBytes(max(0L, total - sz))
            emptyDataResponse()
        } catch (t: Throwable) {
            fail(StorageErrorCode.IO_ERROR, "removeStorageSync failed: ${t.message}")
        }
    }

    suspend fun setStorage(key: String?, data: Any?): ResultHolder {
        rebuildOnce()
        // Arguments follow the Sync method's order, with data first.
        return setStorageSync(data, key)
    }
    fun setStorageSync(data: Any?, key: String?): ResultHolder {
        if (key.isNullOrBlank()) return fail(StorageErrorCode.INVALID_ARG, "empty key")
        if (isInternalKey(key)) return fail(StorageErrorCode.INVALID_ARG, "invalid key")

        // 编码 envelope 并计算单项大小
        val enc = try {
            // Any exception from encoding becomes INVALID_ARG, including the one for ByteArray and
            // other unsupported types.
            encodeValue(data)
        } catch (_: Throwable) {
            return fail(StorageErrorCode.INVALID_ARG, "unsupported data type")
        }
        val finalSize = max(0, enc.size)

        // 单项校验：通过 enc.size（编码后）判断
        if (finalSize > LIMIT_SINGLE_KB * 1024) {
            // The limit is 1024 KB, i.e. 1,048,576 bytes. The check is strictly greater, so a
            // value of exactly that size is accepted.
            return fail(StorageErrorCode.STORAGE_EXCEEDED, "single >1 MB (${formatMb(finalSize.toLong())} MB)")
        }

        return try {
            val total = getTotalBytes()

            // 读取旧 envelope 的 size（若存在且合法）
            val prevRaw = repo.getString(key, null)
            // An existing key's size is subtracted, so an overwrite charges only the difference.
            // An old record whose size cannot be read counts as 0.
            val oldSize = if (prevRaw != null) parseSize(prevRaw) ?: 0 else 0

            val delta = finalSize - oldSize
            val newTotal = total + delta

            // Example: a total of 10,485,000, an old size of 300 and a new size of 1,000 give a
            // delta of 700 and a newTotal of 10,485,700, which is under the 10,485,760-byte limit.
            // A new size of 1,100 gives 10,485,800 and is rejected before anything is written.
            if (newTotal > LIMIT_TOTAL_KB * 1024) {
                return fail(StorageErrorCode.STORAGE_EXCEEDED, "total >10 MB (${formatMb(newTotal)} MB)")
            }

            // 写入编码后的记录
            repo.storeString(key, enc.encodedRaw)
            // The total is updated only after the record is stored. If storeString throws, the
            // catch returns IO_ERROR and the total is unchanged.
            setTotalBytes(max(0L, total + delta))
            emptyDataResponse()
        } catch (t: Throwable) {
            fail(StorageErrorCode.IO_ERROR, "setStorageSync failed: ${t.message}")
        }
    }

    suspend fun clearStorage(): ResultHolder {
        rebuildOnce()
        return clearStorageSync()
    }

    fun clearStorageSync(): ResultHolder {
        return try {
            // 清掉所有用户键，但保留内部系统键
            repo.getAll().keys.forEach { k ->
                if (!isInternalKey(k)) repo.erase(k)
            }
            // 同步重置内部统计
            repo.storeLong(K_REBUILD_EPOCH, 0L)
            // The counters are reset rather than erased, so the internal keys stay present.
            // isInitialized stays true, so this instance does not run the rebuild again.
            setTotalBytes(0L)
            emptyDataResponse()
        } catch (t: Throwable) {
            fail(StorageErrorCode.IO_ERROR, "clearStorageSync failed: ${t.message}")
        }
    }
    // ==================== 私有方法 ====================

    private fun getTotalBytes(): Long {
        // 读取内部键写入的总字节数
        val stored = repo.getLong(K_TOTAL_BYTES, 0L)
        // 负值按 0 处理
        return if (stored >= 0L) stored else 0L
    }

    // 从本地存储中读取已有条目并重新计算总字节并写入 K_TOTAL_BYTES。
    private fun rebuildIndex() {
        var total: Long = 0
        val keys = repo.getAll().keys
        keys.forEach { k ->
            if (isInternalKey(k)) return@forEach
            // A null from getString skips the key without affecting the total.
            val raw = repo.getString(k, null) ?: return@forEach
            val sz = parseSize(raw)
            // The sum uses each record's stored s field, not the length of the stored string.
            // Records whose size cannot be read add nothing.
            if (sz != null) total += max(0, sz)
        }
        // The total is overwritten rather than added to, so it reflects only what is stored now.
        setTotalBytes(total)
        // 重建次数加一
        val e = repo.getLong(K_REBUILD_EPOCH, 0L)
        // The epoch counts rebuilds since clearStorageSync last reset it to 0.
        repo.storeLong(K_REBUILD_EPOCH, e + 1L)
    }

    private fun setTotalBytes(v: Long) {
        // Every write of the total goes through this clamp, so the stored value is never negative.
        repo.storeLong(K_TOTAL_BYTES, max(0L, v))
    }

    /**
     * Constants, response helpers and the record encoder, scanners and decoder. None of them touch
     * instance state.
     */
    companion object {

        // —— 内部“系统键”（统一以 \u0001__amg_storage__: 为前缀，避免与业务 key 冲突）——
        private const val META_PREFIX = "\u0001__amg_storage__:"
        // 总字节数系统键（长整数）
        private const val K_TOTAL_BYTES = "${META_PREFIX}total_bytes"
        // 重建次数计数
        private const val K_REBUILD_EPOCH = "${META_PREFIX}rebuild_epoch"

        private fun success(kv: Map<String, Any?>): ResultHolder = StorageResponses.success(null, kv)

        private fun fail(code: StorageErrorCode, message: String): ResultHolder = StorageResponses.failure(code, message)

        /**
         * This is the success payload for remove, clear, set and empty-string reads: data set to
         * an empty string.
         */
        private fun emptyDataResponse(): ResultHolder = success(mapOf("data" to ""))

        private fun isInternalKey(key: String): Boolean {
            // Only keys that begin with the prefix count as internal. A user key containing it
            // elsewhere is stored normally.
            return key.startsWith(META_PREFIX)
        }

        // 限制：单项 1MB；总计 10MB（单位 KB）
        private const val LIMIT_SINGLE_KB = 1024
        /**
         * 10240 KB is 10,485,760 bytes, the ceiling setStorageSync compares the running total
         * against.
         */
        private const val LIMIT_TOTAL_KB = 10240

        private fun skipWhitespace(start: Int, s: String): Int {
            var i = start
            while (i < s.length && CharUtils.isBlankChar(s[i])) {
                i++
            }
            // Returns s.length when only blank characters remain, which callers treat as truncated
            // input.
            return i
        }

        // 存储记录中的类型编码
        private const val HR_T_NULL = 0
        /**
         * These codes are written into the t field of stored records, so decoding of existing data
         * depends on them keeping their values.
         */
        private const val HR_T_STRING = 1
        private const val HR_T_NUMBER = 2
        private const val HR_T_BOOL = 3
        private const val HR_T_OBJECT = 4
        private const val HR_T_ARRAY = 5
        private const val HR_T_DATE = 6
        private const val HR_T_SPECIAL_NUMBER = 7

        // 手动扫描记录；无法识别时回退到 JSON 解析
        private fun parseRecord(raw: String): StorageRecord? {
            // This is the fast path for the shape encodeValue writes: an object whose keys are the
            // single letters t, v and s in any order, with integer t and s and a string or null v.
            var i = skipWhitespace(0, raw)
            // Input that does not start with an opening brace goes straight to the org.json
            // fallback.
            if (i >= raw.length || raw[i] != '{') return parseEnvelope(raw)
            i += 1

            var seenValue = false
            var type: Int? = null
            var value: String? = null
            var size: Int? = null

            while (true) {
                i = skipWhitespace(i, raw)
                if (i >= raw.length) return parseEnvelope(raw)
                if (raw[i] == '}') {
                    // A record counts as complete only once v, t and s have all been seen. An
                    // earlier closing brace, as in {}, falls back.
                    if (!seenValue || type == null || size == null) return parseEnvelope(raw)
                    return StorageRecord(type, value, if (size >= 0) size else 0)
                }

                // parseKey accepts only a quoted single letter, so any longer key makes the
                // scanner give up and fall back.
                val key = parseKey(i, raw) ?: return parseEnvelope(raw)
                i = skipWhitespace(key.second, raw)
                if (i >= raw.length || raw[i] != ':') return parseEnvelope(raw)
                i = skipWhitespace(i + 1, raw)

                // A repeated key overwrites the earlier value, so the last occurrence wins.
                when (key.first) {
                    't' -> {
                        val num = parseNumber(i, raw) ?: return parseEnvelope(raw)
                        type = num.first
                        i = num.second
                    }
                    's' -> {
                        val num = parseNumber(i, raw) ?: return parseEnvelope(raw)
                        size = num.first
                        i = num.second
                    }
                    'v' -> {
                        // A literal null leaves value null but still marks v as seen.
                        val parsed = parseQuotedValue(raw, i) ?: return parseEnvelope(raw)
                        value = parsed.first
                        i = parsed.second
                        seenValue = true
                    }
                    else -> return parseEnvelope(raw)
                }

                i = skipWhitespace(i, raw)
                if (i >= raw.length) return parseEnvelope(raw)
                when {
                    raw[i] == ',' -> i += 1
                    raw[i] == '}' -> {
                        if (!seenValue || type == null || size == null) return parseEnvelope(raw)
                        // Negative sizes are clamped to 0, matching parseEnvelope.
                        return StorageRecord(type, value, if (size >= 0) size else 0)
                    }
                    else -> return parseEnvelope(raw)
                }
            }
        }

        private fun parseKey(i: Int, s: String): Pair<Char, Int>? {
            // Returns the character between quotes at i and the index just past the closing quote.
            // For example, "s" starting at 5 gives ('s', 8).
            return if (i + 2 >= s.length || s[i] != '"' || s[i + 2] != '"') {
                null
            } else {
                val c = s[i + 1]
                when (c) {
                    't', 'v', 's' -> c to (i + 3)
                    else -> null
                }
            }
        }

        private fun parseNumber(start: Int, s: String): Pair<Int, Int>? {
            var i = start
            if (i >= s.length) return null
            if (s[i] == '-') i++
            while (i < s.length && s[i].isDigit()) i++
            if (i == start || (i == start + 1 && s[start] == '-')) return null
            // The number is an optional minus and a run of digits, with no fraction or exponent. A
            // value like 1.5 stops at the dot, and the caller then fails on that character.
            val num = s.substring(start, i)
            // A null from LongParser.parseIntOrNull fails the key, sending the caller to its
            // fallback.
            val v = LongParser.parseIntOrNull(num) ?: return null
            return v to i
        }

        private fun parseQuotedValue(s: String, start: Int): Pair<String?, Int>? {
            var i = start
            // regionMatches returns false when fewer than four characters remain, so truncated
            // input falls through to the quote check.
            if (s.regionMatches(i, "null", 0, 4)) {
                // A non-null pair holding a null value marks the null literal. A parse failure
                // returns null itself.
                return null to (i + 4)
            }
            if (i >= s.length || s[i] != '"') return null
            i += 1
            val sb = StringBuilder()
            while (i < s.length) {
                val c = s[i]
                when (c) {
                    '"' -> return sb.toString() to (i + 1)
                    '\\' -> {
                        i++
                        if (i >= s.length) return null
                        when (val esc = s[i]) {
                            '"', '\\', '/' -> sb.append(esc)
                            'b' -> sb.append('\b')
                            'f' -> sb.append('\u000C')
                            'n' -> sb.append('\n')
                            'r' -> sb.append('\r')
                            't' -> sb.append('\t')
                            'u' -> {
                                // Requires the four hex digits plus at least one more character,
                                // which the closing quote of a valid string supplies.
                                if (i + 4 >= s.length) return null
                                var code = 0
                                for (j in 1..4) {
                                    val h = CharUtils.hexDigitOrNull(s[i + j]) ?: return null
                                    code = (code shl 4) or h
                                }
                                sb.append(code.toChar())
                                // This skips the four digits; the shared i++ below moves past the
                                // last one.
                                i += 4
                            }
                            else -> return null
                        }
                    }
                    else -> {
                        // As in JSON, raw control characters below 0x20 must be escaped, and
                        // unescaped ones fail the value.
                        if (c.code < 0x20) return null
                        sb.append(c)
                    }
                }
                i++
            }
            // Reaching the end without a closing quote means the string is unterminated.
            return null
        }

        /**
         * 将值编码为存储记录 {"t": 类型, "v": 值, "s": 大小}。
         * 大小为 {"dataType": ..., "value": ...} 的 JSON 在 UTF-8 下的字节数。
         * 不支持的类型抛出 IllegalArgumentException。
         */
        private fun encodeValue(value: Any?): EncodedValue {
            // org.json's NULL sentinel is treated the same as a Kotlin null.
            val v = if (value === JSONObject.NULL) null else value
            if (v is ByteArray) throw IllegalArgumentException("unsupported data type")

            // t is the stored record type. secSize is a separate code used only in the size
            // computation; for example, a string has t 1 but secSize 2.
            var t: Int = HR_T_NULL
            var s: String? = null
            var sizeValue = "0"
            var secSize = 1

            when (v) {
                // Null is sized with an empty value string and code 1.
                null -> { t = HR_T_NULL; s = null; sizeValue = "" }
                is String -> { t = HR_T_STRING; secSize = 2; s = v; sizeValue = v }
                is Boolean -> { t = HR_T_BOOL; secSize = 4; s = if (v) "1" else "0"; sizeValue = v.toString() }
                is Int, is Long -> { t = HR_T_NUMBER; secSize = 3; s = v.toString(); sizeValue = s }
                is Float, is Double -> {
                    val d = (v as Number).toDouble()
                    when {
                        // Non-finite doubles cannot be written as JSON numbers, so they get type 7
                        // with a text name that decodeValue maps back.
                        d.isNaN() -> { t = HR_T_SPECIAL_NUMBER; s = "NaN" }
                        d == Double.POSITIVE_INFINITY -> { t = HR_T_SPECIAL_NUMBER; s = "Infinity" }
                        d == Double.NEGATIVE_INFINITY -> { t = HR_T_SPECIAL_NUMBER; s = "-Infinity" }
                        else -> { t = HR_T_NUMBER; s = d.toString() }
                    }
                    sizeValue = s
                    secSize = 3
                }
                is Date -> { t = HR_T_DATE; secSize = 3; s = v.time.toString(); sizeValue = s }
                is JSONObject -> { t = HR_T_OBJECT; secSize = 5; s = v.toJsonString(); sizeValue = s }
                is JSONArray -> { t = HR_T_ARRAY; secSize = 6; s = v.toString(); sizeValue = s }
                is Map<*, *> -> { t = HR_T_OBJECT; secSize = 5; s = JSONObject(v).toJsonString(); sizeValue = s }
                is List<*> -> { t = HR_T_ARRAY; secSize = 6; s = JSONArray(v).toString(); sizeValue = s }
                else -> throw IllegalArgumentException("unsupported data type")
            }

            // The size is the UTF-8 byte count of a separate object holding secSize and the
            // textual value, so multi-byte characters count by bytes, not chars.
            val secBytes = JSONObject()
                .put("dataType", secSize)
                .put("value", sizeValue)
                .toJsonString()
                .toByteArray(Charsets.UTF_8).size

            val enc = JSONObject().apply {
                put("t", t)
                // JSONObject.NULL keeps the v key present, which parseRecord needs before it
                // accepts the record.
                put("v", if (s == null) JSONObject.NULL else s)
                put("s", secBytes)
            }
            val encodedRaw = enc.toJsonString()
            return EncodedValue(encodedRaw, secBytes, t, s)
        }

        /**
         * 按类型解码存储记录，返回 (值, 类型名)：
         * - 0 NULL → null
         * - 1 STRING → String
         * - 2 NUMBER → Double；解析失败则回退为字符串
         * - 3 BOOL → Boolean
         * - 4 OBJECT → JSONObject
         * - 5 ARRAY → JSONArray
         * - 6 DATE → Date
         * - 7 NaN/Infinity/-Infinity → Double
         */
        private fun decodeValue(enc: StorageRecord): Pair<Any?, String> {
            return when (enc.type) {
                HR_T_NULL -> null to "null"
                HR_T_STRING -> (enc.value ?: "") to "string"
                HR_T_NUMBER -> {
                    // A missing value decodes as 0.
                    val raw = enc.value ?: "0"
                    val d = FloatParser.parseDoubleOrNull(raw)
                    // Text that FloatParser cannot read comes back as the raw string, typed
                    // string, instead of failing.
                    if (d == null) raw to "string" else d to "number"
                }
                // Only the exact string 1 is true; any other value, including null, is false.
                HR_T_BOOL -> (enc.value == "1") to "boolean"
                // A null value becomes an empty object or array. Malformed text throws, and
                // getStorageSync turns that into IO_ERROR.
                HR_T_OBJECT -> JSONObject(enc.value ?: "{}") to "object"
                HR_T_ARRAY -> JSONArray(enc.value ?: "[]") to "array"
                HR_T_DATE -> {
                    // Missing or unparsable millis fall back to Date(0).
                    val ms = enc.value?.let { LongParser.parseLongOrNull(it) } ?: 0L
                    java.util.Date(ms) to "date"
                }
                HR_T_SPECIAL_NUMBER -> {
                    // Any value other than the two infinity names decodes as NaN, not only the
                    // text NaN.
                    val d = when (enc.value) {
                        "-Infinity" -> Double.NEGATIVE_INFINITY
                        "Infinity" -> Double.POSITIVE_INFINITY
                        else -> Double.NaN
                    }
                    d to "number"
                }
                else -> "" to "string"
            }
        }

        private fun skipQuotedValue(s: String, start: Int): Int? {
            var i = start
            if (s.regionMatches(i, "null", 0, 4)) {
                return i + 4
            }
            if (i >= s.length || s[i] != '"') return null
            i += 1
            while (i < s.length) {
                val c = s[i]
                when (c) {
                    '"' -> return i + 1
                    '\\' -> {
                        i++
                        if (i >= s.length) return null
                        when (s[i]) {
                            'u' -> {
                                // Uses the same bound as the decoder: four hex digits and a
                                // following character must fit.
                                if (i + 4 >= s.length) return null
                                var allHex = true
                                for (j in 1..4) {
                                    val h = s[i + j]
                                    if (h !in '0'..'9' && h !in 'a'..'f' && h !in 'A'..'F') {
                                        allHex = false
                                        break
                                    }
                                }
                                if (!allHex) return null
                                i += 4
                            }
                        }
                    }
                    else -> {
                        if (c.code < 0x20) return null
                    }
                }
                i++
            }
            return null
        }

        /**
         * Reads only the s field and skips v without decoding it, so sizing large records builds
         * no copy of their value. t is scanned only to step past it.
         */
        private fun parseSize(raw: String): Int? {
            var secondary: Int? = null
            var i = skipWhitespace(0, raw)

            if (i < raw.length && raw[i] == '{') {
                i += 1

                while (true) {
                    i = skipWhitespace(i, raw)
                    if (i >= raw.length) break

                    if (raw[i] == '}') {
                        // Unlike parseRecord, this scan needs only s to finish; v and t may be
                        // absent.
                        val sz = secondary ?: break
                        return if (sz >= 0) sz else 0
                    }

                    val key = parseKey(i, raw) ?: break
                    i = skipWhitespace(key.second, raw)
                    if (i >= raw.length || raw[i] != ':') break
                    i = skipWhitespace(i + 1, raw)

                    when (key.first) {
                        's' -> {
                            val num = parseNumber(i, raw) ?: break
                            secondary = num.first
                            i = num.second
                        }
                        'v' -> {
                            // A malformed v value stops the scan and sends the whole string to the
                            // JSON fallback.
                            i = skipQuotedValue(raw, i) ?: break
                        }
                        't' -> {
                            // ignore
                            val num = parseNumber(i, raw) ?: break
                            i = num.second
                        }
                        else -> break
                    }

                    i = skipWhitespace(i, raw)
                    if (i >= raw.length) break
                    when {
                        raw[i] == ',' -> i += 1
                        raw[i] == '}' -> {
                            val sz = secondary ?: break
                            return if (sz >= 0) sz else 0
                        }
                        else -> break
                    }
                }
            }

            // 回退到 JSON 解析
            val hr = parseEnvelope(raw)
            if (hr != null) {
                // Through the fallback, a record lacking s gets size 0 from parseEnvelope's
                // default.
                return if (hr.size >= 0) hr.size else 0
            }
            // null means the string is not a record at all; callers then count its size as 0 or
            // skip it.
            return null
        }

        private fun parseEnvelope(raw: String): StorageRecord? {
            try {
                // Any parse error, including input that is not a JSON object, is caught and yields
                // null.
                val obj = JSONObject(raw)
                val type = obj.optInt("t", -1)
                // A missing or negative t marks the string as not a record.
                if (type < 0) return null
                // isNull is checked first, so both a missing v and JSON null give null rather than
                // a text form.
                val v = if (obj.isNull("v")) null else obj.optString("v", null)
                // A missing s defaults to 0, and negative values are clamped below.
                val size = obj.optInt("s", 0)
                return StorageRecord(type, v, if (size >= 0) size else 0)
            } catch (_: Throwable) {
                return null
            }
        }
    }
}
