/*
 * When the dialog is shown, marks the shared DialogStateHolder as showing in mode 0, stores TRUE
 * in AppSettingsHolder3.dialogShownSetting, fixes showCount at 1, and then calls notifyShown.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogShowHandlerAlt implements DialogInterface.OnShowListener {
    public final DialogStateHolder dialogState;

    public DialogShowHandlerAlt(DialogStateHolder state) {
        this.dialogState = state;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        DialogStateHolder state = dialogState;
        state.showing = true;
        state.mode = 0;
        AppSettingsHolder3.dialogShownSetting.setValue(Boolean.TRUE);
        state.showCount = 1;
        // Runs last, so anything it triggers sees showing, mode and showCount already updated.
        state.notifyShown();
    }
}
