/*
 * Zero-argument Kotlin function that, each time it is invoked, looks up the live outer service
 * from the service manager and returns that service's feed live monitor.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedLiveMonitorProvider extends Lambda implements Function0 {
    public FeedLiveMonitorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(ILiveOuterService.class).getFeedLiveMonitor();
    }
}
