/*
 * Delivers a CreatorAddCheckResponse to an optional one-argument callback as a coroutine body. The
 * callback and response are captured at construction; invoke builds a fresh copy through create
 * with the given continuation and runs invokeSuspend with Unit, which forwards the response and
 * returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.anchor.showcase.models.CreatorAddCheckResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.common.utils.EcVideoApiHelper$fetchAutoAddAnchor$1$2$1", f = "EcVideoApiHelper.kt", l = {}, m = "invokeSuspend")
public final class AutoAddCheckResultJob extends SuspendLambda implements Function2 {
    public final Function1<CreatorAddCheckResponse, Unit> $callback;
    public final CreatorAddCheckResponse $response;

    public AutoAddCheckResultJob(Function1<? super CreatorAddCheckResponse, Unit> function1, CreatorAddCheckResponse creatorAddCheckResponse, Continuation<? super AutoAddCheckResultJob> continuation) {
        super(2, (Continuation) continuation);
        // The cast narrows the accepted callback type so it can be stored and later invoked with
        // the captured response.
        this.$callback = (Function1<CreatorAddCheckResponse, Unit>) function1;
        this.$response = creatorAddCheckResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AutoAddCheckResultJob(this.$callback, this.$response, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AutoAddCheckResultJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginAndName("EcVideoApiHelper@7793.fetchAutoAddAnchor$1$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Function1<CreatorAddCheckResponse, Unit> function1 = this.$callback;
        Unit unit;
        // With a callback present the body returns Unit; with none it returns null, so the result
        // is Unit only when a callback actually ran.
        if (function1 != null) {
            function1.invoke(this.$response);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceSection.end("EcVideoApiHelper@7793.fetchAutoAddAnchor$1$2$1");
        return unit;
    }
}
