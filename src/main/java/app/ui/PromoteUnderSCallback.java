/*
 * Button callback for the location promotion dialog below API 31. OK asks the controller's
 * permissionHost for ACCESS_FINE_LOCATION, and FineLocationResultCallback receives the outcome.
 * CANCEL clears the storage flag, dismisses the dialog and reports a Denied result tagged InApp.
 * Unlike PromoteAboveSCallback, there is no SETTINGS branch.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.bpea.basics.Cert;

public final class PromoteUnderSCallback implements ActionCallback38 {
    public final ActionConfig6 actionConfig;
    public final Activity activity;
    public final Cert cert;
    public final LocationController3 controller;
    public final DialogCallbackBase requester;

    public PromoteUnderSCallback(ActionConfig6 actionConfig, LocationController3 locationController3, Activity activity, Cert cert, DialogCallbackBase dialogCallbackBase) {
        this.actionConfig = actionConfig;
        this.controller = locationController3;
        this.activity = activity;
        this.cert = cert;
        this.requester = dialogCallbackBase;
    }

    @Override // X.ActionCallback38
    public final void execute() {
        switch (this.actionConfig.resultType) {
            case OK:
                Logger21.info("LocationController", "promoteInAppPermission: perform OK");
                // The dialog is not dismissed here; the requester is handed to
                // FineLocationResultCallback along with the controller.
                this.controller.permissionHost.requestPermissions(this.activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, this.cert, new FineLocationResultCallback(this.requester, this.controller));
                return;
            case CANCEL:
                Logger21.info("LocationController", "promoteInAppPermission: perform CANCEL");
                this.controller.storage.setEnabled(false);
                this.requester.dismiss();
                // The result is built through the factory, so it carries DialogAction6.InApp
                // rather than the shared DENIED_RESULT used on the above-S path.
                this.controller.listener.onResult(PermissionResultFactory.denied(DialogAction6.InApp));
                return;
            // SETTINGS and any other result type land here and only log, so the listener receives
            // no result.
            default:
                Logger21.info("LocationController", "promoteInAppPermission under S: should never goto here");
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
