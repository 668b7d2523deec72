/*
 * Popup task that shows the in-app location prompt through the service's popup helper. It wraps
 * the caller's listener in a ResultTrackingListener, which dismisses the state machine and reports
 * analytics. A failure to show is logged back through the same helper.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.poplayer.core.PopupManager;

public final class InAppPermissionPopup extends PopupTask {
    public final InAppLocationPermissionService controller;
    public final Activity activity;
    public final PopupEventListener callback;
    public final ExtensionParams pageInfo;
    public final Fragment fragment;

    public InAppPermissionPopup(InAppLocationPermissionService controller, Activity activity, PopupEventListener callback, ExtensionParams pageInfo, Fragment fragment) {
        this.controller = controller;
        this.activity = activity;
        this.callback = callback;
        this.pageInfo = pageInfo;
        this.fragment = fragment;
    }

    @Override
    public void showPopup(PopupRequest request, PopupStateMachine stateMachine){
        controller.getPopupHelper().showInApp(activity, new ResultTrackingListener(callback, stateMachine, pageInfo, controller));
    }

    @Override
    public int getPriority() {
        return 210;
    }

    @Override
    public PopupRequest buildRequest(){
        // An attached fragment wins: its non-null context and the fragment itself form the
        // request. Otherwise a HostActivity serves as both, and anything else yields null.
        Fragment fragment = this.fragment;
        if (fragment != null){
            Context context = fragment.getContext();
            if(context != null){
                return new PopupRequest(context, this.fragment, null);
            }
        }
        Activity activity = this.activity;
        if(activity instanceof HostActivity){
            KeyboardHostActivity hostActivity = (KeyboardHostActivity) activity;
            if(hostActivity != null){
                return new PopupRequest(hostActivity, hostActivity, null);
            }
        }
        return null;
    }

    @Override
    public void showPopupFailed(int code, String msg) {
        // Base handling runs first. Then the failure message and code (boxed to Integer) are
        // logged, with PopupManager.LJI() as the boolean argument and no second or fourth value.
        super.showPopupFailed(code, msg);
        this.controller.getPopupHelper().logFailure(msg, null, PopupManager.LJI(), null, code);
    }
}
