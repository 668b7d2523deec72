/*
 * Adapts the bridge's OnPermissionGrantCallback to PermissionGrantListener3: a denial is forwarded
 * to onNotGranted and a grant to onAllGranted, so the host's single-permission flow can notify
 * bridge callers.
 */
package app.ui;

import com.bytedance.sdk.xbridge.runtime.depend.OnPermissionGrantCallback;

public final class PermissionCallbackAdapter3 implements PermissionGrantListener3 {

    public final OnPermissionGrantCallback callback;

    @Override
    public final void onDenied() {
        this.callback.onNotGranted();
    }

    @Override
    public final void onGranted() {
        this.callback.onAllGranted();
    }

    public PermissionCallbackAdapter3(OnPermissionGrantCallback onPermissionGrantCallback) {
        this.callback = onPermissionGrantCallback;
    }
}
