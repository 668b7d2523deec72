/*
 * Dialog cancel listener that passes a flag fixed at construction to
 * MultiCoHostBeInvitedFragment.reportMuteCancel.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostBeInvitedFragment;

public final class BeInvitedCancelListener implements DialogInterface.OnCancelListener {
    public final boolean enabled;

    public BeInvitedCancelListener(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The final field means every cancel reports the same captured value.
        MultiCoHostBeInvitedFragment.reportMuteCancel(this.enabled);
    }
}
