/*
 * Gathers named trace entries for one tag, key and event and emits them as a single log line. log
 * filters each entry against the business's TraceStrategyConfig, raises the session level and
 * stores the entry's JSON text under its name. flush merges the stored entries into one map, sends
 * it through AIKitTraceLogger.log at the highest level seen, then resets the batch.
 * AIKitTraceLogger.getSession returns the same instance while finished is false, so separate
 * callers add to one shared batch.
 */
package app.ui

import com.bytedance.aigc.proto.Level
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class AIKitTraceSession(
    val tag: String,
    val key: AiKitTraceKey,
    val event: AIKitTraceEvent
) {
    /**
     * Once this is true, both flush and log return at once.
     */
    var finished: Boolean = false
    val logs = ConcurrentHashMap<String, AggregatedEvent>()
    /**
     * Holds the highest level seen since the last flush and only rises inside log.
     */
    var currentLevel: Level = Level.DEBUG
    /**
     * Caches the block-list outcome and is cleared by flush, so each batch reads the config again.
     */
    @Volatile
    var cachedAllowed: Boolean? = null

    /**
     * 构建聚合 Map 并输出一行日志
     */
    fun flush() {
        if (finished) return
        if (logs.isEmpty()) return
        val aggregated = mutableMapOf<String, Any>()
        logs.forEach { (k, v) ->
            aggregated[k] = v.data
        }
        AIKitTraceLogger.log(
            level = currentLevel,
            tag = tag,
            key = key,
            event = event
        ) {
            aggregated.forEach { (k, v) ->
                this[k] = v
            }
        }
        // Resetting these starts the next batch empty, at DEBUG, with the filter evaluated again.
        logs.clear()
        currentLevel = Level.DEBUG
        cachedAllowed = null
    }

    /**
     * Falls back to DEFAULT when no config is registered under the business name.
     */
    fun traceConfig(): TraceStrategyConfig =
        SessionManager.configs[key.business.name]?.traceConfig ?: TraceStrategyConfig.DEFAULT

    /**
     * 更新聚合 Map
     */
    fun log(
        name: String,
        block: MutableMap<String, Any>.() -> Unit,
        level: Level
    ) {
        if (finished) return
        // 0. 配置策略过滤
        if (!traceConfig().forceTrace) {
            val cfg = traceConfig()
            // Unless tracing is forced, an entry is dropped when tracing is off or its level value
            // is below minLevel.
            if (!cfg.forceTrace && (!cfg.traceEnable || level.value < cfg.minLevel)) return
            val allowed = cachedAllowed ?: run {
                val current = traceConfig()
                val result = if (current.forceTrace) {
                    true // 强制上报
                } else if (current.traceEnable) {
                    val eventName = AiKitTraceFormatter.format(event)
                    val eventBlocked = eventName in current.eventBlockList
                    val businessBlocked = key.business.name in current.businessBlockList
                    !eventBlocked && !businessBlocked
                } else {
                    false
                }
                cachedAllowed = result
                result
            }
            if (!allowed) return
        }

        // 1. 更新 session level如果当前日志等级高，则提升 currentLevel
        currentLevel = when {
            // For example, WARN followed by INFO leaves WARN, and ERROR always wins.
            level == Level.ERROR -> Level.ERROR
            level == Level.WARN && currentLevel != Level.ERROR -> Level.WARN
            level == Level.INFO && currentLevel != Level.ERROR && currentLevel != Level.WARN -> Level.INFO
            else -> currentLevel
        }

        // 2. 更新 logs
        val map = mutableMapOf<String, Any>()
        map.block()

        // 确保是标准 JSON 字符串
        val dataString = try {
            TraceJsonFormatter.format(JSONObject(map))
        } catch (e: Exception) {
            map.toString()
        }

        // A later entry with the same name replaces the earlier one.
        logs[name] = AggregatedEvent(level, dataString)
    }
}
