/*
 * Handles the result of a microphone permission request for ToolbarMicHandler, updating the
 * handler's mic state flow and toolbar selection from the first permission result only.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.creation.record.launch.toolbar.microphone.ToolbarMicHandler;

public final class MicPermissionListener implements PermissionCallback2 {
    /**
     * When true, a permanent denial opens the app settings instead of touching state.
     */
    public final boolean openSettingsOnDenied;
    public final ToolbarMicHandler micHandler;

    public MicPermissionListener(boolean openSettingsOnDenied, ToolbarMicHandler toolbarMicHandler) {
        this.openSettingsOnDenied = openSettingsOnDenied;
        this.micHandler = toolbarMicHandler;
    }

    /**
     * Cancellation leaves the state unchanged.
     */
    @Override
    public final void onCanceled() {
    }

    @Override
    public final void onPermissionResult(PermissionResult2... permissionResults) {
        PermissionResult2 result = ArrayUtils.firstOf(permissionResults);
        // A permanent denial without openSettingsOnDenied falls through to the granted check and
        // then to the last branch.
        if (result.state == PermissionState.DENIED_PERMANENT && this.openSettingsOnDenied) {
            PermissionRequester requester = PermissionRequester.instance;
            HostActivity activity = micHandler.getActivity();
            requester.getClass();
            PermissionRequester.openAppSettings(activity);
        } else if (result.isGranted()) {
            StateFlow2 stateFlow = micHandler.stateFlow;
            stateFlow.getValue().getClass();
            // On grant the state becomes ToolbarMicState(true), then the MicRequestIntent item is
            // deselected through the toolbar API read with delegate index 1.
            stateFlow.setValue(new ToolbarMicState(true));
            ToolbarMicHandler handler = micHandler;
            KProperty<Object> property = ToolbarMicHandler.$$delegatedProperties[1];
            ((ToolbarApiComponent) handler.toolbarApiDelegate.getValue(handler, property))
                .setItemSelected(MicRequestIntent.instance, false);
        } else {
            StateFlow2 stateFlow = micHandler.stateFlow;
            stateFlow.getValue().getClass();
            // Any other result stores ToolbarMicState(false).
            stateFlow.setValue(new ToolbarMicState(false));
        }
    }
}
