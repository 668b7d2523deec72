package app.ui

import com.ss.android.ugc.aweme.outreach.dispersion.save.OutreachRecordData
import kotlin.jvm.internal.AFwS267S0000000_30

object OutreachStrategyHelper {
    val strategyLruCache = LruCache10<DispersionMonitorKey, TimeWindowState>(5)

    fun findStrategy(item: OutreachRecordData, isPerforming: Boolean): TimeWindowState? {
        if (!OutreachFeatureSwitch.isEnabled()) {
            return null
        } else if (isPerforming) {
            return null
        } else {
            return TimeWindowState().also {
                val awemeId = item.awemeId
                val triggerId = if (!awemeId.isNullOrEmpty()) item.awemeId else item.triggerId
                if (triggerId.isNullOrEmpty()) {
                    return null
                }
                val monitorKey = DispersionMonitorKey(triggerId)
                synchronized(strategyLruCache) {
                    strategyLruCache.putIfAbsent(monitorKey, it)?.let { existing -> return existing }
                }
            }
        }
    }

    fun reportStrategyDetail(params: ParamsBuilder, label: String?, logId: String?) {
        if (!OutreachFeatureSwitch.isEnabled()) {
            return
        } else if (label.isNullOrEmpty()) {
            return
        } else {
            val monitorKey = DispersionMonitorKey(label)
            val strategyState: TimeWindowState
            synchronized(strategyLruCache) {
                val cached = strategyLruCache.get(monitorKey)
                val newState = cached ?: TimeWindowState()
                strategyState = newState
            }

            strategyState.label = logId

            if (OutreachRecordStore.isSynced && !OutreachRecordStore.isRecordLoaded) {
                OutreachRecordStore.isRecordLoaded = true
                strategyState.startTime = 2
            } else {
                val currentRules = strategyState.rules
                if (!currentRules.isNullOrEmpty()) {
                    val elapsedSeconds = (System.currentTimeMillis() - (OutreachRecordStore.recordStartTime.value as Number).toLong()) / 1000

                    var highestTriggerType: StrategyRule? = null
                    var bestPriority = -1
                    for (triggerData in currentRules) {
                        val priority = triggerData.timeWindowDimension?.priority ?: -1
                        if (highestTriggerType == null || bestPriority < priority) {
                            highestTriggerType = triggerData
                            bestPriority = priority
                        }
                    }

                    if (highestTriggerType != null) {
                        val triggerDimension = highestTriggerType.timeWindowDimension
                        val dimensionPriority = triggerDimension?.priority ?: -1
                        if (dimensionPriority != -1) {
                            if (elapsedSeconds < dimensionPriority) {
                                strategyState.startTime = 1
                            } else {
                                strategyState.startTime = 0
                            }
                        }
                    }
                }
            }

            val rules = strategyState.rules
            val fetchStatus = strategyState.fetchStatus
            val detailList: String
            if (rules != null && !rules.isEmpty()) {
                detailList = ListUtils17.joinToString(
                    rules,
                    ",",
                    null,
                    null,
                    AFwS267S0000000_30.`get$arr$`(367),
                    30
                )
            } else {
                detailList = ""
            }
            val hasBackupDrop = if (strategyState.hasBackupDrop) "1" else "0"
            val logIdStr = strategyState.label ?: ""

            val entries = mapOfPairs(
                Pair("outreach_is_cache_invalid", strategyState.startTime.toString()),
                Pair("outreach_fetch_config_status", fetchStatus.toString()),
                Pair("outreach_strategy_detail_list", detailList),
                Pair("outreach_has_backup_drop", hasBackupDrop),
                Pair("outreach_drop_result", strategyState.dayIndex.toString()),
                Pair("outreach_log_id", logIdStr)
            ).entries
            val iterator = entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                params.putString(entry.key, entry.value)
            }
            return
        }
    }
}
