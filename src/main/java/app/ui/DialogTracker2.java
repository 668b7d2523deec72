package app.ui;

import android.app.Dialog;

public final class DialogTracker2 {
    public static TrackedDialog dialog;
    public static String traceName;
    public static long startTime;

    // Reports the elapsed time of a pending trace and dismisses the tracked dialog.
    public static void dismiss() {
        // traceName is cleared after reporting, so a second dismiss does not report again.
        String str = traceName;
        if (str != null) {
            ImagePerformanceTracker.reportImagePerformance(System.currentTimeMillis() - startTime, str, "finish");
            traceName = null;
        }
        Dialog current = dialog;
        if (current != null) {
            current.dismiss();
            DialogUtils4.dismissSafely(current);
        }
        // The field is cleared on every call, so repeat calls only reach this line.
        dialog = null;
    }
}
