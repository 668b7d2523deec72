/*
 * Two-argument suspend block that, run in a CoroutineScope, launches seven child coroutines in
 * that scope, each given the same PlayerOverlayLayout, then returns Unit without suspending
 * itself. invoke builds a fresh copy through create, which stores the scope, and runs
 * invokeSuspend on that copy. The seven launches are issued one after another in the listed order.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.ui.PlayerOverlayPortraitLayout$initObserver$1", f = "PlayerOverlayPortraitLayout.kt", l = {}, m = "invokeSuspend")
public final class PortraitLayoutObserverCoroutine extends SuspendLambda implements Function2 {
    public final PlayerOverlayLayout layout;
    // Null on the original instance and set on the copy by create; it must be a CoroutineScope
    // when invokeSuspend runs.
    public Object scope;

    public PortraitLayoutObserverCoroutine(PlayerOverlayLayout layout, Continuation<? super PortraitLayoutObserverCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.layout = layout;
    }

    @Override
    public Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        PortraitLayoutObserverCoroutine coroutine = new PortraitLayoutObserverCoroutine(this.layout, (Continuation) continuation);
        coroutine.scope = scope;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // create comes first, so invokeSuspend runs on the copy that holds the scope, with Unit as
        // the incoming result.
        return ((PortraitLayoutObserverCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Opens a trace section closed with the same label after all seven launches.
        TraceSection.begin("PlayerOverlayPortraitLayout@af76.initObserver$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Cast once and passed to all seven launches.
        CoroutineScope scope = (CoroutineScope)this.scope;
        CoroutineLauncher6.launch(scope, null, null, new PlayerOverlayPortraitCollector1(this.layout, null), 3);
        CoroutineLauncher6.launch(scope, null, null, new PlayerOverlayPortraitCollector2(this.layout, null), 3);
        CoroutineLauncher6.launch(scope, null, null, new PlayerOverlayPortraitCollector3(this.layout, null), 3);
        CoroutineLauncher6.launch(scope, null, null, new PortraitOverlayObserverJob(this.layout, null), 3);
        CoroutineLauncher6.launch(scope, null, null, new PlayerOverlayPortraitCollector5(this.layout, null), 3);
        CoroutineLauncher6.launch(scope, null, null, new PlayerOverlayPortraitCollector6(this.layout, null), 3);
        CoroutineLauncher6.launch(scope, null, null, new PlayerOverlayPortraitCollector7(this.layout, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PlayerOverlayPortraitLayout@af76.initObserver$1");
        return unit;
    }
}
