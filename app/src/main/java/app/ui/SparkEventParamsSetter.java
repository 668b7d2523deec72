/*
 * Kotlin function object that writes the event id, user id and aid into the SparkContext it is
 * invoked on, with aid converted to a string, and returns Unit.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SparkEventParamsSetter implements Function1 {

    public final String eventId;

    public final String userId;

    public final int aid;

    public SparkEventParamsSetter(String eventId, String userId, int aid) {
        this.eventId = eventId;
        this.userId = userId;
        this.aid = aid;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SparkContext; any other type fails with a ClassCastException.
        SparkContext sparkContext = (SparkContext) obj;
        sparkContext.putParam("event_id", this.eventId);
        sparkContext.putParam("user_id", this.userId);
        sparkContext.putParam("aid", String.valueOf(this.aid));
        return Unit.INSTANCE;
    }
}
