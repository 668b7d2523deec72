/*
 * Saves the given creative info as a draft under the AI theater source, and only when a draft
 * service is available.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aikit.api.camera.ability.DraftService
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

suspend fun aiTheaterDraftSavedCoroutine(info: CreativeInfo) {
    // Failures while saving the draft are swallowed.
    runCatching {
        // With no draft service, the block returns early and nothing is saved.
        val draftService: DraftService = DraftServiceProvider.getDraftService() ?: return@runCatching
        draftService.saveDraft(DraftSaveRequest(Source.AI_THEATER, info))
    }
}
