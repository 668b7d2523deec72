/*
 * Handles a runtime permission result. If the first result is granted, it submits a background
 * callable built from the listener's context and string, then runs a continuation on the main
 * executor. Otherwise it shows a long toast.
 */
package app.ui;

import Y.ACListenerS77S1100000_16;
import Y.ACallableS63S1100000_16;

import android.content.Context;
import android.widget.Toast;

import com.ss.android.ugc.tiktok.lite.R;

public final class PermissionResultListener implements LivePermissionResultCallback {
    public final ACListenerS77S1100000_16 listener;

    public PermissionResultListener(ACListenerS77S1100000_16 aCListenerS77S1100000_16) {
        this.listener = aCListenerS77S1100000_16;
    }

    @Override
    public final void onPermissionResult(int[] iArr, String[] strArr) {
        // 0 is PERMISSION_GRANTED and only the first entry is checked; for example, {0} proceeds,
        // while {} or {-1} shows the toast.
        if (iArr.length <= 0 || iArr[0] != 0) {
            ViewUtils5.showToast(Toast.makeText((Context) this.listener.l1, R.string.u11, 1));
            return;
        }
        ACListenerS77S1100000_16 aCListenerS77S1100000_16 = this.listener;
        // The continuation gets the same context and runs on the main executor after the callable
        // finishes.
        TaskExecutor9.submitCallable(new ACallableS63S1100000_16((Context) aCListenerS77S1100000_16.l1, aCListenerS77S1100000_16.s0, 3)).continueWith(new TaskContinuation4((Context) this.listener.l1, 0), TaskExecutor9.mainExecutor, null);
    }
}
