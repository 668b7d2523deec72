/*
 * Tells its condition whether the noticeboard scene has finished, each time that scene changes.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.NoticeboardFinishedCondition

class NoticeboardFinishedStateListener(
    private val condition: NoticeboardFinishedCondition
) : AbilityStateListener {
    override fun onSceneChanged(
        state: AbilityState,
        mSceneKey: String
    ) {
        if (mSceneKey == "notice_board") {
            // The flag is true only for END, so START or any other state reports false.
            val flag = state == AbilityState.END
            condition.run {
                logConditionMatch(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("in stateListener, ongoing: ").append(flag)))
                // With no callback set, only the log line is produced.
                callback?.onResult(flag)
            }
            Unit
        }
    }
}
