/*
 * Coroutine body that reports a checkout stage change with the cart as JSON. invoke gets a fresh
 * instance from create and runs invokeSuspend on it at once with Unit. The body serializes
 * cartInfo with Gson and sends it with the stage to the controller's callback. For the Pay stage
 * only, it also reports the payment as submitted. No step suspends, so the body finishes in a
 * single call.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.shopify.checkout.models.CartInfo;
import com.shopify.checkout.models.ProgressButtonStage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.checkout.CheckoutCoordinator$1$1$1", f = "CheckoutCoordinator.kt", l = {}, m = "invokeSuspend")
public final class CheckoutSubmitContinuation extends SuspendLambda implements Function2 {
    // Captured values, which create copies into every new instance.
    public final CartInfo cartInfo;
    public final ShopifyCheckoutController controller;
    public final ProgressButtonStage stage;

    public CheckoutSubmitContinuation(CartInfo info, ShopifyCheckoutController controller, ProgressButtonStage stage, Continuation<? super CheckoutSubmitContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.cartInfo = info;
        this.controller = controller;
        this.stage = stage;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call works on its own instance from create, so separate invocations share only the
        // three captured values.
        return ((CoroutineScope) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckoutSubmitContinuation(cartInfo, controller, stage, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CheckoutCoordinator@e725.<init>$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        CartInfo info = cartInfo;
        GsonHelper2.INSTANCE.getClass();
        // One JSON string serves both callbacks below, so onStageChanged and onPaymentSubmitted
        // see the same cart snapshot.
        String json = GsonProtectorUtils.toJson(GsonHelper2.getGson(), info);
        // The callback field is read and null-checked before each call; with no callback set, the
        // body only serializes the cart.
        CheckoutCallback callback = controller.callback;
        if (callback != null) {
            callback.onStageChanged(stage, json);
        }
        // Review, or any stage other than Pay, stops after onStageChanged.
        if (stage == ProgressButtonStage.Pay) {
            CheckoutCallback callback1 = controller.callback;
            if (callback1 != null) {
                callback1.onPaymentSubmitted(json);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CheckoutCoordinator@e725.<init>$1$1$1");
        return unit;
    }
}
