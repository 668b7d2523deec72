/*
 * Uncaught-exception hook that, when the drawee NPE check is enabled and the throwable matches it,
 * passes the recorded null points as text to the listener's onCrash, then hands the crash to the
 * handler saved in originalHandler.
 */
package app.ui;

import com.bytedance.tt.reliability.monitor.viewchecker.FrescoDraweeViewNPEChecker;

public final class DraweeNpeExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        if (FrescoDraweeViewNPEChecker.enableCheck && FrescoDraweeViewNPEChecker.isDraweeViewNPE(th)) {
            NullPointRecordQueue nullPointRecordQueue = FrescoDraweeViewNPEChecker.drawableNullPoints;
            // An empty record queue means there is nothing to report, so the listener is not
            // called.
            if (nullPointRecordQueue.queue.size() > 0) {
                FrescoDraweeViewNPEChecker.DraweeViewNullCheckerListener draweeViewNullCheckerListener = FrescoDraweeViewNPEChecker.listener;
                if (draweeViewNullCheckerListener != null) {
                    draweeViewNullCheckerListener.onCrash(nullPointRecordQueue.toString());
                }
            }
        }
        // Forwarding runs whether or not anything was reported; if no prior handler was saved,
        // processing of the crash ends here.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = FrescoDraweeViewNPEChecker.originalHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        }
    }
}
