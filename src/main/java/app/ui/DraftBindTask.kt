/*
 * Finds the first music-subtype draft whose values match the given strings by LIKE. If its id
 * differs from the holder's current draft, it stores the draft on the holder and loads its cover
 * at the cover view's size. The query runs in the caller's context, while the id check and the
 * cover load run inside withContext on IoDispatcher.dispatcher.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.shortvideo.model.VideoCoverConfig

object DraftBindTask {
    suspend fun run(list: List<String>, holder: DraftEntranceHolder) {
        MethodTracer.begin("DraftEntranceViewHolder@703e.bindData\$1\$1")
        val params = DraftQueryParams(
            true,
            false,
            DraftType.NORMAL,
            DraftFilter(DraftSubType.MUSIC, list, QueryCondition.LIKE),
            false
        )
        // A limit of 1 with firstOrNull gives null when the service is absent or nothing matches,
        // and a null draft skips the cover load.
        val draft =
            holder.draftServiceLazy.value?.queryDraftsInfoWithLimited(params, 1)?.firstOrNull()

        CoroutineLauncher4.withContext(
            IoDispatcher.dispatcher
        ) {
            MethodTracer.begin("DraftEntranceViewHolder@703e.bindData\$1\$1\$1")
            // Comparing ids keeps the same draft from being bound again and its cover reloaded.
            if (draft != null && (draft.draftId() != holder.draft?.draftId())) {
                holder.draft = draft
                BitmapDecoder2.loadCover(
                    draft, VideoCoverConfig(
                        holder.coverView.value.width,
                        holder.coverView.value.height,
                        Bitmap.Config.ARGB_8888
                    ),
                    callback = TheaterCoverCallback(holder)
                )
            }
            MethodTracer.end("DraftEntranceViewHolder@703e.bindData\$1\$1\$1")
        }
        MethodTracer.end("DraftEntranceViewHolder@703e.bindData\$1\$1")
    }
}
