/*
 * Media permission callback that shows a permission dialog on the host activity with two string
 * resources, passing the stored confirm and cancel actions through to it.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionDialogCallback implements MediaPermissionCallback2 {
    public final HostActivity activity;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onCancel;

    public PermissionDialogCallback(HostActivity hostActivity, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        this.activity = hostActivity;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final void onResult(int[] grantResults, String[] permissions) {
        HostActivity hostActivity = this.activity;
        Function0<Unit> confirm = this.onConfirm;
        Function0<Unit> cancel = this.onCancel;
        // The grant and permission arrays are not read, so the dialog is shown for every result.
        PermissionHelper2.showPermissionDialog(hostActivity, hostActivity.getString(R.string.t6v), hostActivity.getString(R.string.t6u), confirm, cancel);
    }
}
