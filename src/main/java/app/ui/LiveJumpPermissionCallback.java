/*
 * Permission callback that opens the live room for the stored activity and room id once a
 * permission request returns.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.livesdk.internal.Live;

public final class LiveJumpPermissionCallback implements LivePermissionResultCallback {
    public final Activity activity;
    public final String roomId;

    public LiveJumpPermissionCallback(Activity activity, String str) {
        this.activity = activity;
        this.roomId = str;
    }

    @Override
    public final void onPermissionResult(int[] grantResults, String[] permissions) {
        // Jump only when every requested permission was granted.
        for (int i : grantResults) {
            // Zero is Android's PERMISSION_GRANTED code, so any other value, such as -1 for
            // denied, stops the jump; an empty results array skips the loop and jumps anyway.
            if (i != 0) {
                return;
            }
        }
        Live.jumpToLive(activity, roomId);
    }
}
