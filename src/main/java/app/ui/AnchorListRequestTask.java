/*
 * Singleton task that asks the anchor list service to send its request, wrapped in trace begin and
 * end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.anchor.service.IAnchorListService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class AnchorListRequestTask implements Runnable {
    public static final AnchorListRequestTask INSTANCE = new AnchorListRequestTask();

    @Override
    public final void run() {
        TraceLogger.begin("AnchorListRequest@3e76.request$1");

        try {
            IAnchorListService service = ServiceManager.get().getService(IAnchorListService.class);
            service.request();
        } catch (Throwable e) {
            // The filter decides which throwables are swallowed and the rest are rethrown. A
            // rethrow skips TraceLogger.end because that call is not in a finally block.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }

        TraceLogger.end("AnchorListRequest@3e76.request$1");
    }
}
