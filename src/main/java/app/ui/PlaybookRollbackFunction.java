/*
 * Zero-argument function reference to PlaybookLayoutSettingDialogV3.rollback: the base stores the
 * receiver along with the method's name and signature, and invoke casts that receiver to the
 * dialog and calls rollback.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookLayoutSettingDialogV3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybookRollbackFunction extends FunctionReferenceBase implements Function0 {
    public PlaybookRollbackFunction(Object obj) {
        super(0, obj, PlaybookLayoutSettingDialogV3.class, "rollback", "rollback()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((PlaybookLayoutSettingDialogV3) this.receiver).rollback();
        return Unit.INSTANCE;
    }
}
