/*
 * Resolves an activity from the given one and, if one is found, shows a toast with string t33;
 * otherwise it does nothing.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CommentToastHelper {
    public static void showToast(HostActivity activity) {
        HostActivity parentActivity = ActivityResolver.findActivity(activity);
        if (parentActivity != null) {
            ToastBuilder toast = new ToastBuilder(parentActivity);
            toast.setText(R.string.t33);
            toast.show();
        }
    }
}
