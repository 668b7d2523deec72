/*
 * Single-step coroutine body that passes a finished image-chooser Result to its owner's
 * showChooseResult, along with the emote show style from the captured params. create builds a
 * fresh instance holding the same owner, result and params for a new continuation, and invoke then
 * runs that instance through invokeSuspend. The body never suspends; it runs once and returns
 * Unit.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostSubscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@SuspendDebugInfo(c = "com.bytedance.android.livesdk.browser.jsbridge.newmethods.ChooseImageForSubMethod$onActivityResult$1$1$1$1$3$1", f = "ChooseImageForSubMethod.kt", l = {}, m = "invokeSuspend")
public final class ChooseImageSingleResultCoroutine extends SuspendLambda implements Function2 {
    public final SubscriptionImageChooserMethod owner;
    public final IHostSubscription.Result result;
    public final IHostSubscription.Params params;

    public ChooseImageSingleResultCoroutine(
            SubscriptionImageChooserMethod owner,
            IHostSubscription.Result result,
            IHostSubscription.Params params,
            Continuation<? super ChooseImageSingleResultCoroutine> continuation) {
        super(2, continuation);
        this.owner = owner;
        this.result = result;
        this.params = params;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The owner, result and params are carried over as they are, so each instance the
        // coroutine machinery creates shows the same result.
        return (Continuation<Unit>) (Continuation) new ChooseImageSingleResultCoroutine(owner, result, params, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CoroutineScope) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        // The begin label matches the end label below, so the trace section covers exactly the
        // call to showChooseResult.
        TraceSection.begin("ChooseImageForSubMethod@6da.onActivityResult$1$1$1$1$3$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(arg);
        // The owner decides the toasts and the final callback; this class only forwards the data.
        this.owner.showChooseResult(this.result, this.params.emotesShowStyle);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ChooseImageForSubMethod@6da.onActivityResult$1$1$1$1$3$1");
        return unit;
    }
}
