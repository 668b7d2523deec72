/*
 * Suspend lambda that posts a Unit wrapped in ConsumeOnce to the showSource of a captured
 * LyricEffectPanel. The panel is passed by the constructor and carried into each copy made by
 * create. invoke runs such a copy with Unit and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lyric.component.LyricStickerEffectUIComponent$launchTrimPanel$2$2", f = "LyricStickerEffectUIComponent.kt", l = {}, m = "invokeSuspend")
public final class LaunchTrimPanelSuspend extends SuspendLambda implements Function2 {
    public final LyricEffectPanel $panel;

    // The panel is the only captured value, so each copy targets the same panel.
    public LaunchTrimPanelSuspend(LyricEffectPanel lyricEffectPanel, Continuation<? super LaunchTrimPanelSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.$panel = lyricEffectPanel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LaunchTrimPanelSuspend(this.$panel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((LaunchTrimPanelSuspend) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.method_begin("LyricStickerEffectUIComponent@df9c.launchTrimPanel$2$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        // Each run wraps the Unit in a new ConsumeOnce, so repeated launches post distinct event
        // objects.
        this.$panel.showSource.post(new ConsumeOnce<>(unit));
        TraceLogger.method_end("LyricStickerEffectUIComponent@df9c.launchTrimPanel$2$2");
        return unit;
    }
}
