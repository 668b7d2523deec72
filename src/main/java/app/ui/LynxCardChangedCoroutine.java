/*
 * Two-argument suspend block that asks the feed card loader component to optimize card memory and
 * then completes with Unit, with trace markers around the work. invoke builds a fresh instance
 * through create, which ignores its first argument and keeps only the component and continuation.
 * It then runs that instance immediately with Unit as the resume value.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.lynxcard.FeedLynxCardLoaderComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.feed.lynxcard.FeedLynxCardLoaderComponent$onParentViewCreated$1$onChanged$1", f = "FeedLynxCardLoaderComponent.kt", l = {}, m = "invokeSuspend")
public final class LynxCardChangedCoroutine extends SuspendLambda implements Function2 {
    public final FeedLynxCardLoaderComponent component;

    public LynxCardChangedCoroutine(FeedLynxCardLoaderComponent component, Continuation<? super LynxCardChangedCoroutine> completion) {
        super(2, completion);
        this.component = component;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("FeedLynxCardLoaderComponent@5b23.onParentViewCreated$1$onChanged$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // This is the same action the page-selected block performs; the two differ only in their
        // trace labels.
        component.optimizeCardMemory();
        Unit __ignore = Unit.INSTANCE;
        TraceLogger.end("FeedLynxCardLoaderComponent@5b23.onParentViewCreated$1$onChanged$1");
        return __ignore;
    }

    @Override public Object invoke(Object p1, Object p2) {
        return ((SuspendBlock) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LynxCardChangedCoroutine(component,  (Continuation) completion);
    }
}
