/*
 * Emits an event whose callback, run by the UI with an Activity, starts the draft edit launch in
 * viewModelScope.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel
import kotlinx.coroutines.launch

internal suspend fun AIGCOfflineProcessingViewModel.enterEditFromDraft(draftKey: String) {
        // Without a task id, no event is sent.
        val aigcServerTaskId = currentState.taskId ?: return
        eventChannel.send(NavigateToEditFromDraft { activity ->
            viewModelScope.launch {
                enterEditFromDraftLaunch(activity, draftKey, aigcServerTaskId)
            }
        })
    }
