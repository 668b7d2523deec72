/*
 * Answers the condition's awaiting callback with true when the "aigc" scene reaches END and the
 * condition's wallpaperFinished flag is already set. The match is logged even when no callback is
 * waiting.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.AIWallpaperFinishedCondition

class AIWallpaperFinishedStateListener(val condition: AIWallpaperFinishedCondition) : SceneListener {
    override fun onSceneChanged(state: AbilityState, scene: String) {
        if (scene == "aigc" && state == AbilityState.END && condition.wallpaperFinished) {
            condition.logConditionMatch("observe")
            val callback: AwaitResultCallback? = condition.callback
            if (callback != null) {
                callback.onResult(true)
            }
        }
    }
}
