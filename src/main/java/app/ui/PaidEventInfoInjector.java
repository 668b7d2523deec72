/*
 * A one-argument callback that receives a SparkContext and, when the captured room has event info,
 * serializes it to JSON. It stores the result under "live_event_info".
 */
package app.ui;

import com.bytedance.android.livesdk.model.LiveEventInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Puts the room's live event info, as JSON, into the spark context under "live_event_info".
public final class PaidEventInfoInjector extends LambdaBase implements Function1 {
    public final Room room;

    @Override
    public final Object invoke(Object obj) {
        SparkContext sparkContext = (SparkContext) obj;
        Room currentRoom = room;
        try {
            LiveEventInfo info = currentRoom.liveEventInfo;
            // Nothing is written when the room has no event info or when serialization gives null.
            if (info != null) {
                String json = JsonHolder.DEFAULT.toJson(info);
                if (json != null) {
                    // putString takes the value first and the key second.
                    sparkContext.putString(json, "live_event_info");
                }
            }
            // The wrapped result is discarded. Any throwable from serializing or putting is
            // caught, so invoke always returns Unit.
            ResultCompat.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            ResultCompat.constructor_impl(new ResultFailure(e));
        }
        return Unit.INSTANCE;
    }

    public PaidEventInfoInjector(Room room) {
        super(1);
        this.room = room;
    }
}
