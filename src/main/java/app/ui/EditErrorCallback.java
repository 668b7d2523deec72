/*
 * On an editor error, turns off auto-start on the host's arbiter when one is present and logs the
 * message; the error code is ignored.
 */
package app.ui;

import dmt.av.video.VEEditorAutoStartStopArbiter;

public final class EditErrorCallback implements ErrorCallback {
    public final EditRootScene host;

    public EditErrorCallback(EditRootScene editRootScene) {
        this.host = editRootScene;
    }

    @Override
    public final void onError(int i, String str) {
        // The arbiter holder may have no value yet, which is why the null check follows.
        VEEditorAutoStartStopArbiter value = (VEEditorAutoStartStopArbiter) this.host.getEditViewModel().getAutoStartArbiterData().getValue();
        if (value != null) {
            value.autoStartDisabled = true;
        }
        ToolsLog.error(str);
    }
}
