/*
 * Tells its condition whether the noticeboard scene is ongoing, each time that scene changes.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.NoticeboardOngoingCondition

class NoticeboardOngoingStateListener(
    private val condition: NoticeboardOngoingCondition
) : AbilityStateListener {
    override fun onSceneChanged(
        state: AbilityState,
        mSceneKey: String
    ) {
        if (mSceneKey == "notice_board") {
            // Only START gives true; END or any other state reports false.
            val flag = state == AbilityState.START
            condition.run {
                logConditionMatch(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("in stateListener, ongoing: ").append(flag)))
                // With no callback set, only the log line is produced.
                callback?.onResult(flag)
            }
            Unit
        }
    }
}
