/*
 * Runnable singleton that installs DoFrameController on the main view with a FrameErrorReporter,
 * then calls LIZ on the home page service obtained from ServiceManager. The run is wrapped in
 * TraceLogger begin and end calls, and throwables that ExceptionFilter does not handle propagate.
 */
package app.ui;

import com.bytedance.common.jato.gfx.DoFrameController;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.homepage.IHomePageService;

public final class DoFrameControllerTask implements Runnable {
    public static final DoFrameControllerTask INSTANCE;

    public static void installDoFrameController() {
        FrameErrorReporter frameErrorReporter = new FrameErrorReporter();
        // Locking on the DoFrameController class serializes this installation with any other code
        // synchronized on that class.
        synchronized (DoFrameController.class) {
            DoFrameController.LIZ(AppUtils.getMainView(), frameErrorReporter);
        }
        ServiceManager.get().getService(IHomePageService.class).LIZ();
    }

    @Override
    public final void run() {
        TraceLogger.begin("PerformanceActivityAssem@39b8.onCreate$doFrameControllerRunnable$1");
        try {
            installDoFrameController();
        }
        catch (Throwable th2) {
            if (!ExceptionFilter.isHandled(th2)) {
                throw th2;
            }
        }
        TraceLogger.end("PerformanceActivityAssem@39b8.onCreate$doFrameControllerRunnable$1");
    }

    static {
        DoFrameControllerTask doFrameControllerTask = new DoFrameControllerTask();
        INSTANCE = doFrameControllerTask;
    }
}
