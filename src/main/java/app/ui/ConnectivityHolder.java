/*
 * Process-wide static state for connectivity monitoring: the registered receiver, the context it
 * was registered on, and the subject that publishes connectivity events. release completes the
 * subject and unregisters the receiver when a context is set.
 */
package app.ui;

import android.content.Context;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class ConnectivityHolder {
    public static ConnectivityReceiver receiver;
    public static Context context;
    public static EventSubject<Integer> connectivitySubject;
    public static int registrationState;

    static {
        connectivitySubject = new EventSubject<>();
        new BPEAHandler();
        registrationState = 1;
    }

    public static final void release() {
        try {
            connectivitySubject.onComplete();
            Context registeredContext = context;
            if (registeredContext != null) {
                // An IllegalArgumentException here skips the clearing below, leaving context and
                // receiver set.
                ViewUtils5.unregisterReceiver(registeredContext, receiver);
            }

            // Without this option, the old context and receiver stay referenced after release.
            if (LeakConfigHolder.getLeakConfig().leakOptCreativeTools) {
                context = null;
                receiver = null;
            }
        } catch (IllegalArgumentException e) {
            // The receiver was not registered.
        }

    }
}
