package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.bytedance.android.live.walletnew.ui.LocationService$Companion$requestLocationData$1$1", f = "LocationService.kt", l = {}, m = "invokeSuspend")
public final class LocationDataRequest extends _0mlP implements Function2 {
    public final LocationCallback2 $callback;
    public final String $latlon;

    @Override
    public final Object invokeSuspend(Object obj) {
        // The begin and end labels must stay identical, or the trace sections will not pair up.
        TraceSection.begin("LocationService$Companion@e704.requestLocationData$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // Passes the captured latlon string unchanged. This task never calls onLocationFailed.
        $callback.onLocationLoaded($latlon);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("LocationService$Companion@e704.requestLocationData$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs it with Unit as the initial
        // result.
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public LocationDataRequest(LocationCallback2 callback, String latlon, _03KS<? super LocationDataRequest> continuation) {
        super(2, (_03KS) continuation);
        $callback = callback;
        $latlon = latlon;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Each new instance gets the same callback and latlon but its own continuation.
        return (_03KS<Unit>) (_03KS) new LocationDataRequest($callback, $latlon, (_03KS) continuation);
    }
}
