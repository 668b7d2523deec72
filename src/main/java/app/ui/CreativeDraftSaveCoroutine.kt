/*
 * Saves a draft through the given service and routes the result by its status: onSuccess when
 * isSuc reports success, and onFailure for every other status, all inside one traced section.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft

suspend fun creativeDraftSave(
    apcnGroup: CreativeDraftUpdateServiceImpl,
    draftSaveParams: DraftSaveParams,
    shouldFileVersionInfo: Function1<AwemeDraft, Unit>,
    callback: SimpleCallback
) {
    MethodTracer.begin("CreativeDraftUpdateServiceImpl@1350.save\$job\$1")
    val result = apcnGroup.saveSuspend(draftSaveParams, shouldFileVersionInfo)
    if (result.status.isSuc()) {
        callback.onSuccess(result)
    } else {
        callback.onFailure(result)
    }
    MethodTracer.end("CreativeDraftUpdateServiceImpl@1350.save\$job\$1")
}
