/*
 * Turns audio-device callbacks into popup handling for a moderator widget state. Echo data queues
 * a display-mode-6 dialog and a message. A reset clears the message and hides the widget. The
 * host's popupShown flag, set when the dialog is queued and cleared on reset, keeps the popup from
 * being queued twice.
 */
package app.ui;

import Y.AObserverS212S0100000_26;

import android.app.Dialog;

import com.ss.android.ugc.tiktok.lite.R;

public final class PopupTipListener implements AudioDeviceListener {
    public final ModeratorWidgetState2 host;

    public PopupTipListener(ModeratorWidgetState2 moderatorWidgetState2) {
        this.host = moderatorWidgetState2;
    }

    @Override // app.ui.AudioDeviceListener
    public final void onAudioDeviceReset() {
        ModeratorWidgetState2 moderatorWidgetState2 = this.host;
        moderatorWidgetState2.popupShown = false;
        moderatorWidgetState2.updateMessage("", false);
        this.host.hide();
        this.host.dialogHost.getDialogManager().setDisplayMode(6);
    }

    @Override // app.ui.AudioDeviceListener
    public final void onBluetoothChanged() {
    }

    @Override // app.ui.AudioDeviceListener
    public final void onEchoDataEnabled() {
        // Nothing happens while the host's enabled value is false; a null value fails on unboxing.
        if (!((Boolean) this.host.enabled.getValue()).booleanValue()) {
            return;
        }
        ModeratorWidgetState2 moderatorWidgetState2 = this.host;
        if (!moderatorWidgetState2.popupShown) {
            Dialog dialog = moderatorWidgetState2.currentDialog;
            // Queueing is also skipped while a dialog is already showing.
            if (dialog == null || !dialog.isShowing()) {
                moderatorWidgetState2.dialogHost.getDialogManager().addToShow(6, moderatorWidgetState2.maskCallbacks, new AObserverS212S0100000_26(moderatorWidgetState2, 78));
                moderatorWidgetState2.updateMessage(moderatorWidgetState2.context.getString(R.string.pjz), true);
                moderatorWidgetState2.popupShown = true;
            }
        }
    }

    @Override // app.ui.AudioDeviceListener
    public final void onWiredHeadsetChanged(boolean z) {
    }
}
