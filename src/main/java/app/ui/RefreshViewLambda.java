/*
 * Coroutine body that applies a server-provided TabMGTopLive to the interact module view model. It
 * passes both the interaction module and tab module from that object to refreshPageDefault, with
 * the INIT scene and the caller's reason. It never suspends. invoke builds a new instance through
 * create and runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLiveInteractModuleVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

import webcast.api.feed.TabMGTopLive;

@DebugMetadata(c = "com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLiveInteractModuleVM$refreshViewFromServer$1$1", f = "MultiTopLiveInteractModuleVM.kt", l = {}, m = "invokeSuspend")
public final class RefreshViewLambda extends SuspendLambda implements Function2 {

    // Source of both module lists. It is dereferenced when the body runs, so it must be non-null
    // by then.
    public final TabMGTopLive live;
    public final String reason;
    public final MultiTopLiveInteractModuleVM vm;

    public RefreshViewLambda(MultiTopLiveInteractModuleVM vm, TabMGTopLive live, String reason, Continuation<? super RefreshViewLambda> completion) {
        super(2, (Continuation) completion);
        this.vm = vm;
        this.live = live;
        this.reason = reason;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RefreshViewLambda(this.vm, this.live, this.reason, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((BaseContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("MultiTopLiveInteractModuleVM@2cfd.refreshViewFromServer$1$1");
        IntIntrinsics.getCoroutineSuspended();
        // If the coroutine was resumed with a failure, this rethrows it before the view model is
        // touched.
        ResultUtils.throwOnFailure(result);
        // Unlike the manual refresh path, the lists are not checked for emptiness and nothing is
        // cached; both are forwarded together in one call.
        MultiTopLiveInteractModuleVM.refreshPageDefault(this.vm, this.live.interactionModule, this.live.tabModule, LiveSceneType.INIT, this.reason, 16);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MultiTopLiveInteractModuleVM@2cfd.refreshViewFromServer$1$1");
        return unit;
    }
}
