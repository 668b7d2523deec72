/*
 * This Function0 runs when the user cancels the Open Settings dialog. It logs, then reports to the
 * requester's permissionRequester a DeniedPermanently result tagged DialogAction6.OpenSettings,
 * carrying the stored permission states.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenSettingsCancelAction implements Function0 {
    public final SystemPermissionRequester context;
    public final List permissionStates;

    public OpenSettingsCancelAction(SystemPermissionRequester systemPermissionRequester, List list) {
        this.context = systemPermissionRequester;
        this.permissionStates = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Logger21.info("LocationController", "requestPermissions(new): user cancelled Open Settings dialog");
        this.context.permissionRequester.onResult(new PermissionResultData(PermissionStatus4.DeniedPermanently, DialogAction6.OpenSettings, null, this.permissionStates));
        // Kotlin's Function0 contract needs a return value, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }
}
