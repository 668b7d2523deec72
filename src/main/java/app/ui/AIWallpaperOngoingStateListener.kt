/*
 * Logs a match and answers the condition's awaiting callback with true as soon as the "aigc" scene
 * reaches START. With no callback set, only the log entry is written.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.AIWallpaperOngoingCondition

class AIWallpaperOngoingStateListener(val condition: AIWallpaperOngoingCondition) : SceneListener {
    override fun onSceneChanged(state: AbilityState, scene: String) {
        if (scene == "aigc" && state == AbilityState.START) {
            condition.logConditionMatch("observe")
            val callback: AwaitResultCallback? = condition.callback
            if (callback != null) {
                callback.onResult(true)
            }
        }
    }
}
