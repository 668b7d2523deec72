/*
 * Starts a coroutine on the component's scope that loads the text stickers.
 */
package app.ui

import X.TTSPanelUIComponent
import kotlinx.coroutines.launch

fun TTSPanelUIComponent.onShowTextStickerLoad() {
    launch {
        loadTextStickers()
    }
}
