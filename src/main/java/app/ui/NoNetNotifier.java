/*
 * Posts a no-network signal to NoNetDetectHelper's pending handler when AbTestManager.isEnabled
 * returns true. The signal is a message with what 0 and a NoNetException payload. run wraps this
 * in TraceLogger begin and end calls and rethrows any throwable that ExceptionFilter does not mark
 * as ignorable.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.ss.android.ugc.aweme.feed.netdetector.fetchfeed.NoNetDetectHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NoNetNotifier implements Runnable {
    public static final NoNetNotifier INSTANCE = new NoNetNotifier();

    public static void showNoNetScreen() {
        AtomicBoolean atomicBoolean = NoNetDetectHelper.fetchInProgress;
        if (AbTestManager.isEnabled()) {
            NoNetDetectHelper.NoNetDetectCancelableHandlerWrapper wrapper = NoNetDetectHelper.pendingHandlerWrapper;
            // Without a pending wrapper or handler there is nothing to notify, so no message is
            // built.
            if (wrapper == null || wrapper.handler == null) {
                return;
            }
            // The wrapper is read again under NoNetDetectHelper.lock, so the send uses whatever
            // wrapper is current while the lock is held.
            synchronized (NoNetDetectHelper.lock) {
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = new NoNetException();
                NoNetDetectHelper.NoNetDetectCancelableHandlerWrapper wrapper1 = NoNetDetectHelper.pendingHandlerWrapper;
                if (wrapper1 != null) {
                    Handler handler0 = wrapper1.handler;
                    if (handler0 != null) {
                        // A send failure is logged rather than propagated, so it never reaches the
                        // filter in run.
                        try {
                            ViewUtils5.sendMessage(handler0, msg);
                        } catch (Exception ex) {
                            ViewUtils5.logException(ex);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("FetchFeedDetectorManager$FeedNullNetNotifyUIHelper@d18f.tryToShowNotNetScreenFeed$1");
        try {
            showNoNetScreen();
        } catch (Throwable e) {
            // Throwables the filter accepts are swallowed, so run completes and ends the trace;
            // others are rethrown.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("FetchFeedDetectorManager$FeedNullNetNotifyUIHelper@d18f.tryToShowNotNetScreenFeed$1");
    }
}
