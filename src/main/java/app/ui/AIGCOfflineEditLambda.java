/*
 * Suspend block that reopens an offline AIGC draft. It passes the draft, activity, async task info
 * and timestamp captured at construction to AIGCOfflineDraftLauncher, together with the waiting
 * time, request key and JSON from the draft's offline model. The cover comes from
 * AIGCDraftCoverHelper. The block never suspends, so one invokeSuspend pass does all the work and
 * returns Unit. create copies the captured values into a new instance bound to a fresh
 * continuation, and invoke chains create with invokeSuspend.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationDraftCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.offline.draft.AIGCOfflineDraftServiceImpl$editDraftWithResult$2", f = "AIGCOfflineDraftServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class AIGCOfflineEditLambda extends SuspendLambda implements Function2 {
    public final AwemeDraft draft;
    public final Activity activity;
    public final CreationAsyncTaskInfo taskInfo;
    public final long timestamp;

    public AIGCOfflineEditLambda(AwemeDraft awemeDraft, Activity activity, CreationAsyncTaskInfo taskInfo, long timestamp, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the receiver and the continuation.
        super(2, continuation);
        this.draft = awemeDraft;
        this.activity = activity;
        this.taskInfo = taskInfo;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> c) {
        // All four captured values are reused as is, so each run launches the same draft with the
        // same task info and timestamp.
        AIGCOfflineEditLambda lambda = new AIGCOfflineEditLambda(this.draft, this.activity, this.taskInfo, this.timestamp, c);
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section opened here is closed just before Unit is returned.
        TraceLogger.begin("AIGCOfflineDraftServiceImpl@cc6a.editDraftWithResult$2");

        CoroutineSingletons.getCoroutineSuspended();
        // A failure delivered on resume is rethrown here, before anything is launched.
        ResultUtils.throwOnFailure(obj);
        AwemeDraft draft = this.draft;

        AIGCOfflineModel aigcOfflineModel = draft.draftExtra.aigcOfflineModel;
        Activity activity = this.activity;
        CreationAsyncTaskInfo taskInfo = this.taskInfo;
        long timestamp = this.timestamp;
        String pageId = AIGCGenerationDraftCompatActivity._pnsPageId;
        // The task id and type come from taskInfo, while the cover is resolved from the draft at
        // run time. When the draft has no video cover, no image and no input cover, the launcher
        // receives an empty string.
        AIGCOfflineDraftLauncher.launch(activity, taskInfo.taskId, taskInfo.taskType, AIGCDraftCoverHelper.resolveCoverPath(draft), timestamp,
                aigcOfflineModel.estimatedWaitingTime, aigcOfflineModel.reqKey, aigcOfflineModel.reqJson, draft.getCreationId(), aigcOfflineModel);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGCOfflineDraftServiceImpl@cc6a.editDraftWithResult$2");
        return unit;
    }
}
