/*
 * Derives the quick DM emoji button state from the recording, panel-event and panel-type flows and
 * writes it into a shared MutableStateFlow, recomputing whenever any of the three emits.
 */
package app.ui

import com.ss.android.ugc.aweme.im.quickchat.ui.assem.QuickDMEmojiAbility
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class QuickDMEmojiStateCollector(
    private val ability: QuickDMEmojiAbility,
    private val emojiBtnState: MutableStateFlow<EmojiButtonState>,
) {
    suspend fun collect() {
        TraceSection.begin("QuickDMEmojiAbility@6d1f.getEmojiBtnStateFlow\$1")
        combine(
            ability.ownerDependency.recordingStateFlow(),
            ability.inputState.panelEventFlow(),
            ability.emojiCallbacks.panelType,
        ) { isRecording, panelEvent, rawHashtag ->
            emojiBtnState.value = when {
                // Precedence: recording hides the button, an open emoji panel disables it, a
                // non-empty rawHashtag shows the red dot, and otherwise the plain emoji panel
                // shows.
                isRecording -> EmojiButtonState.Hidden
                panelEvent is EmojiPanelEvent -> EmojiButtonState.Disabled
                !rawHashtag.isNullOrEmpty() -> EmojiButtonState.Visible(EmojiPanelType.RED_DOT)
                else -> EmojiButtonState.Visible(EmojiPanelType.EMOJI)
            }
        }.collect()
        TraceSection.end("QuickDMEmojiAbility@6d1f.getEmojiBtnStateFlow\$1")
    }
}
