/*
 * Error callback for the pgcsubscription DetailSettingDialogFragment. It casts its argument to
 * Throwable, shows it through ErrorHandler3 with the fragment's context, dismisses the given
 * LiveDialog and returns Unit.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.DetailSettingDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcDetailSettingErrorAction extends LambdaBase implements Function1 {
    public final DetailSettingDialogFragment fragment;
    public final DialogInterface dialog;

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // getContext() is read when the callback runs, so it is null if the fragment has been
        // detached by then.
        ErrorHandler3.showError(this.fragment.getContext(), th);
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public PgcDetailSettingErrorAction(LiveDialog liveDialog, DetailSettingDialogFragment detailSettingDialogFragment) {
        super(1);
        this.fragment = detailSettingDialogFragment;
        this.dialog = liveDialog;
    }
}
