/*
 * Forwards whether the guest showdown scene is ongoing to its playbook condition, logging the
 * value first.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.GuestShowdownOngoingCondition

class GuestShowdownStateListener(
    private val condition: GuestShowdownOngoingCondition
) : AbilityStateListener {
    override fun onSceneChanged(
        state: AbilityState,
        mSceneKey: String
    ) {
        if (mSceneKey == "guest_showdown") {
            // Only START counts as ongoing; any other state reports false.
            val nowState = state == AbilityState.START
            condition.run {
                logConditionMatch(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("status listener, ongoing: ").append(nowState)))
                // With no callback set, only the log line is produced.
                callback?.onResult(nowState)
            }
            Unit
        }
    }
}
