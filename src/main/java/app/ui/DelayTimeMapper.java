/*
 * Ignores its input and maps it to a timer observable that fires after the delay from the manual
 * end-time setting, read in milliseconds on each call.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveDelayManualEndTimeSetting;

import java.util.concurrent.TimeUnit;

public final class DelayTimeMapper<T, R> implements ResultMapper4 {
    public static final DelayTimeMapper INSTANCE = new DelayTimeMapper<>();

    @Override
    public final Object apply(Object obj) {
        return Observable4.timer(LiveDelayManualEndTimeSetting.INSTANCE.getValue().delayTime, TimeUnit.MILLISECONDS);
    }
}
