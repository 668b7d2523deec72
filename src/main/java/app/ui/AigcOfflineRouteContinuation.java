/*
 * Coroutine body that opens the AIGC generation page for a draft's offline task. It reads the
 * draft's offline model and, when a context is present, calls AigcGenerationNavigator.launch. It
 * passes the task's id and status, the draft cover image URI, the elapsed waiting time, and the
 * model's estimated waiting time, request key and request JSON, followed by the creative info and
 * the model itself. The body never suspends and completes with Unit.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationDraftCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.offline.push.system.AIGCOfflineRouteInterceptor$onInterceptRoute$1$1", f = "AIGCOfflineRouteInterceptor.kt", l = {}, m = "invokeSuspend")
public final class AigcOfflineRouteContinuation extends SuspendLambda implements Function2 {
    public final /* synthetic */ AwemeDraft draft;
    public final /* synthetic */ Context context;
    public final /* synthetic */ DraftTask draftTask;
    public final /* synthetic */ long elapsedWaitingTime;

    public AigcOfflineRouteContinuation(AwemeDraft awemeDraft, Context context, DraftTask draftTask, long j, Continuation<? super AigcOfflineRouteContinuation> continuation) {
        super(2, continuation);
        this.draft = awemeDraft;
        this.context = context;
        this.draftTask = draftTask;
        this.elapsedWaitingTime = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create and runs its body at once, with Unit as the
        // resume value.
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured draft, context, task and elapsed time into a new instance tied to
        // the given continuation, so every run starts from the same inputs.
        return (Continuation<Unit>) (Continuation) new AigcOfflineRouteContinuation(this.draft, this.context, this.draftTask, this.elapsedWaitingTime, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.monitor("AIGCOfflineRouteInterceptor@56b0.onInterceptRoute$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failure delivered as the resume value before any work is done.
        ResultUtils.throwOnFailure(obj);
        AwemeDraft awemeDraft = this.draft;
        // draft.draftModel must be non-null; it is dereferenced before the context check.
        AIGCOfflineModel aIGCOfflineModel = awemeDraft.draftModel.aigcOfflineModel;
        Context context = this.context;
        DraftTask draftTask = this.draftTask;
        long j = this.elapsedWaitingTime;
        // With a null context nothing is launched, yet the coroutine still completes normally with
        // Unit.
        if (context != null) {
            String pageId = AIGCGenerationDraftCompatActivity._pnsPageId;
            // Example: a task with id "t1" and status "s" reaches the activity as task_id "t1" and
            // task_status "s", with j unchanged as elapsed_waiting_time.
            AigcGenerationNavigator.launch(context, draftTask.taskId, draftTask.status, AIGCDraftCoverHelper.getImageUri(awemeDraft), j, aIGCOfflineModel.estimatedWaitingTime, aIGCOfflineModel.reqKey, aIGCOfflineModel.reqJson, awemeDraft.getCreativeInfo(), aIGCOfflineModel);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.monitorEnd("AIGCOfflineRouteInterceptor@56b0.onInterceptRoute$1$1");
        return unit;
    }
}
