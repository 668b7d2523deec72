/*
 * Error handler for another of the dual-device RTC strategy's streams, logging the throwable's
 * stack trace text inside a trace span.
 */
package app.ui;

import android.util.Log;

public final class DualDeviceRtcSetupErrorConsumer<T> implements Consumer2 {
    public static final DualDeviceRtcSetupErrorConsumer INSTANCE = new DualDeviceRtcSetupErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("DualDeviceRtcStrategy@fa1c.<init>$6");
        Throwable th = (Throwable) obj;
        // Logs the trace text rather than passing the throwable, with the strategy's tag.
        Logger26.log(DualDeviceRtcStrategy.TAG, Log.getStackTraceString(th));
        TraceLogger.end("DualDeviceRtcStrategy@fa1c.<init>$6");
    }
}
