/*
 * Keeps report stores keyed by type, scene and key, and routes each report item to every store
 * that matches it. Stores are created through getOrCreateStore while rules are built, and
 * mergeRule chains checkers per key. recordReportItem then feeds those same stores.
 */
package app.ui

import com.ss.android.ugc.aweme.report.OutreachFlowReportItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS172S1100000_30

internal class OutreachFrequencyManager {
    fun recordReportItem(reportLabel: String, item: OutreachFlowReportItem) {
        val outreachType = item.outreachInfo?.outreachType
        val scene = item.triggerScene
        val key = item.outreachInfo?.outreachKey
        // An item missing its type, scene or key is dropped.
        if (!StringParser.isNotEmpty(outreachType) ||
            !StringParser.isNotEmpty(scene) ||
            !StringParser.isNotEmpty(key)) {
            return
        }

        // A store matches when its type and scene equal the item's and its keys include the
        // outreach key, so one item can reach several stores.
        val matchedStores = ListUtils17.copyList(ArrayList(reportStores.values))
            .filter { it.outreachType() == outreachType }
            .filter { it.scene == scene }
            .filter { it.keys().contains(key) }

        for (store in ListUtils17.copyList(matchedStores)) {
            if (loggerProvider?.logger != null) {
                AwS172S1100000_30(reportLabel, store, 6)
            }
            store.saveReportItem(reportLabel, item)
        }
    }

    // outreach type -> scene -> key -> merged rule checker
    internal var ruleCache: Map<String, Map<String, Map<String, RuleHitStateProvider>>> = LinkedHashMap()

    internal val reportStores = LinkedHashMap<String, OutreachReportStore>()

    fun getOrCreateStore(outreachType: String, scene: String, key: String, actions: List<String>): OutreachReportStore {
        // For example, type push, scene feed and key r1 give "push-feed-r1". An existing store
        // keeps its first actions list.
        val compositeKey = "$outreachType-$scene-$key"
        return reportStores.getOrPut(compositeKey) {
            RecordItemStack(compositeKey, key, actions, outreachType, scene)
        }
    }

    var loggerProvider: OutreachLoggerProvider? = null

    companion object {
        // Chains the rule's checker (shared per rule id) onto whatever is already bound to the key.
        fun mergeRule(
            key: String,
            ruleInfo: OutreachRuleInfo,
            actions: List<String>,
            container: MutableMap<String, RuleHitStateProvider>,
            ruleCache: MutableMap<String, RuleHitStateProvider>,
            factory: Function1<List<String>, RuleHitStateProvider>
        ) {
            // Rules without an id are skipped. The factory runs only the first time an id is seen,
            // so later keys reuse that checker built with the first call's actions.
            val ruleId = ruleInfo.ruleId ?: return
            val existing = container[key]
            val cached = ruleCache.getOrPut(ruleId) { factory(actions) }
            container[key] = MergedRuleHitChecker(existing, cached)
        }
    }
}
