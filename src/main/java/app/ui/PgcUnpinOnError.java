/*
 * Failure callback for unpin that casts its argument to Throwable and hands it, with the dialog's
 * current context, to ErrorToaster. The dialog stays open and the post's isPinned flag is left as
 * it was.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.DetailSettingDialogFragment;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Same as UnpinOnError.
 */
public final class PgcUnpinOnError extends _0mlQ implements Function1 {

    public final DetailSettingDialogFragment fragment;

    public PgcUnpinOnError(DetailSettingDialogFragment dialogFragment) {
        super(1);
        this.fragment = dialogFragment;
    }

    @Override
    public final Object invoke(Object throwable) {
        // A non-Throwable argument throws ClassCastException, while null passes the cast.
        Throwable t = (Throwable) throwable;
        // A detached fragment yields a null context, which is passed on unchanged.
        ErrorToaster.showError(fragment.getContext(), t);
        return Unit.INSTANCE;
    }
}
