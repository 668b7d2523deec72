/*
 * Suspend-lambda body that passes one AI content item to the album service's update call and
 * returns whatever the service gives back. invoke creates a new instance through create with the
 * same service and content and runs invokeSuspend with Unit. invokeSuspend first rethrows a failed
 * resume value, then performs the update between begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mediaselector.aicontentprotocol.AlbumAiContentService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VTask$stepForward2Album$2", f = "GeneralI2VTask.kt", l = {}, m = "invokeSuspend")
public final class GeneralI2VStepCoroutine extends SuspendLambda implements Function2 {
    public final AlbumAiContent aiContent;
    public final AlbumAiContentService service;

    public GeneralI2VStepCoroutine(AlbumAiContentService albumAiContentService, AlbumAiContent albumAiContent, Continuation<? super app.ui.GeneralI2VStepCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.service = albumAiContentService;
        this.aiContent = albumAiContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((app.ui.GeneralI2VStepCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance copies over the service and content references only; the receiver
        // argument is dropped.
        return (Continuation<Unit>) (Continuation) new app.ui.GeneralI2VStepCoroutine(this.service, this.aiContent, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GeneralI2VTask@5977.stepForward2Album$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown here, so the service is never called after an earlier
        // failure.
        ResultUtils.throwOnFailure(obj);
        AlbumAiContent updatedContent = this.service.updateAiContent(this.aiContent);
        TraceLogger.end("GeneralI2VTask@5977.stepForward2Album$2");
        return updatedContent;
    }
}
