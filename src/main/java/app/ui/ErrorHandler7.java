/*
 * Error callback for the playbook gift setting dialog that turns a failure into a numeric error
 * code stored on the dialog's settings holder.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookGiftSettingDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler7 extends LambdaBase implements Function1 {
    public final PlaybookGiftSettingDialog dialog;

    public ErrorHandler7(PlaybookGiftSettingDialog playbookGiftSettingDialog) {
        super(1);
        this.dialog = playbookGiftSettingDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        PlaybookGiftSettingDialog playbookGiftSettingDialog = this.dialog;
        // A null throwable records the fallback code -1000; otherwise the code comes from
        // PlaybookUtilKt.getErrorCodeOf.
        playbookGiftSettingDialog.settingsHolder.getHolder().setErrorCode(th != null ? PlaybookUtilKt.getErrorCodeOf(th) : -1000L);
        return Unit.INSTANCE;
    }
}
