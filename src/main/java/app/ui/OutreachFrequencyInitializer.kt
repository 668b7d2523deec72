/*
 * Builds the outreach flow report cache. When the protocol is present, it fills the manager held
 * in params with per-type, per-scene rule checkers. It then collects local-storage limits from the
 * ability config. Finally it wraps the window context, that manager, the logging context and the
 * limits into the cache. The manager is changed in place, so its loggerProvider and ruleCache are
 * set before the cache captures it, and a process chain runs on a default record once the cache
 * exists.
 */
package app.ui

import java.util.Collections
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS241S0300000_30
import kotlin.jvm.internal.AwS537S0100000_10

internal class OutreachFrequencyInitializer(
    val params: OutreachFrequencyImpl2
) : Function0<OutreachFlowReportCache> {
    override fun invoke(): OutreachFlowReportCache {
        val outreachConfig = params.protocol
        (params.contextHolder.value as OutreachContext).logger.let {
            AwS537S0100000_10(params, 1996)
        }

        // Without a protocol no checkers are rebuilt and the manager keeps its current ruleCache;
        // missing frequencyConfigs give an empty map. The storage limits below are built in either
        // case.
        if (outreachConfig != null) {
            val manager = params.ruleCache
            // Assigned before any store or checker below is created from this manager.
            manager.loggerProvider = params.contextHolder.value as OutreachContext
            // Builds, per outreach type and scene, the rule checkers bound to each key.
            manager.ruleCache = outreachConfig.frequencyConfigs
                ?.let { ListUtils17.filterNotNull(it) }
                ?.associateBy { it.outreachType ?: "" }
                ?.filter { (type, _) ->
                    OutreachConfigHelper.findCustomConfig(type)?.abilities?.clientFrequencyControl?.enable == true
                }
                ?.mapValues { (_, frequencyConfig) ->
                    val type = frequencyConfig.outreachType ?: ""
                    // Each type reaching here has client frequency control enabled and one config:
                    // a later config with the same type replaces an earlier one, and a null type
                    // is keyed as "". The two indexes are inverse. For example, a bind with keys
                    // [k1, k2] and ruleIds [r1] gives k1 -> [r1], k2 -> [r1] and r1 -> [k1, k2].
                    // Entries from several binds are appended, so repeats stay.
                    val keyToAction = LinkedHashMap<String, MutableList<String>>()
                    val actionToKey = LinkedHashMap<String, MutableList<String>>()
                    frequencyConfig.bindConfigs?.forEach { bindConfig ->
                        val actions = bindConfig.ruleIds.orEmpty()
                        val keys = bindConfig.keys.orEmpty()
                        keys.forEach { key ->
                            keyToAction.getOrPut(key) { ArrayList() }.addAll(actions)
                        }
                        actions.forEach { action ->
                            actionToKey.getOrPut(action) { ArrayList() }.addAll(keys)
                        }
                    }

                    val mutableKeyToAction =
                        keyToAction.mapValues { (_, value) -> ListUtils17.copyList(value) }
                    val mutableActionToKey =
                        actionToKey.mapValues { (_, value) -> ListUtils17.copyList(value) }

                    val sceneMap = LinkedHashMap<String, Map<String, RuleHitStateProvider>>()
                    frequencyConfig.bindConfigs?.forEach { bindConfig ->
                        bindConfig.scenes?.forEach { scene ->
                            val frequencyRuleMap = frequencyConfig.frequencyRules?.associateBy { it.ruleId ?: "" }
                            val exitRuleMap = frequencyConfig.exitRules?.associateBy { it.ruleId ?: "" }

                            // container ends with one chained checker per key for this scene.
                            // ruleCache makes each rule id yield one checker within the scene,
                            // shared by every key bound to that id.
                            val container = LinkedHashMap<String, RuleHitStateProvider>()
                            val ruleCache = LinkedHashMap<String, RuleHitStateProvider>()
                            for ((key, actionKeys) in mutableKeyToAction) {
                                for (actionKey in actionKeys) {
                                    val actionList: List<String> =
                                        mutableActionToKey[actionKey] ?: emptyList()
                                    // Created even when no rule matches this action; the same
                                    // type, scene and action triple returns the manager's existing
                                    // store.
                                    val hitStateBase = manager.getOrCreateStore(type, scene, actionKey, actionList)
                                    // Action ids are matched against rule ids. A frequency rule
                                    // and an exit rule with the same id are both chained onto the
                                    // key, frequency first.
                                    frequencyRuleMap?.get(actionKey)?.let { rule ->
                                        OutreachFrequencyManager.mergeRule(
                                            key,
                                            rule,
                                            actionList,
                                            container = container,
                                            ruleCache = ruleCache,
                                            factory = AwS241S0300000_30(rule, hitStateBase, manager, 19)
                                        )
                                    }
                                    val actionList2: List<String> =
                                        mutableActionToKey[actionKey] ?: emptyList()
                                    exitRuleMap?.get(actionKey)?.let { rule ->
                                        val exitStore = manager.getOrCreateStore(type, scene, actionKey, actionList2)
                                        OutreachFrequencyManager.mergeRule(
                                            key,
                                            rule,
                                            actionList2,
                                            container = container,
                                            ruleCache = ruleCache,
                                            factory = AwS241S0300000_30(rule, exitStore, manager, 18)
                                        )
                                    }
                                }
                            }
                            // A scene named in several binds keeps only the last bind's container.
                            sceneMap[scene] = container
                        }
                    }
                    sceneMap
                } ?: mapOf()
        }
        val windowContext = params.context

        val abilityConfig = OutreachConfigHelper.configHolder.value
        val configs = abilityConfig?.customConfigs
        // Only types with local storage enabled and a positive maxCount become limits. A missing
        // ability config or config list gives an empty list.
        val inst = if (abilityConfig != null && configs != null) {
            configs
                .filter {
                    val local = it.abilities?.clientLocalStorage
                    local?.enable == true && (local?.maxCount ?: 0) > 0
                }
                .map { config ->
                    OutreachTypeLocalStorageConfig(
                        outreachType = config.outreachType,
                        maxCount = config.abilities?.clientLocalStorage?.let { local ->
                            local.maxCount
                        } ?: 0
                    )
                }
        } else {
            emptyList()
        }
        // This is the manager object filled above, not its map.
        val ruleMap = params.ruleCache
        val outreachContext: OutreachContext = params.contextHolder.value as OutreachContext

        return OutreachFlowReportCache(
            windowContext,
            ruleMap,
            outreachContext,
            inst
        ).apply {
            ProcessChainFactory.create(OutreachRecordData2(), Collections.singletonList(BpeaRegisterHandler)).proceed()
        }
    }
}
