/*
 * Zero-argument action that calls close(1) on the polymerization dialog on each invoke;
 * PlaybookViewModelFactory hands it to the banner view it builds.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybookCloseAction extends LambdaBase implements Function0<Unit> {
    public final PlaybookPolymerizationDialog dialog;

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.dialog.close(1);
        return Unit.INSTANCE;
    }

    public PlaybookCloseAction(PlaybookPolymerizationDialog playbookPolymerizationDialog) {
        super(0);
        this.dialog = playbookPolymerizationDialog;
    }
}
