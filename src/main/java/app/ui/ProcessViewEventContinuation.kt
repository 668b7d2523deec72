/*
 * Handles a view navigation event through handleAction, then writes a debug log line naming the
 * event.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel

internal suspend fun AIGCOfflineProcessingViewModel.processViewEvent(event: BaseEditNavigationEvent) {
        handleAction(event)
        AIGCLog.d(AigcLogTags.tag, "AIGCOfflineProcessingViewModel", "processViewEvent: $event")
    }
