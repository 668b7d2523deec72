/*
 * Holds the shared interceptor list in priority order, where the first interceptor that accepts
 * wins, and the single dispatcher instance registered with the host.
 */
package app.ui;

import java.util.List;

public final class PcsEventInterceptors {
    public final static List<EventInterceptor> interceptors = CollectionUtilsKt.listOfArray(new EventInterceptor[]{
            new LiveDmInterceptor(),
            new LeadFormInterceptor()
    });

    public final static PcsEventDispatcher dispatcher;

    static {
        dispatcher = new PcsEventDispatcher();
    }
}
