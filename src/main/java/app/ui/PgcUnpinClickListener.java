/*
 * Sends action code 1 through the dialog's view model, with PgcUnpinOnSuccess and PgcUnpinOnError
 * bound to the same dialog as callbacks. The pin listener sends 0 instead.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.DetailSettingDialogFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;

/**
 * Same as UnpinClickListener but uses PgcUnpinOnSuccess and PgcUnpinOnError.
 */
public final class PgcUnpinClickListener implements View.OnClickListener {

    public final DetailSettingDialogFragment fragment;

    public PgcUnpinClickListener(DetailSettingDialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        SubSpaceDetailVM vm = fragment.detailVm;
        // With no detailVm set, the click is ignored and the dialog stays open, since this
        // listener never dismisses it.
        if (vm != null) {
            vm.sendPinAction(
                    1,
                    new PgcUnpinOnSuccess(fragment),
                    new PgcUnpinOnError(fragment)
            );
        }
    }
}
