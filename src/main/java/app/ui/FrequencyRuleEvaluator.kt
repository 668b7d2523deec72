/*
 * Decides whether a frequency rule is hit. For each key, it counts the given records that the
 * report store has seen since the start of the rule's window, measured back from now, and asks
 * reachesLimit whether those counts reach the limit. A rule without an id gives a non-hit with
 * null rule ids. A rule without a window gives a non-hit that still names its id.
 */
package app.ui

import com.ss.android.ugc.aweme.frequency.model.FrequencyRule
import com.ss.android.ugc.aweme.frequency.model.RuleHitState

class FrequencyRuleEvaluator(
    override val ruleIds: List<String>,
    @JvmField val rule: FrequencyRule,
    @JvmField val reportStore: OutreachReportStore,
    override val context: LoggerProvider5?
) : AbstractRuleChecker() {

    override fun getRuleInfo(): OutreachRuleInfo = rule

    override fun evaluate(
        primaryId: String,
        outreachKey: String,
        records: List<*>
    ): RuleHitState {
        val ruleId = rule.ruleId
        var hit = false
        if (!ruleId.isNullOrEmpty()) {
            val currentTime = System.currentTimeMillis()
            val window = rule.window
            if (window != null) {
                // Example: at 100,000 ms with a 60,000 ms window, records at 40,000 or later are
                // counted, the boundary included.
                val windowStart = currentTime - window.valueMs
                val hitRef = BooleanHolder()
                // Marks the rule as hit once the counted records reach its limit
                val checkHit = { counts: Map<String, Int> ->
                    hitRef.element = reachesLimit(counts)
                    hitRef.element
                }
                val counts = LinkedHashMap<String, Int>()
                // Counts the given records seen since the start of the window
                reportStore.doLoop { key: String, time: Long ->
                    if (time >= windowStart && records.contains(key)) {
                        // Keys are counted separately, so each record key has its own tally.
                        counts[key] = (counts[key] ?: 0) + 1
                    }
                }
                checkHit(counts)
                hit = hitRef.element
            }
            return RuleHitState(primaryId, outreachKey, hit, listOf(ruleId), "frequency",
                System.currentTimeMillis())
        }
        return RuleHitState(primaryId, outreachKey, false, null, "frequency", System.currentTimeMillis())
    }
}
