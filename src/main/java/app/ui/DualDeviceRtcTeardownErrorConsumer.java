/*
 * Consumes errors from a dual-device RTC stream, writing the stack trace under the strategy's tag,
 * bracketed by trace begin and end markers.
 */
package app.ui;

import android.util.Log;

public final class DualDeviceRtcTeardownErrorConsumer<T> implements Consumer2 {
    public static final DualDeviceRtcTeardownErrorConsumer INSTANCE = new DualDeviceRtcTeardownErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("DualDeviceRtcStrategy@fa1c.<init>$9");
        Throwable th = (Throwable) obj;
        // Reached only when logging returns normally.
        Logger26.log(DualDeviceRtcStrategy.TAG, Log.getStackTraceString(th));
        TraceLogger.end("DualDeviceRtcStrategy@fa1c.<init>$9");
    }
}
