/*
 * Suspend lambda that starts six child coroutines in its receiver scope, one for each
 * PlayerChannelCollector, all bound to the same landscape overlay layout. create builds a new
 * instance that carries the layout and stores the receiver as scope. invoke builds that instance
 * and runs invokeSuspend at once with Unit. The body never suspends: it launches the collectors
 * and returns Unit inside a trace section.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.ui.PlayerOverlayLandscapeLayout$initObserver$1", f = "PlayerOverlayLandscapeLayout.kt", l = {}, m = "invokeSuspend")
public final class InitObserverCoroutine2 extends SuspendLambda implements Function2 {
    public final PlayerOverlayLandscapeLayout layout;
    public Object scope;

    public InitObserverCoroutine2(PlayerOverlayLandscapeLayout layout, Continuation<? super InitObserverCoroutine2> ks) {
        super(2, (Continuation) ks);
        this.layout = layout;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> ks) {
        // A fresh instance for each call keeps the scope field separate for each run, since the
        // receiver object is stored per instance and read back in invokeSuspend.
        InitObserverCoroutine2 coroutine = new InitObserverCoroutine2(this.layout, (Continuation) ks);
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("PlayerOverlayLandscapeLayout@1994.initObserver$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The cast relies on create having received a CoroutineScope2 as its receiver; any other
        // object fails here with ClassCastException.
        CoroutineScope2 coroutineScope = (CoroutineScope2) this.scope;
        // The scope from create goes to all six launches, each with a new collector that holds
        // this.layout and a null continuation. The order is 1, 3, 2, 4, 5, 6.
        CoroutineLauncher4.launch(coroutineScope, null, null, new PlayerChannelCollector1(this.layout, null), 3);
        CoroutineLauncher4.launch(coroutineScope, null, null, new PlayerChannelCollector3(this.layout, null), 3);
        CoroutineLauncher4.launch(coroutineScope, null, null, new PlayerChannelCollector2(this.layout, null), 3);
        CoroutineLauncher4.launch(coroutineScope, null, null, new PlayerChannelCollector4(this.layout, null), 3);
        CoroutineLauncher4.launch(coroutineScope, null, null, new PlayerChannelCollector5(this.layout, null), 3);
        CoroutineLauncher4.launch(coroutineScope, null, null, new PlayerChannelCollector6(this.layout, null), 3);
        Unit unit = Unit.INSTANCE;
        // The trace section is closed only when every launch returns normally, because no finally
        // block surrounds the body.
        TraceSection.end("PlayerOverlayLandscapeLayout@1994.initObserver$1");
        return unit;
    }
}
