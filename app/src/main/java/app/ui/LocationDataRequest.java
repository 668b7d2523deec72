/*
 * Suspend lambda that, when run, passes its stored latlon string to a LocationCallback2 as a
 * successful load, inside a trace section. invoke builds a fresh copy through create, bound to the
 * given continuation, and runs its body at once with Unit. The body has no suspension point, so
 * the callback fires within that same call.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.bytedance.android.live.walletnew.ui.LocationService$Companion$requestLocationData$1$1", f = "LocationService.kt", l = {}, m = "invokeSuspend")
public final class LocationDataRequest extends SuspendLambda implements Function2 {
    public final LocationCallback2 $callback;
    public final String $latlon;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("LocationService$Companion@e704.requestLocationData$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumption value carries a failure, so the callback is not reached in
        // that case.
        ResultKt.throwOnFailure(obj);
        $callback.onLocationLoaded($latlon);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("LocationService$Companion@e704.requestLocationData$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LocationDataRequest) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public LocationDataRequest(LocationCallback2 callback, String latlon, Continuation<? super LocationDataRequest> continuation) {
        // Arity 2 matches Function2: a receiver plus the continuation.
        super(2, (Continuation) continuation);
        $callback = callback;
        $latlon = latlon;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the captured callback and string carry over into the
        // new instance.
        return (Continuation<Unit>) (Continuation) new LocationDataRequest($callback, $latlon, (Continuation) continuation);
    }
}
