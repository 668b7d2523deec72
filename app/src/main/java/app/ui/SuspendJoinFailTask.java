/*
 * Shared runnable that shows the join-failure toast between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SuspendJoinFailTask implements Runnable {

    public static final SuspendJoinFailTask INSTANCE = new SuspendJoinFailTask();

    @Override
    public final void run() {
        TraceLogger.begin(
                "MultiGuestSuspendJoinedHelper@aee3.doJoinDirect$joinTask$1$1$onFail$1");
        try {
            ToastUtils.showToast(R.string.multi_guest_join_fail);
        } catch (final Throwable e) {
            // Throwables the filter accepts are swallowed so the trace end still runs; any other
            // is rethrown and the end marker is skipped.
            if (!ExceptionFilter.shouldIgnore(
                    e)) {
                throw e;
            }
        }
        TraceLogger.end("MultiGuestSuspendJoinedHelper@aee3.doJoinDirect$joinTask$1$1$onFail$1");
    }
}
