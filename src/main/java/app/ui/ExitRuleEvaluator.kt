/*
 * Decides whether an exit rule blocks an outreach. It first finds the latest time any of the given
 * records was seen. If the rule's block window, counted from that time, has not yet expired, it
 * counts behaviors in the rule's window before that time and reports a hit when they match the
 * detected behaviors. Both passes walk the report store with doLoop. The second pass hands
 * ExitBehaviorCollector the hit check and a stop flag, so it can settle the result during the
 * loop. Every result carries the "exit" strategy, and its rule id list is null only when the rule
 * has no id.
 */
package app.ui

import com.ss.android.ugc.aweme.frequency.model.ExitRule
import com.ss.android.ugc.aweme.frequency.model.RuleHitState

class ExitRuleEvaluator(
    override val ruleIds: List<String>,
    @JvmField val rule: ExitRule,
    @JvmField val reportStore: OutreachReportStore,
    override val context: LoggerProvider5?
) : AbstractRuleChecker() {

    override fun getRuleInfo(): OutreachRuleInfo = rule

    override fun evaluate(
        primaryId: String,
        outreachKey: String,
        records: List<*>
    ): RuleHitState {
        // A mutable holder is used because the loop lambda below must update the running maximum.
        val ac = ObjectHolder().apply { element = -1L }
        // Latest time at which one of the given records was seen, -1 when none
        reportStore.doLoop { key: String, time: Long ->
            if (records.contains(key) && time > ac.element) {
                ac.element = time
            }
        }
        val st = ac.element
        val ruleId = rule.ruleId
        var hit = false
        // A rule without an id yields a non-hit with null rule ids, whatever the store holds.
        if (!ruleId.isNullOrEmpty()) {
            // -1 means no matching record was seen, so there is nothing to block and the code
            // falls through to a non-hit that names the rule.
            if (st != -1L) {
                val currentTime = System.currentTimeMillis()
                val blockWindow = rule.blockWindow
                if (blockWindow != null) {
                    val blockMs = blockWindow.valueMs
                    // A zero or negative block window never blocks.
                    if (blockMs > 0L) {
                        // Example: with the last sighting at 1,000 ms and a 600 ms block window,
                        // expiry is at 1,600; at 1,500 the window is still open, at 1,600 it is
                        // not.
                        val blockExpire = st + blockMs
                        if (context?.logger != null) {
                            BlockWindowLogMessage(st, currentTime, blockExpire, this)
                        }
                        if (currentTime < blockExpire) {
                            val window = rule.window
                            if (window != null) {
                                val windowMs = window.valueMs
                                val detectBehaviors = rule.detectBehaviors
                                if (detectBehaviors != null) {
                                    // The behavior window is measured back from the last sighting,
                                    // not from now: st 10,000 with a 3,000 ms window gives a start
                                    // of 7,000.
                                    val windowStart = st - windowMs
                                    val hitRef = BooleanHolder()
                                    // Marks the rule as hit once the counted behaviors match the detected ones
                                    val checkHit = { counts: Map<String, Int> ->
                                        hitRef.element = matchesBehaviors(counts, detectBehaviors)
                                        hitRef.element
                                    }
                                    context?.logger
                                    val counts = LinkedHashMap<String, Int>()
                                    val behaviorCounts = LinkedHashMap<String, Int>()
                                    val stoppedRef = BooleanHolder()
                                    // The collector receives both count maps, the stop flag and
                                    // checkHit, so it may record a hit before the loop ends.
                                    reportStore.doLoop(
                                        ExitBehaviorCollector(records, windowStart, detectBehaviors, counts,
                                            behaviorCounts, this, stoppedRef, checkHit)
                                    )
                                    // If the collector did not stop, the hit is checked once on
                                    // the full counts; either way hit is then read from hitRef.
                                    if (!stoppedRef.element) {
                                        stoppedRef.element = checkHit(counts)
                                    }
                                    hit = hitRef.element
                                }
                            }
                            if (context?.logger != null) {
                                val hitLogMessage = { hit.toString() }
                            }
                            // Reached only while the block window is open; hit stays false when
                            // the rule has no window or no detected behaviors.
                            return RuleHitState(primaryId, outreachKey, hit, listOf(ruleId), "exit",
                                System.currentTimeMillis())
                        }
                    }
                }
            }
            context?.logger
            // Reached when no record was seen or the block window is missing, non-positive or
            // expired.
            return RuleHitState(primaryId, outreachKey, false, listOf(ruleId), "exit", System.currentTimeMillis())
        }
        return RuleHitState(primaryId, outreachKey, false, null, "exit", System.currentTimeMillis())
    }
}
