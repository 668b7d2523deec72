/*
 * Zero-argument callback bound at construction to one SubPackagePageDialog; each invoke dismisses
 * that dialog and returns Unit.INSTANCE, so a null dialog fails only on invoke.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackagePageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogLambda extends Lambda implements Function0<Unit> {
    public final SubPackagePageDialog dialog;

    public DismissDialogLambda(SubPackagePageDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
