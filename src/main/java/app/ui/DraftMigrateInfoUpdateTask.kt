/*
 * Records draft migration info and marks the migration flow as started, inside a trace section.
 * run passes the map to the state service, sets the flow service's mutable task status to Started,
 * then logs the uri, selection and values. Any Throwable from these steps is caught into a Result,
 * so run does not throw from them.
 */
package app.ui

import android.content.ContentValues
import android.net.Uri
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.draft.IDraftMigrateFlowService
import com.ss.android.ugc.aweme.services.draft.IDraftMigrateStateService
import com.ss.android.ugc.aweme.services.draft.model.MigrateTaskStatus

class DraftMigrateInfoUpdateTask(
    private val map: Map<String, String>,
    private val uri: Uri,
    private val selection: String?,
    private val values: ContentValues
) {
    suspend fun run() {
        TraceLogger.beginSection("DraftFileProviderImpl@ba82.update$4")
        var kotlinResult: Result<Unit>
        // Each service is looked up through pluggableSpi and cast with as?, so a missing service
        // skips its step without raising an error.
        try {
            (pluggableSpi(IDraftMigrateStateService::class.java) as? IDraftMigrateStateService)?.apply { updateDraftMigrateInfos(map) }
            (pluggableSpi(IDraftMigrateFlowService::class.java) as? IDraftMigrateFlowService)?.apply { taskMutableStatus?.value = MigrateTaskStatus.Started }
            Logger.d("verify", "update: $uri, selection = $selection, values = $values")
            kotlinResult = Result.success(Unit)
        } catch (th: Throwable) {
            kotlinResult = Result.failure(th)
        }
        // Reached on success and on a caught failure alike, so the section begun above is closed
        // in both cases.
        TraceLogger.endSection("DraftFileProviderImpl@ba82.update$4")
    }
}
