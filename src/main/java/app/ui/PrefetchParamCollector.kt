/*
 * Builds prefetch request parameters from a list of BodyParams rules. collectValues keeps only
 * rules with a key and asks collectValue for each value. collectValue dispatches on the rule's
 * collect function: schema query lookup, static default, a template filled by recursively
 * collected sub-rules, page-source JSON, or string splitting. convertType coerces each value to
 * the rule's declared data type, and a null result drops the entry.
 */
package app.ui

import com.google.gson.k
import com.ss.android.ugc.aweme.ecommerce.ug.prefetch.bean.BodyParams
import com.ss.android.ugc.aweme.ecommercebase.pagesource.PageSource
import java.util.concurrent.CancellationException

object PrefetchParamCollector {

    /**
     * Numeric types are parsed from toString(), so "12" as INT gives 12 and "1.5" as INT gives
     * null. A String is true as BOOLEAN only when it is "1" or "true", so "yes" is false. An
     * unknown dataType, or a value of the wrong shape for ARRAY, JSON or BOOLEAN, gives null.
     */
    fun convertType(value: Any?, dataType: String?): Any? {
        if (value == null) return null
        return try {
            when (dataType) {
                ParamDataType.INT.type -> value.toString().toIntOrNull()
                ParamDataType.LONG.type -> value.toString().toLongOrNull()
                ParamDataType.DOUBLE.type -> value.toString().toDoubleOrNull()
                ParamDataType.STRING.type -> value.toString()
                ParamDataType.BOOLEAN.type -> {
                    when (value) {
                        is Boolean -> value
                        is String -> value == "1" || value == "true"
                        else -> null
                    }
                }
                ParamDataType.ARRAY.type -> {
                    if (value is List<*>) value
                    else null
                }
                ParamDataType.OBJECT.type -> value
                ParamDataType.JSON.type -> {
                    if (value is k) value
                    else null
                }
                else -> null
            }
        } catch (e: Exception) { null }
    }

    fun collectValue(
        sourceBtmPageCode: String?,
        schemaParams: Map<String, Any?>?,
        params: BodyParams
    ): Any? {
        val collectFuncType = params.collectFunc
        // A rule without a collect function produces no value.
        val collectFunc = collectFuncType ?: return null
        val result = when {
            // 1. query_func：从外部入参按 query_key 拿值，若无则 default，类型转换
            collectFunc == CollectFunc.QUERY.value -> {
                val key = params.queryKey
                    ?: return convertType(params.default, params.dataType)
                var value: Any? = SafeMapGet.getOrNull(key, schemaParams)
                if (value == null) value = params.default
                if (value == null) value = params.default
                convertType(value, params.dataType)
            }

            // 2. static_func：输出 default 作为静态值，类型转换
            collectFunc == CollectFunc.STATIC.value ->
                convertType(params.default ?: "", params.dataType)

            // 3. build_func：通过模板构建，buildRule 中每个 BodyParams 递归 collectValue 收集子变量
            collectFunc == CollectFunc.BUILD.value -> {
                val template = params.buildTemplate
                val buildRule = params.buildRule
                if (template != null && buildRule != null) {
                    // Sub-rules with blank keys are skipped. Sub-rules whose collected value is
                    // null are left out of the map. If two sub-rules share a key, toMap keeps the
                    // later one.
                    val subMap = buildRule
                        .filter { !it.key.isNullOrBlank() }
                        .mapNotNull { r -> collectValue(sourceBtmPageCode, schemaParams, r)?.let { r.key!! to it } }
                        .toMap()
                    TemplateBuilder2.build(template, subMap)
                } else null
            }

            // 4. page_source_info：入参存在 btm_page_code 则从指定来源读取，否则从通用数据读取，转 json 返回
            collectFunc == CollectFunc.PAGE_SOURCE_INFO.value -> {
                try {
                    if (sourceBtmPageCode.isNullOrEmpty()) {
                        PageSourceHelper.getSourceInfo()?.toJson()
                    } else {
                        BtmPageCodeResolver.resolveBtmChannel(sourceBtmPageCode)
                            ?.let { key ->
                                PageSourceHelper.getSourceInfoFrom(PageSource(key, null))?.toJson()
                            }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    e.report()
                    null
                }
            }

            // SPLIT：对 query_key 对应字符串做 splitSymbol 分割，返回 List
            collectFunc == CollectFunc.SPLIT.value -> {
                // A schema value that is not a String falls back to the default. For example,
                // "a,b" with the symbol "," gives the list [a, b].
                val raw = SafeMapGet.getOrNull(params.queryKey, schemaParams) as? String
                    ?: params.default as? String
                val delim = params.splitSymbol
                if (delim != null && raw != null) raw.split(delim) else null
            }

            else -> null
        }
        return result
    }

    fun collectValues(
        sourceBtmPageCode: String?,
        bodyParams: List<BodyParams>?,
        schemaParams: Map<String, Any?>?,
        nativePrefetch: Boolean
    ): Map<String, Any> {
        // A null rule list gives an empty, mutable LinkedHashMap.
        if (bodyParams == null) return LinkedHashMap()
        return bodyParams
            .filter { !it.key.isNullOrBlank() }
            .let { filtered ->
                filtered.mapNotNull { params ->
                    val rawValue = collectValue(sourceBtmPageCode, schemaParams, params)
                    // The collected value is converted a second time with the same dataType. For
                    // example, a QUERY rule with type INT and schema value "7" becomes 7 in
                    // collectValue and stays 7 here.
                    val converted = convertType(rawValue, params.dataType) ?: return@mapNotNull null
                    (params.key ?: return@mapNotNull null) to converted
                }.toMap().let { map ->
                    if (nativePrefetch) map + ("is_ug_native_prefetch" to "1") else map
                }
            }
    }
}
