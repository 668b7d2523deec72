/*
 * A coroutine body writes one captured boolean into the presenter's music-sound value holder. It
 * completes without suspending, so invoke creates a copy bound to the caller's continuation and
 * returns Unit from that same call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.volume.BaseEditVolumeV2Component$enableMusicSound$1", f = "BaseEditVolumeV2Component.kt", l = {}, m = "invokeSuspend")
public final class MusicSoundSuspend extends SuspendLambdaBase implements Function2 {
    public final EditComponentBase presenter;
    // Captured at construction and passed on unchanged by create, so every copy writes the same
    // value.
    public final boolean enabled;

    public MusicSoundSuspend(EditComponentBase presenter, boolean enabled, CoroutineContinuation<? super MusicSoundSuspend> continuation) {
        super(2, (CoroutineContinuation<Object>) continuation);
        this.presenter = presenter;
        this.enabled = enabled;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Ignores the first argument and keeps only presenter, enabled and the new continuation.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new MusicSoundSuspend(presenter, enabled, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance, which lets the lambda be invoked repeatedly without
        // sharing state between runs.
        return ((SuspendContinuationBase) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MethodTracer.begin("BaseEditVolumeV2Component@47c1.enableMusicSound$1");
        SuspendIntrinsics.getSuspendedMarker();
        // The result is checked before the write, so a failed resume never changes the holder.
        ResultUtils.throwOnFailure(result);
        // This is the only effect of the body: the stored flag goes into the presenter's
        // musicSound holder.
        this.presenter.musicSound.setValue(enabled);
        Unit unit = Unit.INSTANCE;
        MethodTracer.end("BaseEditVolumeV2Component@47c1.enableMusicSound$1");
        return unit;
    }
}
