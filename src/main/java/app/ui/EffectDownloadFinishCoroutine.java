/*
 * Suspend lambda that finishes an effect download once resumed. It hands the effect, the event
 * listener and the result emitter to EffectDownloadHelper.finishDownload with the flag true,
 * between trace begin and end markers. create builds a fresh instance with the same captured
 * effect, listener and emitter. invoke chains create into invokeSuspend, so each call runs on its
 * own instance. The body never suspends and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.music.ui.MusicAndEffectDownload__MusicAndEffectDownloadExtensionKt$provideEffectDownloadObservable$2$downloadEffectRes$1$finish$1$1$1",
        f = "MusicAndEffectDownloadExtension.kt",
        l = {},
        m = "invokeSuspend"
)
public final class EffectDownloadFinishCoroutine extends SuspendLambda implements Function2 {

    public final Effect effect;
    public final DownloadListener4<DownloadEvent2> emitter;
    public final Emitter<DownloadResult9> observer;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; only the completion is passed on, so every copy carries
        // the same captured state.
        return (Continuation<Unit>) (Continuation) new EffectDownloadFinishCoroutine(effect, emitter, observer, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object in1, Object in2) {
        // in1 is dropped by create, and in2 becomes the new instance's continuation.
        return ((EffectDownloadFinishCoroutine) (Object) create(in1, (Continuation) in2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MusicAndEffectDownload__MusicAndEffectDownloadExtensionKt@e9f6.provideEffectDownloadObservable$2$downloadEffectRes$1$finish$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkFailure(result);
        // The flag is true here, while EffectDownloadListener14.onSuccess passes false to the same
        // helper.
        EffectDownloadHelper.finishDownload(emitter, observer, effect, true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MusicAndEffectDownload__MusicAndEffectDownloadExtensionKt@e9f6.provideEffectDownloadObservable$2$downloadEffectRes$1$finish$1$1$1");
        return unit;
    }

    public EffectDownloadFinishCoroutine(Effect effect, DownloadListener4<DownloadEvent2> emitter, Emitter<DownloadResult9> observer, Continuation<? super EffectDownloadFinishCoroutine> completion) {
        // Arity 2 matches the two arguments that invoke receives through Function2.
        super(2, (Continuation) completion);
        this.effect = effect;
        this.emitter = emitter;
        this.observer = observer;
    }
}
