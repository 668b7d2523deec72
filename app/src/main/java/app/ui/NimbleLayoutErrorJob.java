/*
 * Coroutine body that logs one search_nimble_layout_error analytics event. Only the error type is
 * required; layout name, component name, network message and decode message are each written under
 * their own error_ key only when non-null. The event goes to onEventV3 inside a begin/end trace
 * span, and invoke runs a copy made by create for the given completion.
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


@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.nimble.mob.SearchNimbleCardMonitor$Companion$mobNimbleLayoutError$1", f = "SearchNimbleCardMonitor.kt", l = {}, m = "invokeSuspend")
public final class NimbleLayoutErrorJob extends SuspendLambda implements Function2 {
    // Always written as error_type, the one field that is never left out.
    public final int errorType;
    public final String layoutName;
    public final String componentName;
    public final String networkMsg;
    // Nullable like the other three strings; a null value drops error_decode_msg from the event.
    public final String decodeMsg;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            String layout;
            String component;
            String network;
            String decode;
            TraceLogger.begin("SearchNimbleCardMonitor$Companion@788.mobNimbleLayoutError$1");
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Rethrows a failed incoming result before the JSONObject is built.
            ResultKt.throwOnFailure(result);
            JSONObject localJSONObject = new JSONObject();
            int type = this.errorType;
            layout = this.layoutName;
            component = this.componentName;
            network = this.networkMsg;
            decode = this.decodeMsg;
            localJSONObject.put("error_type", type);
            // Each optional field is checked on its own: a non-null componentName with the other
            // three strings null yields an event holding only error_type and error_component_name.
            if (layout != null) {
                localJSONObject.put("error_layout_name", layout);
            }
            if (component != null) {
                localJSONObject.put("error_component_name", component);
            }
            if (network != null) {
                localJSONObject.put("error_network_msg", network);
            }
            if (decode != null) {
                localJSONObject.put("error_decode_msg", decode);
            }
            AppLogNewUtils.onEventV3("search_nimble_layout_error", localJSONObject);
            Unit localUnit = Unit.INSTANCE;
            TraceLogger.end("SearchNimbleCardMonitor$Companion@788.mobNimbleLayoutError$1");
            return localUnit;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NimbleLayoutErrorJob) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // The two names come first and errorType third, unlike the field order.
    public NimbleLayoutErrorJob(final String layoutName, final String componentName, final int errorType, final String networkMsg, final String decodeMsg, final Continuation continuation) {
        super(2, continuation);
        this.layoutName = layoutName;
        this.componentName = componentName;
        this.errorType = errorType;
        this.networkMsg = networkMsg;
        this.decodeMsg = decodeMsg;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        final int errorType = this.errorType;
        // Builds the copy with the same argument order as the constructor; value is not read.
        return (Continuation<Unit>) (Continuation) new NimbleLayoutErrorJob(this.layoutName, this.componentName, errorType, this.networkMsg, this.decodeMsg, continuation);
    }

    // Lets checked exceptions such as JSONException pass without being declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
