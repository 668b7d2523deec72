/*
 * Binds one draft-box row. The draft is built from the task info on the IO dispatcher, its migrate
 * state is looked up on the caller's dispatcher, and the row is bound on the main dispatcher with
 * both values. If no draft is built, nothing is bound, but the trace section still closes.
 */
package app.ui

import com.ss.android.ugc.aweme.services.draft.DraftMigrateState
import com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftBoxNormalItemViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DraftBindCoroutine(
    holder: DraftBoxNormalItemViewHolder,
    info: AsyncTaskInfo,
    isSelected: Boolean,
    isMigrated: Boolean,
    position: Int
) {
    TraceSection.begin("DraftBoxNormalItemViewHolder@feeb.onBind\$3")

    val draftFromInfo = withContext(Dispatchers.IO) {
        holder.draftFromInfo(info)
    }

    // Falls back to WAIT_MIGRATE when the service is absent or reports no state, so binding always
    // gets a non-null state.
    val state = holder.migrateStateService.let { service ->
        var state: DraftMigrateState? = null
        if (service != null) {
            state = service.queryDraftMigrateState(info.creationId)
        }
        if (state == null) state = DraftMigrateState.WAIT_MIGRATE
        state
    }

    // Binding touches views, so it switches to the main dispatcher.
    draftFromInfo?.let { draft ->
        withContext(Dispatchers.Main) {
            holder.draftNormalItemBind(
                isSelected,
                draft,
                info,
                holder,
                state,
                isMigrated,
                position
            )
        }
    }

    TraceSection.end("DraftBoxNormalItemViewHolder@feeb.onBind\$3")
}
