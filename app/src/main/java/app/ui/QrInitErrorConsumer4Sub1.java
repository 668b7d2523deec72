/*
 * Singleton error consumer that logs the full stack trace of the received throwable under a fixed
 * tag, inside its own trace section. The argument must be a Throwable.
 */
package app.ui;

import android.util.Log;

public final class QrInitErrorConsumer4Sub1<T> implements Consumer2 {
    public static final QrInitErrorConsumer4Sub1 INSTANCE = new QrInitErrorConsumer4Sub1<>();

    @Override // app.ui.Consumer2
    public final void accept(Object obj) {
        TraceSection.begin("GameDualDeviceQRCodeFragment@4acc.initView$4$1$2");
        Logger20.error("GameDualDeviceQRCodeFragment", Log.getStackTraceString((Throwable) obj));
        TraceSection.end("GameDualDeviceQRCodeFragment@4acc.initView$4$1$2");
    }
}
