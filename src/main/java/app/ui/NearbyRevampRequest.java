/*
 * Event-builder callback for one nearby revamp feed request. invoke fills the given EventBuilder16
 * with a fixed path and event name, the request id captured at construction, a timestamp taken at
 * call time, the response as owner and a load_scene pair.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.nearby.container.model.NearbyRevampResponse;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NearbyRevampRequest extends LambdaBase implements Function1{

    @Override
    public final Object invoke(Object p1) {
        EventBuilder16 mk = (EventBuilder16) p1;
        mk.url = "/tiktok/feed/nearby/revamp";
        mk.eventName = "nearby_revamp";
        mk.id = this.requestId;
        // Elapsed realtime counts from boot, not wall-clock time, and is read when invoke runs
        // rather than when the callback is built.
        mk.timestamp = SystemClock.elapsedRealtime();
        mk.owner = this.response;
        Pair pair = new Pair("load_scene", this.loadScene);
        mk.firstPair = pair;
        return Unit.INSTANCE;
    }
    public final long requestId;
    public final String loadScene ;
    public final ApiResponse response;

    /**
     * The NearbyRevampResponse is kept in the broader ApiResponse field and later handed to the
     * builder as owner.
     */
    public NearbyRevampRequest(long requestId, NearbyRevampResponse response, String loadScene) {
        super(1);
        this.requestId = requestId;
        this.response = response;
        this.loadScene = loadScene;
    }

}
