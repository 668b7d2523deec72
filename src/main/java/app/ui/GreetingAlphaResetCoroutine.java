/*
 * Coroutine body that hides both images of a greeting card view by setting their alpha to 0. It
 * reads the view's cardImage and secondaryImage fields and has no suspension points, so it
 * finishes in the call that starts it.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;

import coroutines.BaseContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.views.GreetingCardPopupView$playAlphaPlayer$1$2$1", f = "GreetingCardPopupView.kt", l = {}, m = "invokeSuspend")
public final class GreetingAlphaResetCoroutine extends SuspendLambdaBase implements Function2<CoroutineContextHolder, ContinuationHandle<? super Unit>, Object> {
    // Carried into every copy made by create, so each run acts on the same view.
    public final GreetingCardView this$0;

    public GreetingAlphaResetCoroutine(GreetingCardView view, ContinuationHandle<? super GreetingAlphaResetCoroutine> continuation) {
        super(2, (ContinuationHandle) continuation);
        this.this$0 = view;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new GreetingAlphaResetCoroutine(this.this$0, (ContinuationHandle) continuation);
    }

    @Override
    public final Object invoke(CoroutineContextHolder p1, ContinuationHandle<? super Unit> p2) {
        // Runs a fresh copy built by create with Unit as the first result; p1 is not read.
        return ((BaseContinuation) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GreetingCardPopupView@4419.playAlphaPlayer$1$2$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed incoming result is rethrown here, so neither image is touched.
        ResultUtils.throwOnFailure(result);
        SmartImageView smartImageView = this.this$0.cardImage;
        if (smartImageView != null) {
            UiUtils.setAlpha(smartImageView, 0.0F);
        }
        // Each image is null-checked on its own; a missing card image still lets the secondary
        // image be hidden.
        SmartImageView smartImageView2 = this.this$0.secondaryImage;
        if (smartImageView2 != null) {
            UiUtils.setAlpha(smartImageView2, 0.0F);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GreetingCardPopupView@4419.playAlphaPlayer$1$2$1");
        return unit;
    }
}
