/*
 * Merges the emoji button state with the mix studio task status and maps each pair to a
 * LoadingUiState, which goes into the loading holder through a SwitchingCollector. combine emits
 * only after both flows have emitted once, then re-maps whenever either one emits. execute
 * suspends while collecting, so the closing trace runs only when the combined flow completes.
 */
package app.ui

import Y.SwitchingCollector
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IEmojiBtnAbility
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioEntranceControl
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository
import kotlinx.coroutines.flow.combine

/**
 * Combines the emoji button state with the mix studio task status,
 * derives the loading state and collects it into the loading holder.
 */
class AssembleMixStudioLoadingCollector(
    private val ability: IEmojiBtnAbility,
    private val repository: MixStudioStatusRepository,
    private val control: MixStudioEntranceControl?,
    private val holder: ValueHolder7<LoadingUiState>
) {
    suspend fun execute() {
        TraceLogger.begin("ChatroomInputButtonKt@5cca.assembleMixStudioLoading\$1")
        combine(
            ability.getEmojiState(),
            repository.getTaskStatus()
        ) { emojiState, taskState ->
            if (emojiState == EmojiButtonVisible(EmojiPanelType.IMAGINE_LOADING)) {
                // The first matching branch wins. For example, an InProgressState4 status gives
                // LOADING whether or not the entrance control is visible, while a terminal status
                // with a null or hidden control falls through to the default state.
                when {
                    // control is nullable, so each branch that needs it checks for null before
                    // reading isVisible.
                    taskState == UiStateLoading &&
                        control != null &&
                        control.isVisible ->
                        LoadingUiState(true, LoadingStatus.COMPLETED)

                    taskState is InProgressState4 ->
                        LoadingUiState(true, LoadingStatus.LOADING)

                    isTerminalState(taskState) &&
                        control != null &&
                        control.isVisible ->
                        LoadingUiState(true, LoadingStatus.ERROR)

                    else ->
                        LoadingUiState()
                }
            } else {
                // Any emoji state other than visible IMAGINE_LOADING resets the indicator to the
                // default LoadingUiState.
                LoadingUiState()
            }
        }.collect(SwitchingCollector(holder, 49))
        TraceLogger.end("ChatroomInputButtonKt@5cca.assembleMixStudioLoading\$1")
    }
}
