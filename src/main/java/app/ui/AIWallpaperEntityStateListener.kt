/*
 * Starts the wrapped wallpaper entity once the "aigc" scene reports END; every other scene or
 * state is ignored.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.AIWallpaperEntity

class AIWallpaperEntityStateListener(val entity: AIWallpaperEntity) : SceneListener {
    override fun onSceneChanged(state: AbilityState, scene: String) {
        if (scene == "aigc" && state == AbilityState.END) {
            entity.start()
        }
    }
}
