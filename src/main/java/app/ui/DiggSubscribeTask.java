/*
 * Main-thread task queued by DiggCompleteHandler. Inside a trace section, it posts a
 * DiggViewControllerTask on the controller's view after the configured delay. This happens only
 * when a controller exists, DiggViewSettings is enabled and the view is non-null.
 */
package app.ui;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem;

public final class DiggSubscribeTask implements Runnable {
    public final VideoDiggAssem assem;

    public DiggSubscribeTask(VideoDiggAssem videoDiggAssem) {
        this.assem = videoDiggAssem;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoDiggAssem@a0f1.invokeSelectSubscribe$12$1");
        try {
            DiggViewController controller = this.assem.viewController;
            if (controller != null && DiggViewSettings.isEnabled()) {
                View view = controller.view;
                if (view != null) {
                    // HandlerHook.viewPostDelay queues the task on the view, using the delay from
                    // PostDelaySettings.
                    HandlerHook.viewPostDelay(view, new DiggViewControllerTask(controller), PostDelaySettings.getDelayMillis());
                }
            }
        } catch (Throwable e) {
            // Rethrow unless the filter takes care of the failure.
            if (!ExceptionFilter.isHandled(e)) {
                // A throwable that the filter does not report as handled is rethrown. A handled
                // one is swallowed, and the trace section is still ended.
                throw e;
            }
        }
        TraceLogger.end("VideoDiggAssem@a0f1.invokeSelectSubscribe$12$1");
    }
}
