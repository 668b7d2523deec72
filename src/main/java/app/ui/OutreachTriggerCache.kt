/*
 * Holds outreach config parsed from group models, keyed first by outreach type and then by config
 * key, and answers lookups for a single trigger entry. parseOutreachGroups fills a map that the
 * caller supplies. getOutreachTriggerData reads outreachMap only once cacheReady is true, so
 * readers only see the map after the flag is set. Lookups prefer an entry for the specific trigger
 * and fall back to the config's first plain entry.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachGroupModel
import com.ss.android.ugc.aweme.outreach.dispersion.data.OutreachModel

object OutreachTriggerCache {
    /**
     * Null until it is assigned. A null at any level of the lookup path makes
     * getOutreachTriggerData return null.
     */
    var outreachMap: HashMap<OutreachType, HashMap<String, OutreachConfigData>>? = null

    /**
     * Gate checked before outreachMap is read. While it is false, every lookup returns null.
     */
    @Volatile
    var cacheReady: Boolean = false

    /**
     * Resolves the type, then the key, then the trigger. A null or empty triggerId goes straight
     * to configList[0]. A triggerId "t1" with no list, or an empty list, under triggersByTriggerId
     * also falls back to configList[0].
     */
    fun getOutreachTriggerData(key: String?, triggerId: String?, outreachType: OutreachType?): OutreachTriggerData? {
        if (outreachType == null) return null
        if (!cacheReady) return null

        val typeMap = outreachMap ?: return null
        val keyMap = typeMap[outreachType] ?: return null
        val configData = keyMap[key] ?: return null

        if (triggerId.isNullOrEmpty()) {
            if (configData.configList.isEmpty()) return null
            return ListProtector.get(configData.configList, 0)
        }

        val triggerDataList = configData.triggersByTriggerId[triggerId]
        if (!triggerDataList.isNullOrEmpty()) {
            return ListProtector.get(triggerDataList, 0)
        }

        if (configData.configList.isEmpty()) return null
        return ListProtector.get(configData.configList, 0)
    }

    /**
     * Merges the groups into targetMap in place. key is not a config key; it is passed through to
     * addRecord and bindRules for every entry created.
     */
    fun parseOutreachGroups(key: String?, targetMap: HashMap<OutreachType, HashMap<String, OutreachConfigData>>, outreachGroups: List<OutreachGroupModel>?) {
        if (outreachGroups == null) return

        for (group in outreachGroups) {
            val outreachTypeStr = group.outreachType
            val outreachType = OutreachTypeParser.parseOutreachType(outreachTypeStr)
            if (!StringParser.isNotEmpty(outreachTypeStr) || outreachType == null) {
                continue
            }

            // The type's inner map is created before the list check, so a group with no outreach
            // items still leaves an empty entry.
            var configMap = targetMap[outreachType]
            if (configMap == null) {
                configMap = HashMap()
                targetMap[outreachType] = configMap
            }

            val outreachList = group.outreachList
            if (outreachList.isNullOrEmpty()) continue

            for (outreach in outreachList) {
                val configKey = outreach.key
                if (!StringParser.isNotEmpty(configKey)) continue

                var configData = configMap[configKey]
                // On the first sighting of a key, addRecord is called once for each trigger id. An
                // item with a null or empty trigger id list gets a single entry with an empty
                // trigger id in configList instead.
                if (configData == null) {
                    val key2 = outreach.key
                    if (key2 == null || key2.length == 0) continue

                    configData = OutreachConfigData(key2)

                    val triggerIds = outreach.triggerIds
                    if (!triggerIds.isNullOrEmpty()) {
                        for (triggerId in triggerIds) {
                            OutreachRecordAdder.addRecord(outreach, configData, key2, outreachType, triggerId, key)
                        }
                    } else {
                        configData.configList.add(OutreachTriggerData(outreach.key, outreachType, "", outreach.mustShow, outreach.forbidCount).also {
                            DispersionManager.bindRules(key, it)
                        })
                    }
                } else {
                    if (outreach.key != configData.key) {
                        configMap[configKey] = configData
                        continue
                    }

                    val triggerIds = outreach.triggerIds
                    // Only null counts as having no trigger ids here. An empty list adds nothing,
                    // unlike the first-sighting branch, which treats an empty list like null.
                    if (triggerIds == null) {
                        // On a repeated key, while isCommitting is false, element 0 is removed
                        // before the new entry is appended, so the list size stays the same. While
                        // committing, entries only accumulate.
                        if (!OutreachRecorder.isCommitting) {
                            if (configData.configList.isNotEmpty()) {
                                ListProtector.remove(configData.configList, 0)
                            }
                        }
                        configData.configList.add(OutreachTriggerData(outreach.key, outreachType, "", outreach.mustShow, outreach.forbidCount).also {
                            DispersionManager.bindRules(key, it)
                        })
                    } else {
                        for (triggerId in triggerIds) {
                            if (!OutreachRecorder.isCommitting) {
                                val existing = configData.triggersByTriggerId[triggerId]
                                if (!existing.isNullOrEmpty()) {
                                    val existing2 = configData.triggersByTriggerId[triggerId]
                                    if (existing2 != null) {
                                        ListProtector.remove(existing2, 0)
                                    }
                                }
                            }
                            OutreachRecordAdder.addRecord(outreach, configData, outreach.key, outreachType, triggerId, key)
                        }
                    }
                }

                // Stores new config entries. For an existing key, it puts the same object back.
                configMap[configKey] = configData
            }
        }
    }
}
