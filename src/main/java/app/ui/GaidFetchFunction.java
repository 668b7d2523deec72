/*
 * Suspend lambda that looks up the advertising ID for a captured context and returns it, or null
 * when no info comes back. create makes a copy bound to a new continuation, invoke runs that copy
 * with Unit, and invokeSuspend does the lookup directly without suspending.
 */
package app.ui;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.bullet.bridge.ad.GetAdDeviceIdentifierMethodIDL$getGAID$2", f = "GetAdDeviceIdentifierMethodIDL.kt", l = {}, m = "invokeSuspend")
public final class GaidFetchFunction extends SuspendLambda implements Function2 {
    public final /* synthetic */ Context context;

    public GaidFetchFunction(Context context, Continuation<? super GaidFetchFunction> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets its own instance; only the captured context carries over.
        return (Continuation<Unit>) (Continuation) new GaidFetchFunction(this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((GaidFetchFunction) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("GetAdDeviceIdentifierMethodIDL@4dc5.getGAID$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed result passed in is rethrown before any lookup starts.
        ResultUtils.throwOnFailure(obj);
        AdvertisingIdClient.Info info = AdIdProvider.getAdvertisingInfo(this.context);
        // Unlike AdIdHelper, a missing info yields null rather than an empty string, and
        // exceptions are not caught here but reach the launching coroutine.
        String advertisingId = info != null
                ? AdvertisingInfoAccessor.getAdvertisingId(info,
                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOi9b5PLyHwDdlrQqGjrmHF8G3zAzhp0qB85xQ8urVCeySEwttcIhLlhaFrAYsZ/",
                null)) : null;
        TraceSection.end("GetAdDeviceIdentifierMethodIDL@4dc5.getGAID$2");
        return advertisingId;
    }
}
