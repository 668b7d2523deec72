/*
 * Button callback for the location promotion dialog on API 31 and above; execute branches on the
 * configured action's result type. OK hands the dialog a confirm action bound to the controller.
 * CANCEL clears the storage flag, dismisses the dialog and reports denied. SETTINGS opens app
 * settings, sets the flag and reports granted.
 */
package app.ui;

import Y.AObjectS383S0100000_22;

import android.app.Activity;

public final class PromoteAboveSCallback implements ActionCallback38 {
    public final ActionConfig6 actionConfig;
    public final Activity activity;
    public final LocationController3 controller;
    public final DialogCallbackBase requester;

    public PromoteAboveSCallback(ActionConfig6 actionConfig, DialogCallbackBase dialogCallbackBase, LocationController3 locationController3, Activity activity) {
        this.actionConfig = actionConfig;
        this.requester = dialogCallbackBase;
        this.controller = locationController3;
        this.activity = activity;
    }

    @Override // X.ActionCallback38
    public final void execute() {
        switch (this.actionConfig.resultType) {
            case OK:
                this.requester.onConfirm(new AObjectS383S0100000_22(this.controller, 19));
                return;
            case CANCEL:
                Logger21.info("LocationController", "promoteInAppPermission above S: CANCEL");
                this.controller.storage.setEnabled(false);
                this.requester.dismiss();
                this.controller.listener.onResult(PermissionResultData.DENIED_RESULT);
                return;
            case SETTINGS:
                Logger21.info("LocationController", "promoteInAppPermission above S: SETTINGS");
                PopupTracker.openAppSettings(this.activity);
                // The flag is set and GRANTED_RESULT is reported right after opening settings,
                // without checking whether permission was actually given.
                this.controller.storage.setEnabled(true);
                this.controller.listener.onResult(PermissionResultData.GRANTED_RESULT);
                return;
            // Any other result type only logs; no result reaches the listener in that case.
            default:
                Logger21.info("LocationController", "should never goto here");
                return;
        }
    }

    @Override // X.ActionCallback38
    public final String getId() {
        return this.actionConfig.id;
    }

    @Override // X.ActionCallback38
    public final ResultType type() {
        return this.actionConfig.resultType;
    }
}
