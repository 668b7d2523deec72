/*
 * Shows a persistent toast on the top activity from a Runnable. The text is either a literal
 * string or a string resource, and an icon is optional. run wraps showToast in a trace section and
 * swallows any Throwable that ExceptionFilter.isIgnorable accepts, rethrowing all others.
 * showToast does nothing unless ActivityStack2.getTop, the host's getActivity and
 * TuxDialogHelper.findActivity all return non-null.
 */
package app.ui;

import android.app.Activity;

public final class GlobalToastRunnable implements Runnable {
    public final String text;
    public final int textRes;
    /**
     * Null means no icon is set on the toast.
     */
    public final Integer iconRes;

    @Override
    public final void run() {
        TraceLogger.begin("ToastUtilsKt@2b0e.showGlobalToast$1");
        try {
            showToast();
        } catch (Throwable th) {
            // An ignorable error is dropped and the trace still ends. Any other error is rethrown
            // and skips TraceLogger.end.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ToastUtilsKt@2b0e.showGlobalToast$1");
    }

    public final void showToast() {
        Activity findActivity;
        ScenePageHost topOrNull = ActivityStack2.getTop();
        if (topOrNull != null && (findActivity = topOrNull.getActivity()) != null && (findActivity = TuxDialogHelper.findActivity(findActivity)) != null) {
            String str = this.text;
            int i = this.textRes;
            Integer num = this.iconRes;
            ToastBuilder6 toast = str != null ? new ToastBuilder6(findActivity) : new ToastBuilder6(findActivity);
            // text takes priority over textRes, which is read only when text is null. For example,
            // the arguments ("Saved", 5, null) show Saved with no icon.
            if (str != null) {
                toast.setText(str);
                toast.setPersistent(true);
            } else {
                toast.setTextRes(i);
                toast.setPersistent(true);
            }
            if (num != null) {
                toast.setIcon(num.intValue());
            }
            toast.show();
        }
    }

    public GlobalToastRunnable(String str, int i, Integer num) {
        this.text = str;
        this.textRes = i;
        this.iconRes = num;
    }
}
