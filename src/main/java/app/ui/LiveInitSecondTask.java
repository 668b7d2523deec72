/*
 * Callable that applies the fallback home tab style and then starts the live service's init
 * helper, looked up through the service manager. Trace markers wrap the work, and it returns null
 * because callers get no value.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import java.util.concurrent.Callable;

public final class LiveInitSecondTask<V> implements Callable {
    public static final LiveInitSecondTask INSTANCE = new LiveInitSecondTask();

    @Override
    public final Object call() {
        TraceLogger.begin("LiveAssemLogic@6c1f.doInit$2");
        // The style is applied before live initialization starts.
        HomeTabStyles.getFallbackStyle().applyStyle();
        ServiceManager.get().getService(ILiveOuterService.class).getLiveService().getInitHelper().initialize();
        TraceLogger.end("LiveAssemLogic@6c1f.doInit$2");
        return null;
    }
}
