/*
 * Consumer that ignores its argument and only opens and closes a TraceLogger label, so accepting a
 * value has no effect beyond tracing.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

public final class LoginMethodsSaveListener<T> implements Consumer2 {
    public static final LoginMethodsSaveListener INSTANCE;

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LoginMethodsRepository@22bc.saveLoginMethodsAsync$5");
        TraceLogger.end("LoginMethodsRepository@22bc.saveLoginMethodsAsync$5");
    }

    static {
        // The recording check runs before INSTANCE is created, and flush is called only when that
        // check returned true.
        boolean recording = MethodIDManager.shouldRecord(72060);
        INSTANCE = new LoginMethodsSaveListener<>();
        if (recording) {
            MethodIDManager.flush();
        }
    }
}
