/*
 * Runs a button-click step as a coroutine body: it turns off the loading state of a
 * LoadingTextState, then passes a stored string to a one-argument callback. create copies the
 * three captured values into a fresh instance bound to the new continuation. invoke builds that
 * instance and runs it with Unit. invokeSuspend does the work without suspending and returns Unit.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.util.EcGuidanceCard$genButtonClickListener$1$1$1$2", f = "EcGuidanceCard.kt", l = {}, m = "invokeSuspend")
public final class GuidanceButtonClickContinuation extends SuspendLambda implements Function2 {
    public final String arg;

    public final LoadingTextState card;

    public final Function1<String, Unit> onClick;

    public GuidanceButtonClickContinuation(LoadingTextState loadingTextState, Function1<? super String, Unit> onClick, String arg, Continuation<? super GuidanceButtonClickContinuation> c) {
        super(2, c);
        this.card = loadingTextState;
        this.onClick = (Function1<String, Unit>) onClick;
        this.arg = arg;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> c) {
        LoadingTextState loadingTextState = this.card;
        Function1<String, Unit> function1 = this.onClick;
        String str = this.arg;
        return (Continuation<Unit>) (Continuation) new GuidanceButtonClickContinuation(loadingTextState, function1, str, (Continuation) c);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((GuidanceButtonClickContinuation) (Object) create(obj, (Continuation<?>) (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcGuidanceCard@cba2.genButtonClickListener$1$1$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the body is resumed with a failure result this throws, and neither the card nor the
        // callback is touched.
        ResultKt.throwOnFailure(result);
        // Loading is cleared before the callback runs, so onClick sees the card already out of its
        // loading state, and the card stays cleared even if onClick throws.
        this.card.setLoading(false);
        this.onClick.invoke(this.arg);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcGuidanceCard@cba2.genButtonClickListener$1$1$1$2");
        return unit;
    }
}
