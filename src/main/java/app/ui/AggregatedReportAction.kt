/*
 * Merges privacy events that share an aggregation key into one parameter map and reports it either
 * at once or after a delay. execute reads the key from the event and takes any pending map out of
 * the per-trigger-biz cache returned by getAggregateCache. It merges metadata, configured fields
 * and the trigger id into that map, then either sends it or puts it back and schedules a delayed
 * send. caches and timeoutTasks are shared across calls: a later event for the same key takes over
 * the stored map and replaces the recorded task, so the delay restarts with each event.
 */
package app.ui

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import java.util.Collections
import com.bytedance.pns.engine.RuleEngineService
import com.bytedance.pumbaa.pipeline.settings.EventPipelineConfig
import com.bytedance.pumbaa.utility.worker.PumbaaWorkerThread
import org.json.JSONArray

object AggregatedReportAction : AbstractPrivacyAction() {

    override fun name() = "aggregated_report"

    /**
     * One cache per trigger biz, created lazily; each cache maps an aggregation key to the map
     * being built. Access in this object goes through getAggregateCache, which locks this map.
     */
    val caches =
        mutableMapOf<String, EvictingCache<String, MutableMap<String, ParamValue>>>()

    /**
     * Latest delayed task per aggregation key, keyed by the key alone and shared by all caches.
     */
    val timeoutTasks: MutableMap<String, DelayedTask> = Collections.synchronizedMap(mutableMapOf())

    /**
     * A cache's capacity is read from config only when the cache is first created, so later config
     * changes do not resize an existing cache.
     */
    fun getAggregateCache(key: String): EvictingCache<String, MutableMap<String, ParamValue>> {
        synchronized(caches) {
            return if (caches.containsKey(key)) {
                caches[key]!!
            } else {
                val config = PipelineConfigHolder.getConfig()
                val aggregateConfig =
                    config.aggregatedReportConfigs[key] ?: EventPipelineConfig.DEFAULT_AGGREGATED_REPORT_CONFIG
                EvictingCache<String, MutableMap<String, ParamValue>>(aggregateConfig.maxStorageLimit).apply {
                    setOnRemoveListener(ExceedCapacityHandler())
                }.also { caches[key] = it }
            }
        }
    }

