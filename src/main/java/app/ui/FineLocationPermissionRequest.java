/*
 * Popup task that, when the popup manager shows it, starts a runtime request for fine and coarse
 * location and routes the outcome through a RouteTaskWrapper bound to the popup's state machine.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.bpea.basics.Cert;

public final class FineLocationPermissionRequest extends PopupTask {
    public final Activity activity;
    public final Cert cert;
    public final PermissionCallback callback;

    public FineLocationPermissionRequest(Activity activity, Cert cert, PermissionCallback permissionCallback) {
        this.activity = activity;
        this.cert = cert;
        this.callback = permissionCallback;
    }

    @Override
    public void showPopup(PopupRequest request, PopupStateMachine stateMachine) {
        PermissionRequest5.INSTANCE.request(this.activity, this.cert)
          .permissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
          .start(new RouteTaskWrapper(callback, stateMachine, 1));
    }

    @Override
    public int getPriority() {
        // Same priority, 210, as the other popup tasks here.
        return 210;
    }

    @Override
    public PopupRequest buildRequest() {
        Activity activity = this.activity;
        // Only a HostActivity produces a request, with the activity as both context and host; any
        // other activity yields null.
        if(activity instanceof HostActivity){
            KeyboardHostActivity hostActivity = (KeyboardHostActivity) activity;
            if(hostActivity != null){
                return new PopupRequest(activity, hostActivity, null);
            }
        }
        return null;
    }
}
