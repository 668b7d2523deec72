/*
 * Singleton error consumer that logs the received throwable's full stack trace under a fixed tag,
 * inside a named trace section. The argument must be a Throwable.
 */
package app.ui;

import android.util.Log;

public final class QrInitErrorConsumer5<T> implements Consumer2 {
    public static final QrInitErrorConsumer5 INSTANCE = new QrInitErrorConsumer5<>();

    @Override // app.ui.Consumer2
    public final void accept(Object obj) {
        TraceSection.begin("GameDualDeviceQRCodeFragment@4acc.initView$5");
        Logger20.error("GameDualDeviceQRCodeFragment", Log.getStackTraceString((Throwable) obj));
        TraceSection.end("GameDualDeviceQRCodeFragment@4acc.initView$5");
    }
}
