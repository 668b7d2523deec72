/*
 * Decides whether the given key names the create tab and stores that flag in the model, logging it
 * first.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.mvvm.CreateTabBottomBtnViewModel

class CreateTabChangedKeyUpdater(private val key: String, private val model: CreateTabBottomBtnViewModel) {
    suspend fun start() {
        val targetCreateTab = key == TabKeyProvider.createTabKey
        val msg = buildString {
            append("updateTabChangedKey(").append(key).append("),")
            append(" currentIsInCreateTab=").append(model.isInCreateTab.value)
            append(", targetIsInCreateTab=").append(targetCreateTab)
        }
        // Logged before the assignment so the message shows the old value next to the new one.
        ToolsLog.log(LogModule.DEFAULT, "CreateTabBottomBtnViewModel", msg)
        model.isInCreateTab.value = targetCreateTab
    }

}
