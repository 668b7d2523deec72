/*
 * Two-argument suspend block that, run in a CoroutineScope, launches one child coroutine running
 * PlayerOverlayBaseObserverJob for the stored BaseSeekbarOverlay, then returns Unit. It follows
 * the SuspendLambda pattern. invoke calls create to get a fresh copy that holds the scope, then
 * runs invokeSuspend on that copy. The body itself never suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.ui.PlayerOverlayBaseLayout$initObserver$1", f = "PlayerOverlayBaseLayout.kt", l = {}, m = "invokeSuspend")
public final class BaseLayoutObserverCoroutine extends SuspendLambda implements Function2 {
    public final BaseSeekbarOverlay layout;
    // Null on the original instance and set only on the copy made by create. invokeSuspend casts
    // it to CoroutineScope, so it must be entered through invoke.
    public Object scope;

    public BaseLayoutObserverCoroutine(BaseSeekbarOverlay layout, Continuation<? super BaseLayoutObserverCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.layout = layout;
    }

    @Override
    public Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        BaseLayoutObserverCoroutine coroutine = new BaseLayoutObserverCoroutine(this.layout, (Continuation) continuation);
        coroutine.scope = scope;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((BaseLayoutObserverCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // The same trace label opens and closes the section around the launch.
        TraceSection.begin("PlayerOverlayBaseLayout@52ac.initObserver$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        CoroutineLauncher6.launch((CoroutineScope)this.scope, null, null, new PlayerOverlayBaseObserverJob(this.layout, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PlayerOverlayBaseLayout@52ac.initObserver$1");
        return unit;
    }
}
