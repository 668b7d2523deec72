/*
 * Decides whether a feed component may show by committing its outreach record for the current day
 * to OutreachRecorder and turning the recorder's canShow verdict into a RuleHitState. A hit stops
 * the interceptor chain that runs this checker.
 */
package app.ui

import com.ss.android.ugc.aweme.frequency.model.RuleHitState
import com.ss.android.ugc.aweme.outreach.dispersion.save.OutreachRecordData
import java.util.Date

class DispersionChecker : RuleChecker {

    override fun getName(): String = "dispersionChecker"

    override fun check(context: FrequencyContext): Pair<Boolean, RuleHitState?> {
        // A server time of 0 is treated as unknown, so the device clock supplies the day instead.
        val needServerTime = DispersalRuleChecker.getServerTime().let { serverTime ->
            if (serverTime == 0L) System.currentTimeMillis() else serverTime
        }
        val ruleChecker = OutreachRecorder.commitOutreachTask(
            OutreachRecordData(
                OutreachType.FEED_COMPONENT.typeName,
                context.componentName,
                context.userId,
                context.sessionId,
                DispersalRuleChecker.formatDay(Date(needServerTime)),
                DispersalRuleChecker.visitDate,
                context.extraInfo
            ),
            false,
        )
        val ruleHitState = RuleHitState(
            context.cacheKey.getKey(),
            context.componentName,
            !ruleChecker.canShow(),
            ruleChecker.hitRules?.mapNotNull { it.ruleId },
            "dispersion",
            System.currentTimeMillis()
        )
        // A true first element lets FrequencyCheckStep proceed; it is false only when isHit()
        // returns true.
        return if (ruleHitState.isHit() != true) {
            Pair(true, ruleHitState)
        } else {
            Pair(false, ruleHitState)
        }
    }
}
