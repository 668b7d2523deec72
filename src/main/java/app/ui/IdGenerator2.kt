/*
 * Stateless helpers that build ids and hashes, read URL query values, convert org.json trees into
 * plain Kotlin collections and pull a regex capture group out of a list of URLs. URL parsing goes
 * through UriProtector, and normalizeUrl relies on the private sha256 extension, which uses the
 * shared hexChars table. getQueryParam and shortHash catch their failures and return fixed
 * fallback strings instead of throwing. toMap and toList call each other to recurse through nested
 * objects and arrays.
 */
package app.ui

import com.bytedance.mt.protector.impl.PatternProtector
import com.bytedance.mt.protector.impl.UriProtector
import org.json.JSONArray
import org.json.JSONObject
import java.security.MessageDigest
import java.util.UUID

object IdGenerator2 {
    /** 生成基于时间戳和UUID的唯一ID */
    fun generateUniqueId(): String = buildString {
        // The id is epoch milliseconds, a '-', then a random UUID, so two ids made in the same
        // millisecond still differ in their UUID part.
        append(System.currentTimeMillis())
        append('-')
        append(UUID.randomUUID())
    }

    /** 从URL解析指定参数值，解析失败时上报异常并返回空字符串 */
    fun getQueryParam(rawUrl: String?, key: String): String {
        if (rawUrl == null) return ""
        return runCatching {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(rawUrl), key)
        }.onFailure {
            ExceptionReporter4.report(it)
        }.getOrNull().orEmpty()
    }

    /**
     * 计算输入字符串的哈希并截取前8位。
     * 计算失败或结果为空时返回"00000000"。
     */
    fun shortHash(input: String?): String = runCatching {
        FileHashUtils.computeHash(input)?.let { HashTextUtils.truncate(8, it) }
    }.getOrNull() ?: "00000000"

    /**
     * 对URL的路径和查询部分计算SHA-256哈希，并保留scheme与authority组成的前缀。
     * - 同时有scheme和authority时前缀为 scheme://authority。
     * - 仅有authority时前缀为 //authority。
     * - 仅有scheme时前缀为 scheme:。
     * - 不透明URI（如urn:example:foo）原样返回。
     */
    fun normalizeUrl(url: String): String {
        val uri = UriProtector.parse(url)

        if (uri.isOpaque) return url

        val base = when {
            uri.scheme != null && uri.authority != null -> "${uri.scheme}://${uri.authority}"
            uri.scheme == null && uri.authority != null -> "//${uri.authority}"
            uri.scheme != null && uri.authority == null -> "${uri.scheme}:"
            else -> ""
        }

        val rest = buildString {
            append(uri.path.orEmpty())
            if (!uri.query.isNullOrEmpty()) {
                append('?').append(uri.query)
            }
        }

        return if (base.isNotEmpty()) "$base/${rest.sha256()}" else rest.sha256()
    }

    private val hexChars = "0123456789abcdef".toCharArray()

    /**
     * 计算字符串UTF-8字节的SHA-256摘要，以小写十六进制返回。
     */
    private fun String.sha256(): String {
        val bytes = MessageDigest.getInstance("SHA-256").digest(this.toByteArray())
        val out = CharArray(bytes.size * 2)
        var i = 0
        // Each byte becomes two hex digits, high nibble first: 0xAB gives v = 171, 171 ushr 4 = 10
        // -> 'a' and 171 and 0xF = 11 -> 'b', so a 32-byte digest gives 64 characters.
        for (b in bytes) {
            val v = b.toInt() and 0xFF
            out[i++] = hexChars[v ushr 4]
            out[i++] = hexChars[v and 0xF]
        }
        return String(out)
    }

    fun toMap(jsonObject: JSONObject): Map<String, Any?> {
        // A JSON null arrives as JSONObject.NULL and is kept as that object, not converted to
        // Kotlin null.
        return jsonObject.keys().asSequence().associate { key ->
            key to when (val value = jsonObject.get(key)) {
                is JSONObject -> toMap(value)
                is JSONArray -> value.toList()
                else -> value
            }
        }
    }

    fun JSONArray?.toList(): List<Any?> = this?.let {
        (0 until length()).map { i ->
            when (val value = get(i)) {
                is JSONObject -> toMap(value)
                is JSONArray -> value.toList()
                else -> value
            }
        }
    } ?: emptyList()

    /** 从Map中按给定键批量取值，仅保留在Map中存在对应键的条目 */
    fun <K, V> Map<K, V>.pickKeys(vararg key: K): Map<K, V> = key.mapNotNull { k ->
        if (containsKey(k)) {
            // Inclusion is decided by containsKey, so a key mapped to null is kept, and a key
            // requested twice yields one entry.
            k to getValue(k)
        } else null
    }.toMap()

    /**
     * 在URL列表中，对pattern列表逐一做正则匹配，
     * 返回首个匹配到且去除空白后非空的第一个捕获组字符串；若都没有，则返回空字符串。
     */
    fun List<String?>.matchFirstGroup(patterns: List<String>): String {
        var result: String = ""
        forEach { url ->
            patterns.forEach { pat: String ->
                if (!url.isNullOrBlank()) {
                    val m = PatternProtector.compile(pat).matcher(url)
                    if (m.find()) {
                        result = m.group(1).trim { it <= ' ' }
                    }
                    // Only a non-blank capture stops the search; a blank capture stays in result
                    // until the next match overwrites it. URLs form the outer loop, so an earlier
                    // URL wins over an earlier pattern.
                    if (result.isNotBlank()) return result
                }
            }
        }
        return result
    }
}
