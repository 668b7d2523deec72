/*
 * Copies the auto-renew switch state into the host dialog's view model on every change; toggling
 * has no other effect here.
 */
package app.ui;

import android.widget.CompoundButton;

public final class AutoRenewToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ManagedDialog host;

    public AutoRenewToggleListener(ManagedDialog host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.host.getViewModel().autoRenewChecked = isChecked;
    }
}
