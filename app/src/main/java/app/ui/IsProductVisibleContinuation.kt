/*
 * Parses a JSON string into a map on the Default dispatcher and reports whether its
 * is_product_visible entry equals "1".
 */
package app.ui

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 解析 collectInfo（JSON），判断 is_product_visible 字段是否为 "1"；解析失败视为不可见。
 */
suspend fun isProductVisibleContinuation(collectInfo: String): Boolean =
    withContext(Dispatchers.Default) {
        val map = runCatching {
            GsonHelper.fromJsonType(
                collectInfo,
                object : TypeToken<Map<String, Any?>>() {}.type
            ) as Map<String, Any?>?
        }.getOrNull() ?: emptyMap()
        // Compared against a String, so a missing key, a non-string value or an empty map all give
        // false.
        map["is_product_visible"] == "1"
    }
