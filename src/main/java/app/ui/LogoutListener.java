/*
 * Consumes widget events and, only on a logout event, cancels each pending request's coroutine
 * scope and then empties both the pending-request map and the cache.
 */
package app.ui;

import java.util.Iterator;

public final class LogoutListener<T> implements EventConsumer {
    public static final LogoutListener INSTANCE = new LogoutListener<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("DataCenter@f176.<init>$1");
        WidgetEvent widgetEvent = (WidgetEvent) obj;
        if (widgetEvent != null && widgetEvent.type == AccountAction.Logout) {
            // Holding the shared instance's lock makes cancel-and-clear one step against any code
            // that locks the same object.
            synchronized (PcsDataCenter.instance) {
                Iterator iterator = PcsDataCenter.getPendingRequests().values().iterator();
                while (iterator.hasNext()) {
                    CoroutineScopeHelper.cancelAll(((PendingRequest) iterator.next()).scope, null);
                }
                PcsDataCenter.getPendingRequests().clear();
                PcsDataCenter.getCache().clear();
            }
        }
        TraceLogger.end("DataCenter@f176.<init>$1");
    }
}
