/*
 * Coroutine body that runs the ad helper's isECADVideo check on the stored video item. invoke
 * passes the new completion to create, which makes a copy holding the same delegate and item, and
 * then runs that copy's invokeSuspend straight away. No suspension happens, so the call completes
 * synchronously.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: CommerceVideoDelegateKt.kt */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt$fillEcAdPageFrom$1", f = "CommerceVideoDelegateKt.kt", l = {}, m = "invokeSuspend")
public final class EcAdPageFromFirstTask extends SuspendLambdaBase implements Function2 {
    public final CommerceVideoDelegateKt delegate;
    public final Aweme aweme;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((EcAdPageFromFirstTask) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EcAdPageFromFirstTask(CommerceVideoDelegateKt commerceDelegate, Aweme aweme, CoroutineContinuation<? super EcAdPageFromFirstTask> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.delegate = commerceDelegate;
        this.aweme = aweme;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> completion) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new EcAdPageFromFirstTask(this.delegate, this.aweme, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace label ends in $1. That suffix separates this task from its sibling task, whose
        // body is the same, when reading traces.
        TraceLogger.executeStart("CommerceVideoDelegateKt@740c.fillEcAdPageFrom$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // The helper is fetched from the delegate at run time, not stored in a field. The check's
        // return value is not read here, and the method returns Unit.
        this.delegate.getEcAdHelper().isECADVideo(this.aweme);
        Unit unit = Unit.INSTANCE;
        TraceLogger.executeEnd("CommerceVideoDelegateKt@740c.fillEcAdPageFrom$1");
        return unit;
    }
}
