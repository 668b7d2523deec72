/*
 * Sends action code 0 through the dialog's view model, with PgcPinOnSuccess and
 * PgcShowErrorHandler bound to the same dialog as callbacks. PgcUnpinClickListener sends 1
 * instead.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.DetailSettingDialogFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;

/**
 * Same as PinClickListener2 but uses PgcPinOnSuccess and PgcShowErrorHandler.
 */
public final class PgcPinClickListener implements View.OnClickListener {

    public final DetailSettingDialogFragment fragment;

    public PgcPinClickListener(DetailSettingDialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        SubSpaceDetailVM vm = fragment.detailVm;
        // If detailVm was never set, the click is ignored and the dialog stays open, because this
        // listener does not dismiss it.
        if (vm != null) {
            vm.sendPinAction(
                    0,
                    new PgcPinOnSuccess(fragment),
                    new PgcShowErrorHandler(fragment)
            );
        }
    }
}
