/*
 * Coroutine body for the lyric trim panel that emits a ConsumeOnce wrapping Unit on the
 * component's showSource. invoke builds a fresh instance through create and runs it at once.
 * create copies only the component reference, so each launch starts with its own state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lyric.component.LyricStickerEffectUIComponent$launchTrimPanel$2$loadJob$1$1", f = "LyricStickerEffectUIComponent.kt", l = {}, m = "invokeSuspend")
public final class LyricTrimLoadCoroutine extends SuspendLambda implements Function2 {
    public final LyricStickerEffectUIComponent component;

    public LyricTrimLoadCoroutine(LyricStickerEffectUIComponent lyricStickerEffectUIComponent, Continuation<? super LyricTrimLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.component = lyricStickerEffectUIComponent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is the starting resume value because a newly created coroutine has no earlier
        // result to receive.
        return ((LyricTrimLoadCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LyricTrimLoadCoroutine(this.component, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LyricStickerEffectUIComponent@df9c.launchTrimPanel$2$loadJob$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // If the coroutine was resumed with a failure, it is rethrown here, before anything is
        // emitted.
        ResultUtils.throwOnFailure(obj);
        // The body has no suspension point, so the emit and the Unit return happen in a single
        // pass.
        this.component.showSource.emit(new ConsumeOnce<>(Unit.INSTANCE));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LyricStickerEffectUIComponent@df9c.launchTrimPanel$2$loadJob$1$1");
        return unit;
    }
}
