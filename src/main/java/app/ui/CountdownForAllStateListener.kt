/*
 * Forwards whether the count-down-for-all scene is ongoing to its playbook condition, logging the
 * value first.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.CountdownForAllOngoingCondition

class CountdownForAllStateListener(
    private val condition: CountdownForAllOngoingCondition
) : AbilityStateListener {
    override fun onSceneChanged(
        state: AbilityState,
        mSceneKey: String
    ) {
        if (mSceneKey == "count_down_for_all") {
            // Only START counts as ongoing; END or any other state reports false.
            val nowState = state == AbilityState.START
            condition.run {
                logConditionMatch(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ongoing: ").append(nowState)))
                // With no callback set, only the log line is produced.
                callback?.onResult(nowState)
            }
            Unit
        }
    }
}
