/*
 * Coroutine body that logs one search_nimble_container_hit analytics event. The constructor
 * captures status code, layout name, stage, card type and an optional message; invokeSuspend packs
 * them into a JSONObject and passes it to onEventV3, all inside a begin/end trace span. invoke
 * copies the job through create for the given completion and then runs the copy with Unit, so the
 * captured values reach each run unchanged.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import com.ss.android.common.lib.AppLogNewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;


@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.nimble.mob.SearchNimbleCardMonitor$Companion$mobNimbleContainerHit$1", f = "SearchNimbleCardMonitor.kt", l = {}, m = "invokeSuspend")
public final class NimbleContainerHitJob extends SuspendLambda implements Function2 {
    // Sent as status_code; stored as an int, so a value is always present for it.
    public final int statusCode;
    public final String layoutName;
    public final String stage;
    public final int cardType;
    // Optional; when null the message key is left out of the event.
    public final String message;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            String layout;
            TraceLogger.begin("SearchNimbleCardMonitor$Companion@788.mobNimbleContainerHit$1");
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // A failed incoming result is rethrown here, before any event is built or sent.
            ResultKt.throwOnFailure(result);
            JSONObject localJSONObject = new JSONObject();
            int status = this.statusCode;
            layout = this.layoutName;
            String stageName = this.stage;
            int type = this.cardType;
            String msg = this.message;
            // Unlike message, the layout name and stage are put without a null check.
            localJSONObject.put("status_code", status);
            localJSONObject.put("layout_name", layout);
            localJSONObject.put("stage", stageName);
            localJSONObject.put("card_type", type);
            if (msg != null) {
                localJSONObject.put("message", msg);
            }
            AppLogNewUtils.onEventV3("search_nimble_container_hit", localJSONObject);
            Unit localUnit = Unit.INSTANCE;
            TraceLogger.end("SearchNimbleCardMonitor$Companion@788.mobNimbleContainerHit$1");
            return localUnit;
        } catch (Throwable thrown) {
            // Rethrown as is, so the caller's coroutine sees the original exception type rather
            // than a wrapper.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NimbleContainerHitJob) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Argument order differs from the field order: cardType comes second, between statusCode and
    // layoutName, and message may be null.
    public NimbleContainerHitJob(final int statusCode, final int cardType, final String layoutName, final String stage, final String message, final Continuation continuation) {
        super(2, continuation);
        this.statusCode = statusCode;
        this.layoutName = layoutName;
        this.stage = stage;
        this.cardType = cardType;
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        final int statusCode = this.statusCode;
        final String layoutName = this.layoutName;
        final String stage = this.stage;
        // Copies every captured value into the new job; the value argument is not read.
        return (Continuation<Unit>) (Continuation) new NimbleContainerHitJob(statusCode, this.cardType, layoutName, stage, this.message, continuation);
    }

    // Lets checked exceptions such as JSONException pass without being declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
