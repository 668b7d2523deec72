/*
 * Static helpers for shared-element transitions and runtime permission prompts.
 */
package app.ui;

import android.app.Activity;
import android.app.SharedElementCallback;

public final class PermissionUtils2 {
    public static void notifySharedElementsReady(Object listener) {
        // Throws ClassCastException if the argument is not that listener type.
        SharedElementCallback.OnSharedElementsReadyListener readyListener = (SharedElementCallback.OnSharedElementsReadyListener)listener;
        readyListener.onSharedElementsReady();
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        String[] ids = {"01789"};
        // The request goes through ApiCallHooks with an EncodedText tag rather than straight to
        // the Activity.
        ApiCallHooks.requestActivityPermissions(activity, permissions, requestCode, new EncodedText("dTF6Tg0zW9KSVlgzQFyFdgkXPc/73wEpkKP6h6e5t40=", ids));
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
