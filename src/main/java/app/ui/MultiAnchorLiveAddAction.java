/*
 * Coroutine body that sets the live-event-adding flag on the held publish context to false,
 * between trace markers. It has no suspension point, so it completes in one pass. Each invoke call
 * creates a new instance that shares the same context object.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.MultiAnchorPublishExtension$handleLiveEventAddClick$1$1", f = "MultiAnchorPublishExtension.kt", l = {}, m = "invokeSuspend")
public final class MultiAnchorLiveAddAction extends SuspendLambda implements Function2 {
    public final AnchorPublishContext2 presenter;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MultiAnchorPublishExtension@182f.handleLiveEventAddClick$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        int stable = AnchorPublishContext2.STABLE;
        // The flag is set to false whatever its earlier value was.
        this.presenter.setLiveEventAdding(false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MultiAnchorPublishExtension@182f.handleLiveEventAddClick$1$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored by create, so only the stored context affects the result.
        return ((MultiAnchorLiveAddAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MultiAnchorLiveAddAction(AnchorPublishContext2 anchorPublishAppContext, Continuation<? super MultiAnchorLiveAddAction> continuation) {
        super(2, (Continuation) continuation);
        // This stored context is the only state carried from one instance to the next.
        this.presenter = anchorPublishAppContext;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MultiAnchorLiveAddAction(this.presenter, (Continuation) continuation);
    }
}
