/*
 * Singleton error consumer that logs the received throwable's full stack trace under a fixed tag,
 * inside a named trace section. The argument must be a Throwable.
 */
package app.ui;

import android.util.Log;

public final class QrInitErrorConsumer2<T> implements Consumer2 {
    public static final QrInitErrorConsumer2 INSTANCE = new QrInitErrorConsumer2<>();

    @Override // app.ui.Consumer2
    public final void accept(Object error) {
        TraceSection.begin("GameDualDeviceQRCodeFragment@4acc.initView$2$2");
        Logger20.error("GameDualDeviceQRCodeFragment", Log.getStackTraceString((Throwable) error));
        TraceSection.end("GameDualDeviceQRCodeFragment@4acc.initView$2$2");
    }
}
