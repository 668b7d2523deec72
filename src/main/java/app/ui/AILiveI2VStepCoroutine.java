/*
 * Suspend-lambda body that sends one AI content item through the album service's update call and
 * returns the updated item. invoke builds a fresh instance through create, carrying over the
 * service and content, then runs invokeSuspend with Unit. invokeSuspend rethrows a failed resume
 * value before doing any work and wraps the update in begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mediaselector.aicontentprotocol.AlbumAiContentService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AILiveI2VTask$stepForward2Album$2", f = "AILiveI2VTask.kt", l = {}, m = "invokeSuspend")
public final class AILiveI2VStepCoroutine extends SuspendLambda implements Function2 {
    public final AlbumAiContent aiContent;
    public final AlbumAiContentService service;

    public AILiveI2VStepCoroutine(AlbumAiContentService albumAiContentService, AlbumAiContent albumAiContent, Continuation<? super app.ui.AILiveI2VStepCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.service = albumAiContentService;
        this.aiContent = albumAiContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((app.ui.AILiveI2VStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the captured service and content are carried into the new instance; the receiver
        // argument is not kept.
        return (Continuation<Unit>) (Continuation) new app.ui.AILiveI2VStepCoroutine(this.service, this.aiContent, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AILiveI2VTask@dffe.stepForward2Album$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows when the resume value is a failure, so the update never runs after a failed
        // earlier step.
        ResultUtils.throwOnFailure(obj);
        AlbumAiContent updatedContent = this.service.updateAiContent(this.aiContent);
        TraceLogger.end("AILiveI2VTask@dffe.stepForward2Album$2");
        return updatedContent;
    }
}
