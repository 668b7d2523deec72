/*
 * Turns the emoji ability's combined input state into one EmojiButtonState and pushes each result
 * to an ActionBarFlowCollector bound to the same ability. The combine block unpacks its array by
 * position, derives a word count from the typed text and picks the first matching case in a fixed
 * order of precedence. Trace sections bracket both the whole collection and each recomputation.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.button.emojibutton.DefaultEmojiBtnAbilityImpl
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioSettings
import kotlinx.coroutines.flow.combine

class EmojiBtnStateCollector(
    private val impl: DefaultEmojiBtnAbilityImpl,
) {
    suspend fun collect() {
        TraceSection.begin("DefaultEmojiBtnAbilityImpl@2979.<init>\$2")
        combine(
            impl.emojiStateSource,
        ) { array ->
            TraceSection.begin("DefaultEmojiBtnAbilityImpl@2979.<init>\$2\$invokeSuspend\$\$inlined\$combine\$1\$3")
            // Positions are fixed: recording state, panel event, hashtag list, extra input, AI
            // usage, style params and red-dot flag, so reordering the source values would break
            // these casts.
            val isRecording = array[0] as RecordState
            val panelEvent = array[1]
            val rawHashtag = array[2] as List<*>?
            val extraInputData = array[3] as ExtraInputData
            val aiUsage = array[4]
            val mixStyle = array[5] as StyleParams?
            val showRedDot = array[6] as Boolean

            val state = with(impl) {
                // Counts space-separated words: null text gives 0, "hi there" gives 2, and blank
                // text gives 1 because splitting an empty string yields one empty element.
                val stickerCount = extraInputData.inputText?.trim()?.split(" ")?.size ?: 0

                // Order matters: recording hides the button before anything else, an open emoji
                // panel disables it, and only then do the imagine, hashtag, AI and plain emoji
                // cases apply.
                when {
                    isRecording.isActive() -> EmojiButtonState.Hidden
                    panelEvent is EmojiPanelEvent -> EmojiButtonState.Disabled
                    mixStyle != null && stickerCount >= MixStudioSettings.typingIconWordCount() &&
                            mixStudioControl?.canShowFor(sessionInfo) == true &&
                            showRedDot &&
                            mixStyle !is StyleLoader &&
                            mixStyle != UiStateLoading &&
                            !mixStyle.isTerminalState() -> {
                        EmojiButtonState.Visible(EmojiPanelType.IMAGINE_ENTRANCE)
                    }

                    mixStyle != null &&
                            (
                                    mixStyle is StyleLoader ||
                                            (
                                                    (mixStyle == UiStateLoading || mixStyle.isTerminalState())
                                                            && mixStudioControl?.isVisible() == true
                                                    )
                                    ) -> EmojiButtonState.Visible(EmojiPanelType.IMAGINE_LOADING)
                    !rawHashtag.isNullOrEmpty() -> EmojiButtonState.Visible(EmojiPanelType.RED_DOT)
                    aiUsage != null -> EmojiButtonState.Visible(EmojiPanelType.AI_SELF)
                    // 默认 - EMOJI
                    else -> EmojiButtonState.Visible(EmojiPanelType.EMOJI)
                }
            }
            TraceSection.end("DefaultEmojiBtnAbilityImpl@2979.<init>\$2\$invokeSuspend\$\$inlined\$combine\$1\$3")
            return@combine state
        }.collect(ActionBarFlowCollector(impl, 149))
        TraceSection.end("DefaultEmojiBtnAbilityImpl@2979.<init>\$2")
    }
}
