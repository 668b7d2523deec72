/*
 * Reads global-prop rules from LSPassThroughGlobalPropsSettings and indexes them into a nested map
 * keyed by path, then channel, then bundle, where empty or null keys become "*". Within one
 * bundle, rules with an equal query share a single GlobalPropsQueryRule whose prop list grows. The
 * index is built in a local map and assigned to propsByPath in one step, and then the parse
 * duration is reported. Any exception is reported as a settings error instead.
 */
package app.ui

import com.ss.android.ugc.aweme.localservice.passthrough.settings.rules.LSPassThroughGlobalPropsSettings

internal object GlobalPropsSettingsParser {
    private var propsByPath: MutableMap<String, MutableMap<String, MutableMap<String, MutableList<GlobalPropsQueryRule>>>> =
        linkedMapOf()
    @Volatile
    private var parsing = false

    /**
     * Returns the path followed by the "*" fallback, or only "*" for null, empty or "/" input; for
     * example, "/a" gives ["/a", "*"].
     */
    fun splitPathKeys(path: String?): List<String> {
        return if (path.isNullOrEmpty() || path == "/") listOf("*") else listOf(
            path,
            "*"
        )
    }

    fun SettingsParserByPropRule() {
        val settings = LSPassThroughGlobalPropsSettings
        if (!settings.enable()) return
        try {
            parsing = true
            val startMs = System.currentTimeMillis()
            val rules = settings.rules
            val map =
                mutableMapOf<String, MutableMap<String, MutableMap<String, MutableList<GlobalPropsQueryRule>>>>()
            rules?.forEach { rule ->
                val pathKey = rule.path.takeUnless { it.isNullOrEmpty() } ?: "*"
                val channelKey = rule.channel.takeUnless { it.isNullOrEmpty() } ?: "*"
                val bundleKey = rule.bundle.takeUnless { it.isNullOrEmpty() } ?: "*"
                val pathMap = map.getOrPut(pathKey) { linkedMapOf() }
                val channelMap = pathMap.getOrPut(channelKey) { linkedMapOf() }
                val queryRules = channelMap.getOrPut(bundleKey) { mutableListOf() }
                // Works on a copy of the list, and the copy is written back under bundleKey below.
                val newQueryRules = ArrayList(queryRules)
                // 查找是否存在相同query的规则
                val existingQueryRule =
                    newQueryRules.find { it.query == rule.query }
                // 创建Prop对象
                val propItem = GlobalProp(rule.dataBtm, rule.params)
                // Matching uses Map equality, so queries with the same entries merge regardless of
                // order, and a null query matches only another null query.
                if (existingQueryRule != null) {
                    // 存在相同query的规则，追加到该规则
                    existingQueryRule.rules.add(propItem)
                } else {
                    // 不存在相同query，添加新的query规则
                    newQueryRules.add(
                        GlobalPropsQueryRule(
                            query = rule.query,
                            rules = mutableListOf(propItem)
                        )
                    )
                }
                // 重新添加回去
                channelMap[bundleKey] = newQueryRules
                pathMap[channelKey] = channelMap
                map[pathKey] = pathMap
            }
            // If an exception is thrown in the loop, this assignment is skipped and the previous
            // index stays in place.
            propsByPath = map
            val latencyMs = System.currentTimeMillis() - startMs
            PassThroughErrorReporter.reportDuration(
                -1,
                latencyMs,
                "parse_global_props_settings",
                null,
                null,
            )
        } catch (e: Exception) {
            PassThroughErrorReporter.reportError(
                ErrorCodeType.PT_SETTINGS_ERROR,
                e,
            )
        }
    }
}
