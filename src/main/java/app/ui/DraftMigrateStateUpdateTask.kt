/*
 * Applies one draft's migration state change and publishes it as progress of the migration flow.
 * If migrateState is null, run only opens and closes the trace section. Otherwise, for MIGRATED
 * with a non-empty draftId, it first deletes that draft's migration database file. It then stores
 * the new state through the state service and sets the flow status to Progress, carrying the draft
 * info, the completed and total counts, and the message. Any Throwable from these steps is caught
 * into a Result.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.draft.DraftMigrateState
import com.ss.android.ugc.aweme.services.draft.IDraftMigrateFlowService
import com.ss.android.ugc.aweme.services.draft.IDraftMigrateStateService
import com.ss.android.ugc.aweme.services.draft.model.MigrateDraftStateInfo
import com.ss.android.ugc.aweme.services.draft.model.MigrateTaskStatus

class DraftMigrateStateUpdateTask(
    private val migrateState: DraftMigrateState?,
    private val draftId: String,
    private val updateTime: Long,
    private val errorCode: Int,
    private val completedCount: Int,
    private val totalCount: Int,
    private val message: String
) {
    suspend fun run() {
        TraceLogger.beginSection("DraftFileProviderImpl@ba82.update$1")
        if (migrateState != null) {
            var kotlinResult: Result<Unit>
            try {
                // Deletion happens only for MIGRATED; other states leave the file in place. An
                // empty draftId skips the deletion but still reaches both service updates below.
                if (migrateState == DraftMigrateState.MIGRATED && StringChecks.isNotEmpty(draftId)) {
                    DraftFileUtils.delete(
                        LocalFile(
                            MigrationPaths.getMigrateDbPath(
                                ApplicationProvider.getApplication(),
                                draftId
                            )
                        )
                    )
                }
                (pluggableSpi(IDraftMigrateStateService::class.java) as? IDraftMigrateStateService)?.apply { updateDraftMigrateState(draftId, migrateState) }
                (pluggableSpi(IDraftMigrateFlowService::class.java) as? IDraftMigrateFlowService)?.apply { taskMutableStatus?.value = MigrateTaskStatus.Progress(MigrateDraftStateInfo(draftId, updateTime, migrateState, errorCode), completedCount, totalCount, message) }
                // If the delete or a service call throws, the steps after it are skipped and the
                // failure is kept here instead of propagating.
                kotlinResult = Result.success(Unit)
            } catch (th: Throwable) {
                kotlinResult = Result.failure(th)
            }
        }
        // Reached whether migrateState was null, the updates finished, or a step threw.
        TraceLogger.endSection("DraftFileProviderImpl@ba82.update$1")
    }
}
