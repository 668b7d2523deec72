/*
 * Starts the gift setting entity when the "gift_threshold_link" scene reaches START; other scenes
 * and states are ignored.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.GiftSettingEntity

class GiftSettingStateListener(val entity: GiftSettingEntity) : SceneListener {
    override fun onSceneChanged(state: AbilityState, scene: String) {
        if (scene == "gift_threshold_link" && state == AbilityState.START) {
            entity.start()
        }
    }
}
