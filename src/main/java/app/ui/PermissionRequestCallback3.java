/*
 * OK-type dialog action that, when executed, asks for the given permissions directly through
 * PopupTracker, passing along the cert, popup mode and result listener. If the DialogConfig
 * reports disabled, nothing happens and the listener is not called.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.bpea.basics.Cert;

public final class PermissionRequestCallback3 implements ActionCallback38 {
    public final PopupMode callbackHolder;
    public final DialogConfig checker;
    public final Activity activity;
    public final PermissionRequestListener resultCallback;
    public final String[] permissions;
    public final Cert cert;

    public PermissionRequestCallback3(DialogConfig checker, Activity activity, String[] permissions,
                                      Cert cert, PopupMode callbackHolder,
                                      PermissionRequestListenerImpl resultCallback) {
        this.checker = checker;
        this.activity = activity;
        this.permissions = permissions;
        this.cert = cert;
        this.callbackHolder = callbackHolder;
        this.resultCallback = resultCallback;
    }

    @Override // X.ActionCallback38
    public final void execute() {
        // The check runs inside execute rather than in the constructor, so the config's state at
        // that moment decides whether the request is made.
        if (this.checker.isEnabled()) {
            PopupTracker.requestPermissionsDirectly(this.activity, this.permissions,
                    this.cert, this.callbackHolder, this.resultCallback);
        }
    }

    @Override // X.ActionCallback38
    public final String getId() {
        // Returns null as its id, unlike the empty string of CancelPermissionCallback.
        return null;
    }

    @Override // X.ActionCallback38
    public final ResultType type() {
        return ResultType.OK;
    }
}
