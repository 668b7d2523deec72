/*
 * Zero-argument Kotlin function object that shows the captured layout setting dialog when invoked
 * and returns Unit; the arity passed to the base, 0, matches Function0.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookLayoutSettingDialogV3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogShowFunction extends LambdaBase implements Function0 {
    public final PlaybookLayoutSettingDialogV3 dialog;

    public DialogShowFunction(PlaybookLayoutSettingDialogV3 dialogV3) {
        super(0);
        this.dialog = dialogV3;
    }

    @Override
    public final Object invoke() {
        this.dialog.show();
        return Unit.INSTANCE;
    }
}
