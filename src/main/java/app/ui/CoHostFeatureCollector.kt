package app.ui

import kotlin.jvm.internal.AFwS189S0000000_13
import org.json.JSONObject

object CoHostFeatureCollector {
    var inviteReported = false
    var proposedTwoMatchTimes = 0
    var proposedMultiMatchTimes = 0
    val collector: LazyValue<*> = LazyProvider.lazyNone(AFwS189S0000000_13.`get$arr$`(353))

    fun getCollector(): MessageHandler2 {
        return collector.value as MessageHandler2
    }

    fun onProposeMatch(isTwoMatch: Boolean) {
        Logger26.logInfo("LiveInteractFeatureCollector", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onProposeMatch, isTwoMatch == ").append(isTwoMatch)))
        if (isTwoMatch) {
            proposedTwoMatchTimes++
        } else {
            proposedMultiMatchTimes++
        }
        getCollector().handleMessage("match_invite_during_co_host_result", JSONObject().putOpt("proposed_two_match_times", Integer.valueOf(proposedTwoMatchTimes)).putOpt("proposed_multi_match_times", Integer.valueOf(proposedMultiMatchTimes)), 2, null)
    }

    fun onCoHostInviteSuccessFromInviteList() {
        Logger26.logInfo("LiveInteractFeatureCollector", "onCoHostInviteSuccessFromInviteList")
        if (inviteReported) {
            return
        }
        inviteReported = true
        getCollector().handleMessage("co_host_invite_from_list", JSONObject().putOpt("result", Integer.valueOf(1)), 2, null)
    }
}
