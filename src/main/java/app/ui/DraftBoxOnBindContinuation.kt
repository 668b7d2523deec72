/*
 * Runs as a suspend block that queries a draft on the IO dispatcher and looks up its migrate
 * state. It then binds both to the view holder on the main dispatcher, all between matching trace
 * markers.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.services.draft.DraftMigrateState
import com.ss.android.ugc.aweme.services.draft.IDraftMigrateStateService
import com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders.DraftBoxTaskItemViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DraftBoxOnBindContinuation(
    val holder: DraftBoxTaskItemViewHolder,
    val details: NewDraftDetails
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val marker = "DraftBoxTaskItemViewHolder@8ae8.onBind\$3"
        TraceLogger.begin(marker)

        val draft: AwemeDraft? = withContext(Dispatchers.IO, DraftQueryBlock(holder, details))

        val viewModelLazy = holder.migrateFlagView
        val viewModel: IDraftMigrateStateService? = viewModelLazy.value
        // Falls back to WAIT_MIGRATE when the migrate service is absent or returns null for this
        // creation id.
        var migrateState = viewModel?.queryDraftMigrateState(details.creationId) ?: DraftMigrateState.WAIT_MIGRATE

        // A draft that was not found skips binding entirely, leaving the holder as it was.
        if (draft != null) {
            withContext(Dispatchers.Main, DraftBindBlock(holder, draft, migrateState, details))
        }

        TraceLogger.end(marker)
    }
}
