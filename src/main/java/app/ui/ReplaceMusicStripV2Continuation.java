/*
 * Coroutine body that calls showMusicStripResult(false, request, true) on a captured
 * ReplaceMusicServiceImpl; its TraceLogger labels name the doReeditRequestV2 path. The constructor
 * captures the service and the request. create copies both into a new instance tied to the given
 * continuation, and invoke runs that copy's invokeSuspend with Unit. Nothing in the body suspends,
 * so a single call completes it and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.edit.StripMusicRequest;
import com.ss.android.ugc.gamora.editor.toolbar.ReplaceMusicServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.toolbar.ReplaceMusicServiceImpl$doReeditRequestV2$1$3$1", f = "ReplaceMusicServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class ReplaceMusicStripV2Continuation extends SuspendLambda implements Function2 {
    public final StripMusicRequest $request;
    public final ReplaceMusicServiceImpl this$0;

    public ReplaceMusicStripV2Continuation(ReplaceMusicServiceImpl replaceMusicServiceImpl, StripMusicRequest stripMusicRequest, Continuation<? super ReplaceMusicStripV2Continuation> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = replaceMusicServiceImpl;
        this.$request = stripMusicRequest;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReplaceMusicStripV2Continuation(this.this$0, this.$request, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReplaceMusicStripV2Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ReplaceMusicServiceImpl@cb3a.doReeditRequestV2$1$3$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed incoming result is rethrown here, before the service is called, so the strip
        // result is shown only on success.
        ResultUtils.throwOnFailure(result);
        this.this$0.showMusicStripResult(false, this.$request, true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ReplaceMusicServiceImpl@cb3a.doReeditRequestV2$1$3$1");
        return unit;
    }
}
