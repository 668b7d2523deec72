/*
 * Coroutine body that sets the selected state of a music model in the presenter's music panel view
 * to the captured flag. invokeSuspend rethrows a failure passed as the resume value, calls
 * setSelected, and returns Unit. invoke makes a new instance through create with the same
 * presenter, flag and model, and runs it immediately with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tools.music.music.vertical.tab.AbsMusicTabView$changeLyricEffectToggleState$1", f = "AbsMusicTabView.kt", l = {}, m = "invokeSuspend")
public final class LyricEffectToggleContinuation extends CoroutineLambda implements Function2 {
    public final MusicTabBase musicTabPresenter;
    public final boolean enabled;
    public final MusicModel musicModel;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AbsMusicTabView@e88d.changeLyricEffectToggleState$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Requires getParams() and its musicPanelView to be non-null, since neither is checked
        // before use.
        MusicPanelView4 panelView = musicTabPresenter.getParams().musicPanelView;
        boolean selected = enabled;
        // The panel holds the toggled state; this body only forwards the values captured at
        // construction.
        panelView.setSelected(musicModel, selected);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AbsMusicTabView@e88d.changeLyricEffectToggleState$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) create(obj, (CoroutineContinuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public LyricEffectToggleContinuation(MusicTabBase musicTabPresenter, boolean enabled, MusicModel musicModel,
                                  CoroutineContinuation<? super LyricEffectToggleContinuation> continuation) {
        // The 2 is the lambda's arity, matching the two arguments invoke receives.
        super(2, (CoroutineContinuation) continuation);
        this.musicTabPresenter = musicTabPresenter;
        this.enabled = enabled;
        this.musicModel = musicModel;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // obj is ignored; all three captured values are copied, so each new instance toggles the
        // same model in the same way.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new LyricEffectToggleContinuation(this.musicTabPresenter, this.enabled, this.musicModel,
                (CoroutineContinuation) continuation);
    }

}
