/*
 * Coroutine body that calls showPanel on LyricStickerEffectUIComponent when it runs. invoke asks
 * create for a new instance bound to the same component and starts it with Unit. Each launch
 * therefore gets a separate object rather than reusing this one.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lyric.component.LyricStickerEffectUIComponent$launchTrimPanel$2$1", f = "LyricStickerEffectUIComponent.kt", l = {}, m = "invokeSuspend")
public final class LyricTrimPanelCoroutine extends SuspendLambda implements Function2 {
    public final LyricStickerEffectUIComponent component;

    public LyricTrimPanelCoroutine(LyricStickerEffectUIComponent lyricStickerEffectUIComponent, Continuation<? super LyricTrimPanelCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.component = lyricStickerEffectUIComponent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh coroutine receives Unit as its first resume value, since nothing has completed
        // before it.
        return ((LyricTrimPanelCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LyricTrimPanelCoroutine(this.component, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LyricStickerEffectUIComponent@df9c.launchTrimPanel$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value is rethrown here, so showPanel is never called after a failure.
        ResultUtils.throwOnFailure(obj);
        // There is no suspension point, so showPanel runs and the body returns Unit in the same
        // call.
        this.component.showPanel();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LyricStickerEffectUIComponent@df9c.launchTrimPanel$2$1");
        return unit;
    }
}
