/*
 * Checks one report item against an exit rule's keys, time threshold and click behaviors. It
 * updates the shared totalCounts and continueCounts and stores the callback's verdict on
 * continueCounts in holder.
 */
package app.ui

import com.ss.android.ugc.aweme.frequency.model.DetectBehavior
import com.ss.android.ugc.aweme.report.OutreachFlowReportItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS249S0300000_3

class ReportItemFilter(
    val keys: List<String>,
    val threshold: Long,
    val behaviors: List<DetectBehavior>,
    val totalCounts: MutableMap<String, Int>,
    val continueCounts: MutableMap<String, Int>,
    val evaluator: ExitRuleEvaluator,
    val holder: BooleanHolder,
    val callback: Function1<Map<String, Int>, Boolean>
) : Function1<OutreachFlowReportItem, Boolean> {
    override fun invoke(item: OutreachFlowReportItem): Boolean {
        // Items for other keys return true and leave the counts untouched.
        if (!ListUtils17.contains(keys, item.outreachInfo?.outreachKey)) {
            return true
        }
        val showTime =
            ReportTimeParser.parseReportTime(item.showReportInfo)
        // Items shown at or before threshold return false with counts unchanged.
        if (showTime <= threshold) {
            return false
        }

        // Only the first matching behavior counts. An item with no match clears continueCounts,
        // while totalCounts persist.
        val behavior = behaviors.firstOrNull { it.detect(item.clickReportInfo) }
        if (behavior != null) {
            if (behavior.mode == "total") {
                CountMapUtil.increment(totalCounts, behavior.type, 1, TotalModeKey.key)
            } else if (behavior.mode == "continue") {
                CountMapUtil.increment(continueCounts, behavior.type, 1, ContinueModeKey.key)
            }
        } else {
            continueCounts.clear()
        }

        if (evaluator.loggerProvider?.logger != null) {
            AwS249S0300000_3(evaluator, totalCounts, continueCounts, 14)
        }
        // The return value is the inverse of this verdict.
        holder.element = callback(continueCounts)

        return !holder.element
    }
}