    override fun execute(decisionResult: DecisionResult): Boolean {
        // Destructuring follows DecisionResult's component order; the skipped component is
        // strategyID.
        val (actionConfig, _, sampleRate, graphPath, event) = decisionResult
        // aggregated_key names a field queried on the event; a missing value, a non-string value
        // or the "pns-null" marker fails the action.
        val aggregateKey =
            event.query(actionConfig.params["aggregated_key"] as String?)?.value() as String?
        if (aggregateKey == null || aggregateKey == "pns-null") {
            errorMessage = "value of aggregated_key is null"
            return false
        }

        val cache = getAggregateCache(event.triggerBiz())

        // Field names from three sources collapse into one set, so a name listed twice is filled
        // once.
        val neededFields = mutableSetOf<String>().apply {
            addAll(PipelineConfigHolder.getConfig().commonFields)
            (actionConfig.params["aggregated_fields"] as? JSONArray)?.let {
                for (i in 0 until it.length()) {
                    add(it.optString(i))
                }
            }
            (actionConfig.params["additional_report_fields"] as? JSONArray)?.let {
                for (i in 0 until it.length()) {
                    add(it.optString(i))
                }
            }
        }

        // For these fields a value already in the aggregated map wins over a value from a later
        // event.
        val preferredFields =
            (actionConfig.params["prefer_existing_fields"] as? JSONArray)?.let {
                val fields = mutableSetOf<String>()
                for (i in 0 until it.length()) {
                    fields.add(it.optString(i))
                }
                fields
            } ?: emptySet()

        // pop takes the map out of the cache while it is updated; a new map is used when the key
        // has nothing pending.
        val paramMap = cache.pop(aggregateKey) ?: mutableMapOf()

        synchronized(paramMap) {
            // These entries are overwritten on every event, so they describe the latest event.
            paramMap["trigger_id"] = BasicParamValue(DataType.String, event.triggerId())
            paramMap["trigger_biz"] = BasicParamValue(DataType.String, event.triggerBiz())
            paramMap["graph_path"] = BasicParamValue(DataType.String, graphPath)
            paramMap["report_sample"] = BasicParamValue(DataType.Double, sampleRate)
            paramMap["report_category"] = BasicParamValue(DataType.String, actionConfig.params["report_category"])
            paramMap["strategy_id"] = BasicParamValue(DataType.String, decisionResult.strategyID)
            paramMap["strategy_version"] = BasicParamValue(
                DataType.String,
                RuleEngineService.getStrategyVersion().toString()
            )
            paramMap["const_pool_version"] = BasicParamValue(
                DataType.String,
                RuleEngineService.getConstPoolVersion().toString()
            )

            // Engine-scoped fields take their value from the action params. Others come from the
            // event context, and a null value leaves any earlier value in place. Example: with x
            // preferred, events carrying x=1 then x=2 keep 1; without the preference the map ends
            // with 2.
            neededFields.forEach { fieldName ->
                val fieldDefinition = FieldRegistry.find(event.triggerBiz(), fieldName)
                if (fieldDefinition?.scope == ReportScope.Engine) {
                    paramMap[fieldName] =
                        BasicParamValue(fieldDefinition.paramType, actionConfig.params[fieldName])
                } else {
                    val fieldValue = event.contextInfo().query(fieldName)
                    if (fieldValue != null) {
                        if (preferredFields.contains(fieldName) &&
                            paramMap.containsKey(fieldName)
                        ) {
                            // do nothing.
                        } else {
                            paramMap[fieldName] = BasicParamValue(fieldValue.type, fieldValue.value())
                        }
                    }
                }
            }
            // Collects every merged trigger id in arrival order, e.g. events A, B, C give [A, B,
            // C].
            if (paramMap.containsKey("aggregated_trigger_ids")) {
                (paramMap["aggregated_trigger_ids"] as BasicParamValue?)?.let {
                    @Suppress("UNCHECKED_CAST")
                    (it.value() as MutableList<String>).add(event.triggerId())
                }
            } else {
                paramMap["aggregated_trigger_ids"] =
                    BasicParamValue(DataType.StringArray, mutableListOf(event.triggerId()))
            }
            // Milliseconds, since it is added to uptimeMillis below; a missing or non-numeric
            // value gives 0 and an immediate send.
            val timeout = (actionConfig.params["override_timeout"] as? Number)?.toLong() ?: 0L
            // The previous task for this key has its runnable and scheduled time cleared and is
            // dropped from tracking before any new one is recorded.
            timeoutTasks[aggregateKey]?.let {
                it.task = null
                it.scheduledTime = -1
            }
            timeoutTasks.remove(aggregateKey)
            // Example: with a timeout of 5000, events at 0 and 3000 leave a send scheduled for
            // 8000 tracked for this key.
            if (timeout > 0) {
                cache.put(aggregateKey, paramMap)
                // Reports the aggregated parameters once the timeout expires
                val expireRunnable = Runnable {
                    // Sends only if the entry is still cached, so nothing is sent when it was
                    // evicted or already taken by a newer event.
                    if (cache.pop(aggregateKey) != null) {
                        ReportSender.send(paramMap)
                    }
                }
                val handler: Handler = PumbaaWorkerThread.getHandler()
                val task = DelayedTask(expireRunnable, timeout)
                val message: Message = handler.obtainMessage(354084380)
                message.obj = task
                handler.sendMessageAtTime(message, SystemClock.uptimeMillis() + timeout)
                timeoutTasks[aggregateKey] = task
            } else {
                // Without a timeout the map is not put back, so the next event for this key starts
                // a new aggregation.
                ReportSender.send(paramMap)
            }
        }

        // Success is returned whether the report was sent now or only scheduled.
        return true
    }
}
