/*
 * Requests the voice list with the given config in a coroutine. It then converts each voice effect
 * group into items and passes the list of groups to the callback.
 */
package app.ui

import X.TTSPanelUIComponent
import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean
import kotlinx.coroutines.launch

fun TTSPanelUIComponent.onlyFetchLokiVoiceEffectList(
    lokiVoiceEffectConfig: Map<String, String>,
    onGroupsPrepared: (
        List<List<ReadTextEffectBean>>
    ) -> Unit
) {
    launch {
        requestVoiceList(lokiVoiceEffectConfig)
        val voiceGrouped =
            ArrayList<List<ReadTextEffectBean>>()
        // This reads the groups only after `requestVoiceList` has returned. Each group is copied
        // into a new `ArrayList` before conversion, and the groups keep their order.
        voiceEffectGroups.forEach { group ->
            voiceGrouped.add(
                toVoiceItems(
                    ArrayList(group)
                )
            )
        }
        onGroupsPrepared.invoke(voiceGrouped)
    }
}
