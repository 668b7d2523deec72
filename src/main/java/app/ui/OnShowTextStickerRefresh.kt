/*
 * Starts a coroutine on the component's scope that requests voice clone data.
 */
package app.ui

import X.TTSPanelUIComponent
import kotlinx.coroutines.launch

fun TTSPanelUIComponent.onShowTextStickerRefresh() {
    launch {
        requestVoiceClone()
    }
}
