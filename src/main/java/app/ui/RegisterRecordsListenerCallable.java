/*
 * Adds a records listener to ConsentClient.listeners when called and returns whether the
 * collection changed, with trace markers around the work.
 */
package app.ui;

import java.util.concurrent.Callable;

public final class RegisterRecordsListenerCallable<V> implements Callable {
    public final ConsentRecordsListener listener;

    public RegisterRecordsListenerCallable(ConsentRecordsListener consentRecordsListener) {
        this.listener = consentRecordsListener;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("PNSConsentClient@ddc1.registerConsentRecordsUpdateListener$1");
        ConsentRecordsListener consentRecordsListener = this.listener;
        Boolean bool;
        // Locks on ConsentClient.class, so the add cannot interleave with other code that holds
        // the same lock while touching the listener collection.
        synchronized (ConsentClient.class) {
            bool = Boolean.valueOf(ConsentClient.listeners.add(consentRecordsListener));
        }
        TraceLogger.end("PNSConsentClient@ddc1.registerConsentRecordsUpdateListener$1");
        return bool;
    }
}
