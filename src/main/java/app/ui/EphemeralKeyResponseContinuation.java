/*
 * Suspending block that turns an ephemeral key API response into a listener callback. create and
 * invoke copy the captured response and listener onto a fresh continuation and run it with Unit.
 * invokeSuspend then sends either the parsed key through receiveKey or the text "api error"
 * through receiveError.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.bytedance.pipo.googlepay.pushprovisioning.api.EphemeralKeyResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(c = "com.bytedance.pipo.googlepay.pushprovisioning.EphemeralKeyProvider$createEphemeralKey$1$1", f = "TokenizeGooglePayFragment.kt", l = {}, m = "invokeSuspend")
public final class EphemeralKeyResponseContinuation extends SuspendLambda implements Function2 {
    // May be null; null takes the same path as a response whose isSuccess is false.
    public final ApiResponse<EphemeralKeyResponse> response;
    // Cast to EphemeralKeyReceiver before either callback, so it must implement that type or a
    // ClassCastException is thrown.
    public final EphemeralKeyListener listener;

    public EphemeralKeyResponseContinuation(ApiResponse<EphemeralKeyResponse> apiResponse, EphemeralKeyListener ephemeralKeyListener, Continuation<? super EphemeralKeyResponseContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.response = apiResponse;
        this.listener = ephemeralKeyListener;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EphemeralKeyResponseContinuation(this.response, this.listener, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EphemeralKeyResponseContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EphemeralKeyProvider@346d.createEphemeralKey$1$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ApiResponse<EphemeralKeyResponse> apiResponse = this.response;
        // The null check comes first so isSuccess is never called on null; a null response and an
        // unsuccessful one both end in receiveError("api error").
        if (apiResponse != null && apiResponse.isSuccess()) {
            EphemeralKeyListener ephemeralKeyListener = this.listener;
            EphemeralKeyResponse ephemeralKeyResponse = apiResponse.data;
            // Initialised before the try, so receiveKey still runs with a value when the lookup
            // below throws.
            String string = "";
            try {
                // data and data.response are dereferenced inside the try, so a null data also ends
                // in an empty key instead of an exception leaving this method.
                string = JSONObjectProtectorUtils.getString(new JSONObject(ephemeralKeyResponse.response), "ephemeral_key");
            } catch (Exception unused) {
                // an unparsable response leaves the key empty
            }
            ((EphemeralKeyReceiver) ephemeralKeyListener).receiveKey(string);
        } else {
            ((EphemeralKeyReceiver) this.listener).receiveError("api error");
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EphemeralKeyProvider@346d.createEphemeralKey$1$1");
        return unit;
    }
}
