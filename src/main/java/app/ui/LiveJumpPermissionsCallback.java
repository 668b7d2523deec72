/*
 * Listener that jumps to the stored live room only when every PermissionResult reports granted; a
 * canceled request does nothing.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.livesdk.internal.Live;

public final class LiveJumpPermissionsCallback implements PermissionRequestListener {
    public final Activity activity;
    public final String roomId;

    public LiveJumpPermissionsCallback(Activity activity, String str) {
        this.activity = activity;
        this.roomId = str;
    }

    /**
     * Cancellation neither jumps nor asks again, so the user stays on the current screen.
     */
    @Override
    public final void onCanceled() {
    }

    @Override
    public final void onPermissionResult(PermissionResult... permissionResultArr) {
        // Varargs may arrive empty, in which case the loop passes and the jump happens; a null
        // array throws NullPointerException here.
        for (PermissionResult permissionResult : permissionResultArr) {
            if (!permissionResult.isGranted()) {
                return;
            }
        }
        Live.jumpToLive(activity, roomId);
    }
}
