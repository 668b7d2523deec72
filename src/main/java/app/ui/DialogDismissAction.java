/*
 * Zero-argument action that, when invoked, asks the dialog's view model to dismiss rather than
 * closing the dialog directly. It returns Unit, so callers get no result.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.moderator.PcsServiceBioModeratorDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction extends LambdaBase implements Function0 {

    public final PcsServiceBioModeratorDialog dialog;

    public DialogDismissAction(PcsServiceBioModeratorDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.getVm().dismiss();
        return Unit.INSTANCE;
    }
}
