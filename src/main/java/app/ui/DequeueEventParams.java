/*
 * One-argument Kotlin function that writes two stored long values into an EventBuilder12 as
 * LongVideoParams entries and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DequeueEventParams extends LambdaBase implements Function1 {
    public final long longVideoDuration;
    public final long dispatchDuration;

    /**
     * The first argument is kept as dispatchDuration and written as insert_ad_time, the second as
     * long_video_duration; for example, (500, 60000) yields insert_ad_time 500 and
     * long_video_duration 60000.
     */
    public DequeueEventParams(long a, long b) {
        super(1);
        dispatchDuration = a;
        longVideoDuration = b;
    }

    @Override
    public Object invoke(Object arg) {
        EventBuilder12 b = (EventBuilder12) arg;
        b.withParam(LongVideoParams.insertAdTime, dispatchDuration);
        b.withParam(LongVideoParams.longVideoDuration, longVideoDuration);
        return Unit.INSTANCE;
    }
}
