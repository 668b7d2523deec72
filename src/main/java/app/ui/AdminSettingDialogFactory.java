/*
 * Creates a LiveAdminSettingDialog and sets an arguments Bundle on it before returning it. The
 * Bundle carries the start page, the dim flag and an optional entrance string.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.android.livesdk.adminsetting.LiveAdminSettingDialog;

public final class AdminSettingDialogFactory {

    public static LiveAdminSettingDialog newInstance(BroadcastDialogPage page, String entrance, boolean dim) {
        LiveAdminSettingDialog liveAdminSettingDialog = new LiveAdminSettingDialog();
        Bundle bundle = new Bundle();
        ViewUtils.putArgument(bundle, "argument_initial_page", page);
        ViewUtils.putArgument(bundle, "argument_dim", dim);
        // A null entrance leaves the key out of the bundle instead of storing null.
        if (entrance != null) {
            ViewUtils.putString("argument_entrance", entrance, bundle);
        }
        liveAdminSettingDialog.setArguments(bundle);
        return liveAdminSettingDialog;
    }
}
