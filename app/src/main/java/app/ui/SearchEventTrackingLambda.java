/*
 * A one-step suspend block that builds an empty JSONObject, lets an optional callback fill it, and
 * then sends it under the captured event name through EventTracker43.trackText2ImageJson. create
 * copies the captured name and callback into a new instance tied to the given continuation. invoke
 * runs create and then invokeSuspend with Unit, so each call works on its own instance. The body
 * has no suspension point, so it returns Unit directly inside one TraceLogger begin/end pair.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.core.utils.EventTrackingExtKt$sendEventTrackingAsync$1$1", f = "EventTrackingExt.kt", l = {}, m = "invokeSuspend")
public final class SearchEventTrackingLambda extends SuspendLambda implements Function2 {
    // May be null; in that case the event is sent with an empty JSON object.
    public final Function1<JSONObject, Unit> $callback;
    public final String $eventName;

    public SearchEventTrackingLambda(String eventName, Continuation continuation, Function1 callback) {
        super(2, continuation);
        this.$callback = callback;
        this.$eventName = eventName;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Function1<JSONObject, Unit> callback = this.$callback;
        return (Continuation) new SearchEventTrackingLambda(this.$eventName, continuation, callback);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SearchEventTrackingLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EventTrackingExtKt@1e55.sendEventTrackingAsync$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure carried in the resume value, so nothing is tracked after an error.
        ResultKt.throwOnFailure(result);
        JSONObject jsonObject = new JSONObject();
        Function1<JSONObject, Unit> callback = this.$callback;
        if (callback != null) {
            // The callback mutates the same object that is tracked next, so any fields it adds are
            // part of the sent event.
            callback.invoke(jsonObject);
        }
        EventTracker43.trackText2ImageJson(this.$eventName, jsonObject);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EventTrackingExtKt@1e55.sendEventTrackingAsync$1$1");
        return unit;
    }
}
