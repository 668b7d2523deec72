/*
 * Single-step coroutine body that hands a finished image-chooser Result back to its owning method
 * object for display. create copies the captured owner, result and params into a new instance
 * bound to the given continuation, invoke runs that copy, and invokeSuspend does the work once
 * without suspending. It relies on the owner still being usable when it resumes, since it calls
 * straight into showChooseResult.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostSubscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugInfo(c = "com.bytedance.android.livesdk.browser.jsbridge.newmethods.ChooseImageForSubMethod$onActivityResult$1$1$1$2$3$1", f = "ChooseImageForSubMethod.kt", l = {}, m = "invokeSuspend")
public final class ChooseImageBatchResultCoroutine extends SuspendLambda implements Function2 {
    public final SubscriptionImageChooserMethod owner;
    public final IHostSubscription.Result result;
    public final IHostSubscription.Params params;

    public ChooseImageBatchResultCoroutine(
            SubscriptionImageChooserMethod owner,
            IHostSubscription.Result result,
            IHostSubscription.Params params,
            Continuation<? super ChooseImageBatchResultCoroutine> continuation) {
        super(2, continuation);
        this.owner = owner;
        this.result = result;
        this.params = params;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The captured fields are passed on unchanged, so every created copy reports the same
        // result with the same style.
        return (Continuation<Unit>) (Continuation) new ChooseImageBatchResultCoroutine(owner, result, params, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only forwarded to create and is not used by the body.
        return ((ChooseImageBatchResultCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        // The label matches the one passed to end below, so the two calls bracket the whole body.
        TraceSection.begin("ChooseImageForSubMethod@6da.onActivityResult$1$1$1$2$3$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(arg);
        // The show style is read from params at run time rather than at construction.
        this.owner.showChooseResult(this.result, this.params.emotesShowStyle);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ChooseImageForSubMethod@6da.onActivityResult$1$1$1$2$3$1");
        return unit;
    }
}
