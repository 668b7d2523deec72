/*
 * Shared Runnable that clears the paid-content filter bubble trigger data through ServiceManager.
 * It does nothing when the manager or the service lookup returns null, and the work runs inside a
 * method trace.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IPaidContentFilterBubbleService;

public final class FilterBubbleClearTask implements Runnable {
    /**
     * Holds no state, so this one instance serves every caller.
     */
    public static final FilterBubbleClearTask INSTANCE = new FilterBubbleClearTask();

    @Override
    public final void run() {
        MethodTrace.begin("FilterBubbleMainActivityAssem@a839.onCreate$1");
        try {
            ServiceManager serviceManager = ServiceManager.get();
            if (serviceManager != null) {
                IPaidContentFilterBubbleService service = serviceManager.getService(IPaidContentFilterBubbleService.class);
                if (service != null) {
                    service.clearFilterBubbleTriggerData();
                }
            }
        } catch (Throwable exception) {
            // Throwables that ExceptionFilter says to ignore are swallowed so that the trace still
            // ends; any other throwable propagates to the caller.
            if (!ExceptionFilter.shouldIgnore(exception)) {
                throw exception;
            }
        }
        MethodTrace.end("FilterBubbleMainActivityAssem@a839.onCreate$1");
    }
}
