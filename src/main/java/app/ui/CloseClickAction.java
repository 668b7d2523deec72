/*
 * One-argument click callback that ignores its argument and calls autoStart(false) on the
 * auto-start dialog, the counterpart of the countdown's autoStart(true) on finish.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAutoStartDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CloseClickAction extends LambdaBase implements Function1 {
    public final PlaybookAutoStartDialog dialog;

    @Override
    public final Object invoke(Object obj) {
        this.dialog.autoStart(false);
        return Unit.INSTANCE;
    }

    public CloseClickAction(PlaybookAutoStartDialog playbookAutoStartDialog) {
        super(1);
        this.dialog = playbookAutoStartDialog;
    }
}
