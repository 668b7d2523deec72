/*
 * Finds the draft's text-to-video AI playground task among its async task records and passes that
 * task's error code and message to an error-handling coroutine on the IO dispatcher, all between
 * trace begin and end markers.
 */
package app.ui

import android.app.Activity

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.draft.model.AwemeDraft

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun aiPlaygroundClickCoroutine(activity: Activity, draft: AwemeDraft, draftId: String) {
    MethodTrace.begin("EditorProAIGCServiceImpl@dfdd.onAIPlaygroundAsyncTaskClicked\$1\$2")
    val taskManager: ICreationAsyncTaskManager? = AsyncTaskManagerProvider.getManager()
    // With no manager, this is null, so both values passed on become null.
    val failReason = taskManager?.queryTaskInfoList(draftId)
    // Takes the first matching task, or null if none matches.
    val failCode = failReason?.find {
        it.source == Source.EDIT_AI_PLAYGROUND && it.taskType == AIGCTaskType.EDITOR_PRO_AIGC_T2V.getTypeName()
    }
    // launch returns at once in an unjoined scope, so the trace can end before the error coroutine
    // runs.
    CoroutineScope(Dispatchers.IO).launch { 
        app.ui.AIPlaygroundErrorCoroutine(failCode?.errorCode, failCode?.failReasonMsg, draft, activity)
    }
    MethodTrace.end("EditorProAIGCServiceImpl@dfdd.onAIPlaygroundAsyncTaskClicked\$1\$2")
}
