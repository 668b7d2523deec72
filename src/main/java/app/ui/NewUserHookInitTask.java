/*
 * Resolves IInitAllService through ServiceManager and calls its LJII with the application inside a
 * trace section. Throwables that ExceptionFilter marks ignorable are swallowed; any other
 * throwable propagates and skips TraceLogger.end.
 */
package app.ui;

import android.app.Application;

import com.ss.android.ugc.aweme.app.IInitAllService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class NewUserHookInitTask implements Runnable {
    @Override
    public final void run() {
        TraceLogger.begin("NewUserHookInitRunnable@dce7.run");
        try {
            Application application = ApplicationProvider.getApplication();
            ServiceManager.get().getService(IInitAllService.class).LJII(application);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) throw th;
        }
        TraceLogger.end("NewUserHookInitRunnable@dce7.run");
    }
}
