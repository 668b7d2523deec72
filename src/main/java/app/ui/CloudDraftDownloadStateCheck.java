/*
 * Tests whether a download state value is finished, as a two-argument suspend lambda. create
 * stores the incoming value in downloadState on a new instance, and invoke runs that instance with
 * Unit. invokeSuspend rethrows a failed incoming result, then returns a boxed Boolean rather than
 * Unit, so callers get a yes-or-no answer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene$createPost$downloadState$2",
        f = "CloudDraftCameoPreviewScene.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CloudDraftDownloadStateCheck extends SuspendLambda implements Function2 {
    // Set by create from the lambda's value argument before invokeSuspend reads it; it is mutable
    // and unset on a directly constructed instance.
    public Object downloadState;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CloudDraftCameoPreviewScene@eb1f.createPost$downloadState$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Object state = this.downloadState;
        // Only SuccessWithOrigin and ErrorResult6 count as finished; any other type, or null,
        // yields false, since instanceof is false for null.
        boolean finished = state instanceof SuccessWithOrigin || state instanceof ErrorResult6;
        Boolean boxedFinished = finished;
        TraceLogger.end("CloudDraftCameoPreviewScene@eb1f.createPost$downloadState$2");
        return boxedFinished;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CloudDraftDownloadStateCheck)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Unlike the capturing lambdas, nothing is copied from this instance; the new one gets its
        // state only from value.
        CloudDraftDownloadStateCheck task = new CloudDraftDownloadStateCheck((Continuation)completion);
        task.downloadState = value;
        return (Continuation<Unit>)(Continuation)task;
    }

    public CloudDraftDownloadStateCheck(Continuation<? super CloudDraftDownloadStateCheck> completion) {
        super(2, (Continuation)completion);
    }
}
