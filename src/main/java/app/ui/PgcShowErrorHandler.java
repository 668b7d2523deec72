/*
 * Failure callback that casts its argument to Throwable and passes it, with the dialog's current
 * context, to ErrorToaster. Unlike the success path, it leaves the dialog open and the pin flag
 * unchanged.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.DetailSettingDialogFragment;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Same as ShowErrorHandler.
 */
public final class PgcShowErrorHandler extends _0mlQ implements Function1 {

    public final DetailSettingDialogFragment fragment;

    public PgcShowErrorHandler(DetailSettingDialogFragment dialogFragment) {
        super(1);
        this.fragment = dialogFragment;
    }

    @Override
    public final Object invoke(Object throwable) {
        // A non-Throwable argument throws ClassCastException, while null passes the cast.
        Throwable t = (Throwable) throwable;
        // getContext is null once the fragment is detached, and that null is handed to
        // ErrorToaster unchanged.
        ErrorToaster.showError(fragment.getContext(), t);
        return Unit.INSTANCE;
    }
}
