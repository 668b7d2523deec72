/*
 * Passes the activity, the draft id and a resumed copy of the current offline model, tagged with
 * the server task id, to the entrance repository.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel
import com.ss.android.ugc.gamora.recorder.sticker.aigc.bugfixab.AIGCCloseActivityAfterEditPageLaunched

internal suspend fun AIGCOfflineProcessingViewModel.enterEditFromDraftLaunch(activity: Activity, draftId: String, serverTaskId: String) {
            // With no offline model in state, null is passed instead of a copy.
            aigcEntranceRepository.handleFlowWithOfflineModel(
                activity,
                draftId,
                currentState.offlineModel?.copy(
                    isResume = true,
                    serverTaskId = serverTaskId
                ),
                AIGCCloseActivityAfterEditPageLaunched.isEnabled()
            )
        }
