/*
 * Finds the first effect-subtype draft whose values match the keywords by LIKE. When that draft's
 * id differs from the holder's, it stores the draft and loads its cover at the cover view's size,
 * reporting to KeywordCountCoverCallback. The query runs in the caller's coroutine context, while
 * the checks and the load run inside withContext on IoDispatcher.dispatcher.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.shortvideo.model.VideoCoverConfig

object EffectDraftBindTask {
    suspend fun run(
        keywords: List<String>,
        holder: EffectDraftEntranceHolder
    ) {
        MethodTracer.begin("EffectDraftEntranceViewHolder@7e74.bindData\$1\$1")
        val p = DraftQueryParams(
            currentUser = true,
            inJustQueryCount = false,
            draftQueryType = DraftType.NORMAL,
            subTypeQueryParam = DraftFilter(
                DraftSubType.EFFECT,
                keywords,
                QueryCondition.LIKE
            ),
            checkCanShow = false
        )
        val list =
            holder.draftServiceLazy.value
        // A missing service and an empty result both leave draft null.
        val services = list?.queryDraftsInfoWithLimited(
            p,
            1
        )
        val draft = services?.firstOrNull()

        CoroutineLauncher4.withContext(
            IoDispatcher.dispatcher
        ) {
            MethodTracer.begin("EffectDraftEntranceViewHolder@7e74.bindData\$1\$1\$1")
            // Each early exit ends the inner trace section itself, because return@withContext
            // skips the end call at the bottom of the block.
            if (draft == null) {
                MethodTracer.end("EffectDraftEntranceViewHolder@7e74.bindData\$1\$1\$1")
                return@withContext
            }
            // Returns early for an already bound draft, so repeated binds do not reload its cover.
            if (draft.draftId() == holder.draft?.draftId()) {
                MethodTracer.end("EffectDraftEntranceViewHolder@7e74.bindData\$1\$1\$1")
                return@withContext
            }
            // holder.draft is set before the load starts, so a later run with the same draft
            // returns early even while the cover is still loading.
            holder.draft = draft
            BitmapDecoder2.loadCover(
                draft, VideoCoverConfig(
                    holder.coverView.value.width,
                    holder.coverView.value.height,
                    Bitmap.Config.ARGB_8888
                ),
                callback = KeywordCountCoverCallback(holder)
            )
            MethodTracer.end("EffectDraftEntranceViewHolder@7e74.bindData\$1\$1\$1")
        }
        MethodTracer.end("EffectDraftEntranceViewHolder@7e74.bindData\$1\$1")
    }
}
