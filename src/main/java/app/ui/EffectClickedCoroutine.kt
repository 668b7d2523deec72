/*
 * Emits the stored click info into the view model's effectDetailFlow.
 */
package app.ui

class EffectClickedCoroutine(private val viewModel: StickerPanelViewModel, private val effectClickMobInfo: EffectClickMobInfo) {
    suspend fun run() {
        viewModel.effectDetailFlow.emit(effectClickMobInfo)
    }
}
