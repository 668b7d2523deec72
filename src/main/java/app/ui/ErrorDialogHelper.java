/*
 * Shows the standard error toast on an activity and then asks the plugin service to prepare the
 * feature named by str, passing false. A null hostActivity falls back to the activity of the top
 * scene host; if any step of that lookup yields null, the method returns with neither a toast nor
 * a plugin preparation.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.tiktok.lite.R;

public final class ErrorDialogHelper {
    public static void showErrorDialog(HostActivity hostActivity, String str) {
        Activity activity = hostActivity;
        if (hostActivity == null) {
            ScenePageHost topHost = ActivityStack2.getTopHost();
            if (topHost == null) {
                return;
            }
            Activity topActivity = topHost.getActivity();
            if (topActivity == null) {
                return;
            }
            activity = ActivityResolver2.findActivity(topActivity);
            if (activity == null) {
                return;
            }
        }
        ToastBuilder6 toastBuilder6 = new ToastBuilder6(activity);
        toastBuilder6.setText(R.string.lx2);
        toastBuilder6.show();
        AabPluginServiceProxy.INSTANCE.preparePlugin(str, false);
    }
}
