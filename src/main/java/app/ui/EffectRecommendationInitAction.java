/*
 * Passes each value it receives to the view model's handleData inside a two-argument suspend
 * lambda with trace markers. invoke makes a fresh instance through create, which stores the value
 * in data, and invokeSuspend then forwards it.
 */
package app.ui;

import com.ss.android.ugc.aweme.recommendationcard.view.EffectRecommendationBaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: EffectRecommendationBaseViewModel.kt */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.recommendationcard.view.EffectRecommendationBaseViewModel$1", f = "EffectRecommendationBaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class EffectRecommendationInitAction extends SuspendLambdaBase implements Function2 {
    public final EffectRecommendationBaseViewModel viewModel;
    // Holds the value from create; each invocation has its own copy, so values from separate calls
    // do not mix.
    public Object data;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EffectRecommendationInitAction) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public EffectRecommendationInitAction(EffectRecommendationBaseViewModel effectRecommendationBaseViewModel, CoroutineContinuation continuation) {
        super(2, continuation);
        this.viewModel = effectRecommendationBaseViewModel;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        EffectRecommendationInitAction action = new EffectRecommendationInitAction(this.viewModel, continuation);
        action.data = obj;
        return (CoroutineContinuation) action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectRecommendationBaseViewModel@2d35.<init>$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // Throws before handleData if the lambda is resumed with a failure result.
        ResultUtils.throwOnFailure(obj);
        Object obj2 = this.data;
        // The value is passed through as is, including null.
        this.viewModel.handleData(obj2);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EffectRecommendationBaseViewModel@2d35.<init>$1");
        return unit;
    }
}
