package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.DetailSettingDialogFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;

/**
 * Pin button click listener that sends the pin action (0) to the VM
 * with a success callback that shows a toast and dismisses the dialog.
 */
public final class PinClickListener2 implements View.OnClickListener {

    public final DetailSettingDialogFragment fragment;

    public PinClickListener2(DetailSettingDialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        SubSpaceDetailVM vm = fragment.detailVm;
        // With no view model set, a click does nothing: no request is sent and the dialog stays
        // open.
        if (vm != null) {
            // Action 0 requests a pin; the unpin listener sends 1 through the same method.
            vm.sendPinAction(
                    0,
                    new PinPostOnSuccess(fragment),
                    new ShowErrorHandler(fragment)
            );
        }
    }
}
