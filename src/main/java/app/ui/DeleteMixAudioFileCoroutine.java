/*
 * Suspend lambda that deletes the file at path in a single step with no suspension point, between
 * begin and end trace markers, and completes with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.publish.PublishAudioMixReuseComponent$deleteMixAudioFile$1", f = "PublishAudioMixReuseComponent.kt", l = {}, m = "invokeSuspend")
public final class DeleteMixAudioFileCoroutine extends SuspendLambda implements Function2 {
    public final String path;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PublishAudioMixReuseComponent@9abc.deleteMixAudioFile$1");
        InlineMarker.getCOROUTINE_SUSPENDED();
        ResultUtils.checkResult(obj);
        // No finally surrounds this, so if the delete throws, the end trace marker is skipped.
        FileUtils4.deleteFile(this.path);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PublishAudioMixReuseComponent@9abc.deleteMixAudioFile$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through create, then runs it with Unit as the starting result;
        // the first argument is not kept.
        return ((ContinuationImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public DeleteMixAudioFileCoroutine(String str, Continuation<? super DeleteMixAudioFileCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.path = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteMixAudioFileCoroutine(this.path, (Continuation) continuation);
    }
}
