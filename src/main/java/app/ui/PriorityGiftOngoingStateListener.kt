/*
 * Logs a match and answers the condition's awaiting callback with true when the
 * "gift_threshold_link" scene reaches START. No extra flag is checked, and a null callback leaves
 * only the log entry.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.PriorityGiftOngoingCondition

class PriorityGiftOngoingStateListener(val condition: PriorityGiftOngoingCondition) : SceneListener {
    override fun onSceneChanged(state: AbilityState, scene: String) {
        if (scene == "gift_threshold_link" && state == AbilityState.START) {
            condition.logConditionMatch("in onStateChange")
            val callback: AwaitResultCallback? = condition.callback
            if (callback != null) {
                callback.onResult(true)
            }
        }
    }
}
