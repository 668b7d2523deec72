/*
 * Turns selected request parameters into one hash string, so equal selections in the same key
 * order give equal digests.
 */
package app.ui

import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap

/**
 * 参数摘要计算器：按 extraKeys 顺序拼接 params 中对应的键值后计算摘要。
 *
 * `diversion_params` 为字符串时先解析为 Map，空值替换为空字符串后重新序列化，
 * 再参与摘要计算；解析失败则使用原值。
 */
object ParamsDigestBuilder {
    val digestCache = ConcurrentHashMap<String, List<String>>()

    fun buildParamsDigest(
        extraKeys: List<String>?,
        params: Map<String, Any?>,
    ): String {
        val sb = StringBuilder()
        // A null key list hashes an empty string. A key absent from params appends the text null,
        // so a missing key a contributes "anull".
        for (key in extraKeys.orEmpty()) {
            var value = params[key]
            if (key == "diversion_params" && value is String) {
                value = try {
                    val raw: Map<String, Any?> = GsonProvider.fromJson(value, object : TypeToken<Map<String, Any?>>() {}.type)
                    val sorted = LinkedHashMap<String, Any?>()
                    // Only null values change here; key order follows the parsed map's iteration.
                    for (k in raw.keys.toList()) {
                        sorted[k] = raw[k] ?: ""
                    }
                    GsonProvider.toJson(sorted)
                } catch (e: Exception) {
                    value
                }
            }
            // Each key is appended even when its value is null or missing.
            sb.append(key)
            sb.append(value)
        }
        return HashUtils.hash(sb.toString())
    }
}
