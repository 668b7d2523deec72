/*
 * Shows a loading state, then starts three fetches at once on the component's own coroutine scope.
 * It waits for the voice list and voice clone results, and gives the instant clone result at most
 * ten seconds. It then shows the voice effect list on the main thread and hides the loading state.
 */
package app.ui

import X.TTSPanelUIComponent
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

fun TTSPanelUIComponent.fetchVoiceEffectListAction(
    enabled: Boolean,
    textStickerData: TextStickerData,
    callback: () -> Unit
) {
    val viewModelScope: CoroutineScope = this
    viewModelScope.launch {
        showLoadingState()
        // All three `async` calls start before any `await`, so the fetches run at the same time.
        val voiceListResult = async { fetchVoiceListResult() }
        val voiceCloneResult = async { fetchVoiceCloneResult() }
        val instantCloneResult = async { fetchInstantCloneResult() }
        val voiceListResultValue = voiceListResult.await()
        voiceCloneResult.await()
        // Wait at most 10 seconds for the instant clone result.
        withTimeoutOrNull(10000L) {
            // If the timeout passes, this returns null and the list is still shown without the
            // instant clone result.
            instantCloneResult.await()
        }
        withContext(Dispatchers.Main) {
            showVoiceEffectList(voiceListResultValue, enabled, textStickerData, callback)
        }
        hideLoadingState(null)
    }
}
