/*
 * Suspend lambda that forwards a realtime-info JSON object to the ad controller of a commerce
 * video delegate. It captures the delegate and the JSON once. create copies both into a new
 * instance, and invoke runs that instance straight away with Unit. The body never suspends and
 * finishes within one invokeSuspend call.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;

import coroutine.ContinuationBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt$requestAmazonRealtimeInfo$1$1$1$1", f = "CommerceVideoDelegateKt.kt", l = {}, m = "invokeSuspend")
public final class CommerceAmazonRealtimeCoroutine extends SuspendLambdaBase implements Function2 {
    public final CommerceVideoDelegateKt delegate;
    public final JSONObject json;

    public CommerceAmazonRealtimeCoroutine(CommerceVideoDelegateKt commerceVideoDelegateKt, JSONObject jSONObject, CoroutineContinuation<? super CommerceAmazonRealtimeCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.delegate = commerceVideoDelegateKt;
        this.json = jSONObject;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new CommerceAmazonRealtimeCoroutine(this.delegate, this.json, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument goes to create, which ignores it.
        return ((ContinuationBase) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommerceVideoDelegateKt@740c.requestAmazonRealtimeInfo$1$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The controller is looked up only when the body runs. If getAdController returns null, no
        // event is sent and the method returns null instead of Unit.
        AnoleAdController adController = this.delegate.getAdController();
        Object obj2 = null;
        if (adController != null) {
            adController.sendEvent(new RealtimeInfoEvent(this.json));
            obj2 = Unit.INSTANCE;
        }
        TraceLogger.end("CommerceVideoDelegateKt@740c.requestAmazonRealtimeInfo$1$1$1$1");
        return obj2;
    }
}
