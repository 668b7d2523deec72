/*
 * Runs a guidance-card action as a coroutine body: it turns off the loading state of a
 * LoadingTextState and then calls a no-argument action. create copies the card and action into a
 * fresh instance for each new continuation. invoke creates that instance and runs it with Unit,
 * and invokeSuspend completes without suspending.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.util.EcGuidanceCard$genButtonClickListener$1$1$1$1", f = "EcGuidanceCard.kt", l = {}, m = "invokeSuspend")
public final class GuidanceCardActionContinuation extends SuspendLambda implements Function2 {
    public final Function0<Unit> action;

    public final LoadingTextState card;

    public GuidanceCardActionContinuation(LoadingTextState loadingTextState, Function0<Unit> action, Continuation<? super GuidanceCardActionContinuation> c) {
        super(2, c);
        this.card = loadingTextState;
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> c) {
        LoadingTextState loadingTextState = this.card;
        Function0<Unit> function0 = this.action;
        return (Continuation<Unit>) (Continuation) new GuidanceCardActionContinuation(loadingTextState, function0, (Continuation) c);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GuidanceCardActionContinuation) (Object) create(obj, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcGuidanceCard@cba2.genButtonClickListener$1$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result throws here, before the card or the action is touched.
        ResultKt.throwOnFailure(obj);
        // Clearing loading first means the action runs against a card no longer loading; if the
        // action throws, the card stays cleared and TraceLogger.end is not reached.
        this.card.setLoading(false);
        this.action.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcGuidanceCard@cba2.genButtonClickListener$1$1$1$1");
        return unit;
    }
}
