/*
 * Holds no state of its own. The report is built later on the error state's handler thread, while
 * notifyFailure runs at once on the calling thread, even when errorState is null.
 */
package app.ui;

import app.lambda.FailureReportRunnable;

/**
 * 引擎错误回调: 满足条件时经日志服务上报，再转给 LiveCoreImpl.notifyFailure。
 */
public final class EngineErrorForwarder implements app.ui.EventSink6 {
    public final app.ui.LiveCoreImpl engine;

    public EngineErrorForwarder(app.ui.LiveCoreImpl engine) {
        this.engine = engine;
    }

    @Override
    public final void onFailure(int error, int subError, Exception ex) {

        app.ui.ErrorState15 svc = engine.errorState;
        if (svc != null) {
            app.ui.LiveSessionConfig session = svc.sessionHolder.config;
            app.ui.LiveStreamOptions stream = session.streamOptions;

            // 错误码在 100~110 之外时总是上报
            if (((!stream.enabled || stream.retry) && !session.disabled)
                    || (error < 100 || error > 110)) {
                // Codes 100-110 reach here only if the stream options are disabled or in retry and
                // the session is not disabled; e.g. error 105 with enabled true and retry false is
                // not reported, only forwarded.
                long value1 = System.currentTimeMillis();
                String toString = (ex != null) ? ex.toString() : null;
                ViewUtils2.postToHandler(svc.handler,
                        new FailureReportRunnable(svc, error, subError, value1, toString, 1));
            }
        }
        engine.notifyFailure(error, subError, ex);
    }
}
