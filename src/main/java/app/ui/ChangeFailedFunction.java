/*
 * Wraps the dialog's logChangeFailed(int) as a one-argument Kotlin function, so an error code
 * passed as a boxed Number reaches the layout controller's reportError.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookLayoutSettingDialogV3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangeFailedFunction extends FunctionReferenceImpl implements Function1 {
    public ChangeFailedFunction(Object obj) {
        // Arity 1 and the receiver dialog are kept for reflection; invoke reads the receiver's
        // layout config provider directly instead of calling logChangeFailed.
        super(1, obj, PlaybookLayoutSettingDialogV3.class, "logChangeFailed", "logChangeFailed(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((PlaybookLayoutSettingDialogV3) this.receiver).layoutConfigProvider.getLayoutController().reportError(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
