/*
 * One-argument Kotlin function object that ignores its argument and opens the layout market of the
 * dialog it captured, returning Unit so it fits Function1 callers.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookLayoutSettingDialogV3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogRefreshFunction extends LambdaBase implements Function1 {
    public final PlaybookLayoutSettingDialogV3 dialog;

    public DialogRefreshFunction(PlaybookLayoutSettingDialogV3 dialogV3) {
        super(1);
        this.dialog = dialogV3;
    }

    @Override
    public final Object invoke(Object obj) {
        this.dialog.openLayoutMarket();
        return Unit.INSTANCE;
    }
}
