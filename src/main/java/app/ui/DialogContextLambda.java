/*
 * Zero-argument function that returns the held dialog's Context each time it is invoked, so the
 * context is read at call time rather than when the lambda is built.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;

import kotlin.jvm.functions.Function0;

public final class DialogContextLambda extends LambdaBase implements Function0 {
    public final PlaybookInteractivePolymerizationDialog dialog;

    public DialogContextLambda(PlaybookInteractivePolymerizationDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        return dialog.getContext();
    }
}
