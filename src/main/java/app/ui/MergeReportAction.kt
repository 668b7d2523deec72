/*
 * Merges privacy events that share a merge key into one report. Each run takes the key's pending
 * map from a per-trigger evicting cache, stamps it with decision metadata and configured fields,
 * and appends the trigger id and graph path. A positive override_timeout stores the map again and
 * schedules a delayed worker message, replacing any earlier task; otherwise the map is sent at
 * once.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.pns.engine.RuleEngineService
import com.bytedance.pumbaa.pipeline.settings.EventPipelineConfig
import com.bytedance.pumbaa.utility.worker.PumbaaWorkerThread
import org.json.JSONArray
import app.lambda.DelayedRemovalRunnable

object MergeReportAction : AbstractPrivacyAction() {

    /**
     * One evicting cache per trigger business, created on demand by getCache under this map's
     * lock.
     */
    val caches = LinkedHashMap<String, EvictingCache2<String, MutableMap<String, ContextValue>>>()
    val delayedTasks = LinkedHashMap<String, DelayedTask3>()

    @JvmStatic
    fun getCache(capacity: Int, key: String): EvictingCache2<String, MutableMap<String, ContextValue>> {
        synchronized(caches) {
            // capacity only matters when the cache is first created; later calls for the same key
            // get the existing cache whatever capacity they pass.
            val c = caches[key]
            if (c == null) {
                val cache = EvictingCache2<String, MutableMap<String, ContextValue>>(capacity)
                cache.setOnRemoveListener(MergeQueueFullHandler())
                caches[key] = cache
                return cache
            }
            return c
        }
    }

    override fun name(): String = "merge_report"

    override fun execute(d: DecisionResult): Boolean {
        val event = d.event
        // The merge_key param names a field path, and the event's value at that path becomes the
        // key; "pns-null" counts as missing, like null.
        val mergeKey = event.query(d.actionConfig.params["merge_key"] as String?)?.value() as String?
        if (mergeKey == null || mergeKey == "pns-null") {
            reason = "value of merge_key is null"
            return false
        }

        val mergeReportConfigs = PipelineConfigHolder.getConfig().mergeReportConfigs
        val maxStorageLimit =
            (mergeReportConfigs[event.triggerBiz()] ?: EventPipelineConfig.LIZIZ).maxStorageLimit
        val cache = getCache(maxStorageLimit, event.triggerBiz())

        // Only a start node may open a new merge; later nodes only extend a key already held in
        // the cache.
        if (d.actionConfig.params["is_start"] != true && !cache.containsKey(mergeKey)) {
            reason = "is not start node, and merge_key not in cache"
            return false
        }

        // Common fields come first, then merge_fields and additional_report_fields; the linked set
        // keeps that order and drops repeats.
        val mergeFields = LinkedHashSet<String>()
        mergeFields.addAll(PipelineConfigHolder.getConfig().commonFields)
        (d.actionConfig.params["merge_fields"] as? JSONArray)?.let {
            for (i in 0 until it.length()) {
                mergeFields.add(it.optString(i))
            }
        }

        (d.actionConfig.params["additional_report_fields"] as? JSONArray)?.let {
            for (i in 0 until it.length()) {
                mergeFields.add(it.optString(i))
            }
        }

        val preferExistingFields: MutableSet<String> = HashSet<String>().apply {
            (d.actionConfig.params["prefer_existing_fields"] as? JSONArray)?.let {
                for (i in 0 until it.length()) {
                    add(it.optString(i))
                }
            }
        }

        // The pending map for the key, or a fresh empty one when none is cached.
        val mergeInfo = cache.pop(mergeKey) ?: LinkedHashMap()

        synchronized(mergeInfo) {
            mergeInfo["trigger_id"] = CallSiteInfo(ValueType6.String, event.triggerId())
            mergeInfo["trigger_biz"] = CallSiteInfo(ValueType6.String, event.triggerBiz())
            mergeInfo["graph_path"] = CallSiteInfo(ValueType6.String, d.graphPath)
            mergeInfo["report_sample"] = CallSiteInfo(ValueType6.Double, d.reportSample)
            mergeInfo["report_category"] = CallSiteInfo(ValueType6.String, d.actionConfig.params["report_category"])
            mergeInfo["strategy_id"] = CallSiteInfo(ValueType6.String, d.strategyId)
            mergeInfo["strategy_version"] = CallSiteInfo(ValueType6.String, "${RuleEngineService.getStrategyVersion()}")
            mergeInfo["const_pool_version"] = CallSiteInfo(ValueType6.String, "${RuleEngineService.getConstPoolVersion()}")
            mergeInfo["merge_queue_max_size"] = CallSiteInfo(ValueType6.Long, maxStorageLimit)

            for (fieldPath in mergeFields) {
                val field = FieldRegistry.queryField(event.triggerBiz(), fieldPath)
                // Engine-scope fields take their value from the action params, not from the event
                // context.
                if (field != null && field.scope == ReportScope.Engine) {
                    mergeInfo[fieldPath] = CallSiteInfo(field.type, d.actionConfig.params[fieldPath])
                    continue
                }

                val invoker = event.contextInfo().query(fieldPath)
                // A field listed in prefer_existing_fields keeps the value from an earlier merge,
                // so with os in that list a second event leaves the first event's os in place;
                // other fields take the newest event's value.
                if (invoker != null && (!preferExistingFields.contains(fieldPath) || !mergeInfo.containsKey(fieldPath))) {
                    mergeInfo[fieldPath] = CallSiteInfo(invoker.type, invoker.value())
                }
            }

            // Trigger ids and graph paths accumulate across merges, so three merged events yield
            // three ids in arrival order.
            if (mergeInfo.containsKey("merge_trigger_ids")) {
                mergeInfo["merge_trigger_ids"]?.let {
                    ((it as CallSiteInfo).value() as MutableCollection<String>).add(event.triggerId())
                }
            } else {
                mergeInfo["merge_trigger_ids"] = CallSiteInfo(ValueType6.StringArray, mutableListOf(event.triggerId()))
            }

            if (mergeInfo.containsKey("graph_paths")) {
                mergeInfo["graph_paths"]?.let {
                    ((it as CallSiteInfo).value() as MutableCollection<String>).add(d.graphPath)
                }
            } else {
                mergeInfo["graph_paths"] = CallSiteInfo(ValueType6.StringArray, mutableListOf(d.graphPath))
            }

            // A missing or non-numeric override_timeout becomes 0, which sends the report
            // immediately.
            val overrideTimeout = (d.actionConfig.params["override_timeout"] as? Number)?.toLong() ?: 0L
            // Invalidate any pending delayed task for this key
            synchronized(delayedTasks) {
                delayedTasks[mergeKey]?.let {
                    it.runnable = null
                    it.delayMillis = -1L
                }
                delayedTasks.remove(mergeKey)
            }

            // With override_timeout 5000, the map is stored again and the task is posted to the
            // worker handler for 5000 ms of uptime later, then recorded so a later event for this
            // key can cancel it.
            if (overrideTimeout > 0) {
                cache.put(mergeKey, mergeInfo)
                val runnable = DelayedRemovalRunnable<MutableMap<String, ContextValue>>(
                    mergeInfo, cache, mergeKey)
                val handler = PumbaaWorkerThread.getHandler()
                val task = DelayedTask3(runnable, overrideTimeout)
                val message = handler.obtainMessage(354084380)
                message.obj = task
                handler.sendMessageAtTime(message, SystemClock.uptimeMillis() + overrideTimeout)
                synchronized(delayedTasks) {
                    delayedTasks[mergeKey] = task
                }
            } else {
                // With no delay requested, the merged map is marked successful and reported now.
                mergeInfo["merge_report_reason"] = CallSiteInfo(ValueType6.String, "success")
                ReportSender2.send(mergeInfo)
            }
        }
        return true
    }
}
