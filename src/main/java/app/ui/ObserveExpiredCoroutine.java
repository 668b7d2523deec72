/*
 * Suspend lambda that shows the EXPIRED error state for the captured param on the assem, with a
 * null error code and a duration of -1. Unlike the failed and not-found lambdas, it writes no
 * message status and sends no tracking event. create copies the assem and param into a new
 * instance for a given continuation, and invoke runs that instance at once with Unit. The body has
 * no suspension point, so it completes in one call.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialFakeGeneratingUISlotAssem;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialFakeGeneratingUISlotAssem$observeGeneratingTaskState$1$1$1", f = "AITheaterSocialFakeGeneratingCardProtocol.kt", l = {}, m = "invokeSuspend")
/* compiled from: AITheaterSocialFakeGeneratingCardProtocol.kt */
public final class ObserveExpiredCoroutine extends SuspendLambdaBase implements Function2 {
    public final AITheaterSocialFakeGeneratingUISlotAssem assem;
    public final FakeGeneratingParam param;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AITheaterSocialFakeGeneratingUISlotAssem@7d94.observeGeneratingTaskState$1$1$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        this.assem.showState(GenerationErrorType.EXPIRED, this.param, null, -1L);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AITheaterSocialFakeGeneratingUISlotAssem@7d94.observeGeneratingTaskState$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create drops the first argument; only the continuation is carried into the new instance.
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ObserveExpiredCoroutine(AITheaterSocialFakeGeneratingUISlotAssem assem, FakeGeneratingParam param, CoroutineContinuation<? super ObserveExpiredCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.assem = assem;
        this.param = param;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ObserveExpiredCoroutine(this.assem, this.param, (CoroutineContinuation) continuation);
    }
}
