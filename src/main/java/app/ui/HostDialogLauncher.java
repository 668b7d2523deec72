/*
 * Shows a message through ToastBuilder6, choosing what to attach it to. When DebugFlag7 or
 * FeatureToggle14 is on, it first tries the context's scene host as a Fragment, then falls back to
 * an activity from HostActivityHelper.getActivityOrTop. Otherwise it goes straight to that
 * activity. If no Fragment or activity is found, nothing is shown.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdkapi.host.IHostCreativeTool;
import com.ss.android.ugc.aweme.SAFExtensionKt;

public final class HostDialogLauncher {
    public static void showMessage(Context context, String str, Integer num, boolean z, int i) {
        // bits of i mark the arguments that fall back to their defaults
        if ((i & 2) != 0) {
            num = null;
        }
        if ((i & 8) != 0) {
            z = false;
        }
        Activity itemView;
        if (DebugFlag7.enabled || FeatureToggle14.isEnabled()) {
            IHostCreativeTool creativeTool = HostActivityHelper.creativeTool;
            if (context != null) {
                SceneHost5 safSceneHost = SAFExtensionKt.getSafSceneHost(context);
                if (safSceneHost != null) {
                    // The cast throws ClassCastException if the scene host is not a Fragment.
                    Fragment fragment = (Fragment) safSceneHost;
                    ToastBuilder6 toastBuilder6 = new ToastBuilder6(fragment);
                    toastBuilder6.setMessage(str);
                    // A null num shows the message without an icon.
                    if (num != null) {
                        num.intValue();
                        toastBuilder6.setIcon(num.intValue());
                    }
                    toastBuilder6.show();
                    return;
                }
            }
            itemView = HostActivityHelper.getActivityOrTop(context, z);
            if (itemView != null) {
                ToastBuilder6 toastBuilder62 = new ToastBuilder6(itemView);
                toastBuilder62.setMessage(str);
                if (num != null) {
                    num.intValue();
                    toastBuilder62.setIcon(num.intValue());
                }
                toastBuilder62.show();
                return;
            }
            return;
        }
        itemView = HostActivityHelper.getActivityOrTop(context, z);
        if (itemView != null) {
            ToastBuilder6 toastBuilder63 = new ToastBuilder6(itemView);
            toastBuilder63.setMessage(str);
            if (num != null) {
                num.intValue();
                toastBuilder63.setIcon(num.intValue());
            }
            toastBuilder63.show();
        }
    }
}
