/*
 * Handles a permission request result for UploadCoverMethod. A first grant result of 0, the
 * granted value, runs the callback. From API 34, a two-entry result counts as partial access when
 * READ_MEDIA_VISUAL_USER_SELECTED checks as granted, and that also runs the callback. Any other
 * result shows a toast and sends code 1, "Upload Failed", on the holder's completionBlock.
 */
package app.ui;

import android.app.Activity;
import android.os.Build;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionResultHandler4 implements LivePermissionResultCallback {
    public final Function0<Unit> callback;
    public final Activity activity;
    public final UploadCoverMethod holder;

    public PermissionResultHandler4(Function0<Unit> function0, Activity activity, UploadCoverMethod uploadCoverMethod) {
        this.callback = function0;
        this.activity = activity;
        this.holder = uploadCoverMethod;
    }

    @Override
    public final void onGranted(int[] grantResults, String[] permissions) {
        // An empty result returns at once, with no callback, toast or reply.
        if (grantResults.length == 0) {
            return;
        }
        boolean partialAccessGranted = false;
        if (grantResults[0] == 0) {
            this.callback.invoke();
            return;
        }

        if (Build.VERSION.SDK_INT >= 34) {
            if (grantResults.length == 2 && PermissionChecker8.checkPermission(this.activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0) {
                partialAccessGranted = true;
            }
            if (partialAccessGranted) {
                this.callback.invoke();
                return;
            }
        }

        ToastBuilder2 toastBuilder = new ToastBuilder2(this.activity);
        toastBuilder.setText(this.activity.getString(R.string.mbu));
        toastBuilder.show();

        BridgeCallbacks.sendResult(this.holder.completionBlock, 1, "Upload Failed", null, 4);
    }
}
