/*
 * Shows the error toast on the given activity, or on the one found from the top scene host when
 * none is given, then asks the plugin proxy to prepare the feature named by str with false. A
 * missing host, activity or resolved activity ends the call early, skipping both the toast and the
 * preparation; the empty media bridge's send methods call this.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.tiktok.lite.R;

public final class ErrorDialogKt {
    public static final void showErrorDialog(HostActivity hostActivity, String str) {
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
