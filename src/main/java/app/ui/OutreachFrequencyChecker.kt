/*
 * Asks the outreach frequency service whether a feed component has reached its limit, sending user
 * id and extra info together as a JSON extra.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.frequency.model.RuleHitState
import com.ss.android.ugc.aweme.outreach.frequency.IOutreachFrequency
import com.ss.android.ugc.aweme.report.OutreachInfo
import com.ss.android.ugc.feed.platform.componentmanager.outreach.FcpComponentOutreachFrequencyExtraInfo

class OutreachFrequencyChecker(val outreachFrequency: IOutreachFrequency?) :
    RuleChecker {

    override fun getName(): String = "frequencyChecker"

    override fun check(context: FrequencyContext): Pair<Boolean, RuleHitState?> {
        val state = outreachFrequency?.checkFrequency(
            context.cacheKey,
            OutreachInfo(OutreachType.FEED_COMPONENT.typeName, context.componentName, null),
            context.sessionId,
            GsonProtectorUtils.toJson(
                GsonProvider.getGson(), FcpComponentOutreachFrequencyExtraInfo(context.userId, context.extraInfo)
            )
        )
        // With no service the state is null, so the result is (true, null): the chain continues
        // and nothing is added to hitHistory.
        return if (state?.isHit() != true) {
            Pair(true, state)
        } else {
            Pair(false, state)
        }
    }
}
