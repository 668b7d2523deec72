/*
 * A Callable that shows a negative-style toast with the given string resource on the current valid
 * top activity; it returns null on both paths.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.utils.ActivityStack;

import java.util.concurrent.Callable;

public final class NegativeToastTask implements Callable {
    public final int messageRes;

    public NegativeToastTask(int i) {
        this.messageRes = i;
    }

    @Override
    public final Object call() {
        int i = this.messageRes;
        TraceLogger.begin("ToastShowUtil@ba63.showNegativeToast$1L");
        Activity topActivity = ActivityStack.getValidTopActivity();
        // With no valid activity no toast is shown, and the trace is still closed before
        // returning.
        if (topActivity == null) {
            TraceLogger.end("ToastShowUtil@ba63.showNegativeToast$1L");
            return null;
        }
        DmtToast toast = new DmtToast(topActivity);
        toast.setText(i);
        toast.showNegative();
        TraceLogger.end("ToastShowUtil@ba63.showNegativeToast$1L");
        return null;
    }
}
