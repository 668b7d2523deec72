/*
 * Scheduler that posts each inflate request as an InflateTask to the shared handler with a delay
 * of 5; handleMessage reports every message as handled and does nothing else.
 */
package app.ui;

import android.content.Context;
import android.os.Message;

public final class AtOnceScheduler extends MainThreadCallbackHost {
    @Override
    public final void scheduleInflate(int i, Context context, PreloadItem6 preloadItem) {
        ViewUtils5.postDelayed(5L, ThreadPools.shared.handler(), new InflateTask(this, preloadItem, i, context));
    }

    @Override
    public final boolean handleMessage(Message message) {
        return true;
    }
}
