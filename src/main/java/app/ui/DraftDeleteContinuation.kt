/*
 * Deletes one draft in a fixed order: the database row under a lock, then notification and caller
 * hooks, then files, then story-service and report callbacks, and finally cache and size
 * bookkeeping. A DraftDeleteResult is built up step by step through copy calls, each adding a
 * timing or outcome, and is returned wrapped in DraftUpdateError. The optional suspend hooks in
 * DraftDeleteParams run between these steps, so run fixes when they happen relative to the
 * database and file deletion.
 */
package app.ui

import android.text.TextUtils
import android.util.Log
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.draft.model.DraftDBDeleteException
import com.ss.android.ugc.aweme.draft.model.DraftDBDeleteResult
import com.ss.android.ugc.aweme.draft.model.DraftDeleteResult
import com.ss.android.ugc.aweme.draft.model.DraftFileDeleteException
import com.ss.android.ugc.aweme.draft.model.DraftFileDeleteResult
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.port.internal.IPublishGuideDraftService
import com.ss.android.ugc.aweme.service.IDraftOfflineMonitorService
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds one deletion request; scene goes only to the delete-scene report, while params.extraInfo
 * supplies the scene strings checked inside run.
 */
class DraftDeleteContinuation(
    private val params: DraftDeleteParams,
    private val scene: String,
) {
    suspend fun run(): DraftUpdateError {
        // Marks the start of the whole call; deleteDuration near the end is measured from here.
        val startTime: Long = System.currentTimeMillis()
        var operationResult: DraftDeleteResult = params.draft.getDeleteResult()
            .copy(
                deleteScene = params.extraInfo.deleteScene,
            )

        // Remove the draft row from the local draft database
        val dbHelper = DraftDBHelper.getInstance()
        val draft: AwemeDraft? = params.draft
        val deleteScene: String = params.extraInfo.deleteScene
        // Locking dbHelper serializes this delete with other code that synchronizes on the same
        // helper; the block's last expression becomes deleteDBResult.
        val deleteDBResult: DraftDBDeleteResult = synchronized(dbHelper) {
            val deleteStartTime = System.currentTimeMillis()
            // Deletes only when the primary key and deleteScene are both non-empty; otherwise
            // nothing is touched and the result carries code -6001.
            if (draft != null && !TextUtils.isEmpty(draft.getDraftPrimaryKey()) && !TextUtils.isEmpty(deleteScene)) {
                var dbResult = DraftDBDeleteResult()
                // Stays -1 when the delete throws, so the log and monitor below then receive -1
                // instead of a row count.
                var deletedCount = -1
                try {
                    dbHelper.database.beginTransaction()
                    // The finally ends the transaction even when delete throws; because
                    // setTransactionSuccessful has not run, it ends uncommitted, and the exception
                    // reaches the outer catch, which records code -6000.
                    try {
                        deletedCount = dbHelper.database.delete(
                            "local_draft",
                            "video_path = ?",
                            arrayOf(draft.getDraftPrimaryKey())
                        )
                        dbHelper.database.setTransactionSuccessful()
                    } finally {
                        dbHelper.database.endTransaction()
                    }
                    dbResult = DraftDBDeleteResult(
                        System.currentTimeMillis() - deleteStartTime,
                        DraftDBDeleteException(0, null)
                    )
                } catch (e: Exception) {
                    dbResult = DraftDBDeleteResult(
                        System.currentTimeMillis() - deleteStartTime,
                        DraftDBDeleteException(-6000, e)
                    )
                    CrashMonitor.getInstance()
                    CommonUtils.handleThrowable(e)
                    DraftFeedbackLogger.log(
                        "DraftFeedbackLog : " + "DraftDBHelper#delete" + " - " + Log.getStackTraceString(e)
                    )
                }
                DraftLogger.d("DraftDBHelper#delete", " result : $deletedCount")
                DraftDeleteMonitor.onDbDeleted(deleteScene, deletedCount, draft)
                dbResult
            } else {
                DraftDBDeleteResult(
                    System.currentTimeMillis() - deleteStartTime,
                    DraftDBDeleteException(-6001, null)
                )
            }
        }
        operationResult = operationResult.copy(
            deleteDBResult = deleteDBResult,
        )
        val deletedDraft = params.draft
        // Notification runs in its own scope on the IO dispatcher and is not awaited, so run
        // continues before listeners are told.
        CoroutineScope(DraftDispatchers.IO).launch {
            DraftDeleteNotifier.notifyDeleted(deletedDraft)
        }
        val dbDeletedAction = params.dbDeletedAction
        if (dbDeletedAction != null) {
            withContext(DraftDispatchers.IO) {
                dbDeletedAction()
            }
        }
        val fileDeleteLatch = params.fileDeleteLatch
        // The latch is awaited in the caller's context, so the file deletion below waits until it
        // returns.
        if (fileDeleteLatch != null) {
            fileDeleteLatch()
        }

        // Hand the file deletion to the offline monitor if present, otherwise delete directly
        val startDeleteFileTime = System.currentTimeMillis()
        val offlineDraftService: IDraftOfflineMonitorService? =
            pluggableSpi(IDraftOfflineMonitorService::class.java)
        // When the offline monitor exists, both cleanups are only registered as its callback and
        // run when it invokes it; the time recorded below then covers only that registration.
        if (offlineDraftService != null) {
            val key: String = params.draft.draftKey()
            offlineDraftService.setCallback {
                DraftFileCleaner.deletePersistentFile(params)
                DraftFileCleaner.deleteCacheFile(params)
            }
        } else {
            DraftFileCleaner.deletePersistentFile(params)
            DraftFileCleaner.deleteCacheFile(params)
        }
        // The file result always records code 0; only the elapsed time varies.
        operationResult = operationResult.copy(
            deleteFileResult = DraftFileDeleteResult(
                System.currentTimeMillis() - startDeleteFileTime,
                DraftFileDeleteException(0, null),
            ),
        )
        val fileDeletedAction = params.fileDeletedAction
        if (fileDeletedAction != null) {
            withContext(DraftDispatchers.IO) {
                fileDeletedAction()
            }
        }
        // An exact match on this scene string reports a publish to the story service; every other
        // scene reports a plain delete.
        if (params.extraInfo.scene == "ShortVideoPublishCallback; Video") {
            ServiceManager.get().getService(IAVServiceProxy::class.java).storyService.onDraftPublish(
                params.draft.draftKey()
            )
        } else {
            ServiceManager.get().getService(IAVServiceProxy::class.java).storyService.onDraftDelete(params.draft.draftKey())
        }
        params.draft.getDeleteResult()
        val draftStatus = params.draft.draftStatus
        // Example: draftStatus 3000 sets both entry flags true, 2000 sets both false, and any
        // other value sets only isEntryFromProfile.
        operationResult = operationResult.copy(
            deleteDuration = System.currentTimeMillis() - startTime,
            isEntryFromProfile = draftStatus != 2000,
            isEntryFromEditorTab = draftStatus == 3000,
        )
        // The three draftHelper callbacks run only when the account service reports no login.
        if (!ShortVideoPublishHelper.get().accountService.isLogin()) {
            ShortVideoPublishHelper.get().publishService.draftHelper.onDraftDeleted(
                operationResult,
                params.draft,
            )
            ShortVideoPublishHelper.get().publishService.draftHelper.reportResult(
                operationResult
            )
            ShortVideoPublishHelper.get().publishService.draftHelper.onDraftDeleteScene(
                operationResult,
                scene
            )
        }
        // Only delete scenes listed in DraftSceneSet erase the draft's Keva entry, keyed by
        // draftKey.
        if (DraftSceneSet.scenes.contains(params.extraInfo.deleteScene)) {
            val responseType: Int = SettingsManager.getInstance().getIntValue(
                31744,
                0,
                "studio_fake_draft_operation_response",
                true
            )
            if (responseType == 3 && AdDebugFlags.isEnabled()) {
                ShortVideoPublishHelper.get().isDebugConfigOpen()
            }
            val key: String = params.draft.draftKey()
            (DraftEventStore.keva.value as Keva).erase(key)
        }
        // runCatching discards any failure of the size recalculation, so it cannot change the
        // returned result.
        kotlin.runCatching(block = {
            val draftService: IPublishGuideDraftService? = pluggableSpi(IPublishGuideDraftService::class.java)
            val calculator = draftService?.draftSizeCalculator
            calculator?.calculate()
        })
        return DraftUpdateError(operationResult)
    }
}
