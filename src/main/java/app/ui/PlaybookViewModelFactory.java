/*
 * Zero-argument factory that builds a new PlaybookBannerView2 on each invoke from the dialog's
 * anchor view model, the dialog itself, a context supplier and a close action, all bound to the
 * same dialog.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

import kotlin.jvm.functions.Function0;

public final class PlaybookViewModelFactory extends LambdaBase implements Function0<PlaybookBannerView2> {
    public final PlaybookPolymerizationDialog dialog;

    @Override // kotlin.jvm.functions.Function0
    public final PlaybookBannerView2 invoke() {
        PlaybookPolymerizationDialog playbookPolymerizationDialog = this.dialog;
        // anchorViewModel is read when invoke runs, not when the factory is built.
        return new PlaybookBannerView2(playbookPolymerizationDialog.anchorViewModel, playbookPolymerizationDialog, new PlaybookContextProvider(playbookPolymerizationDialog), new PlaybookCloseAction(this.dialog));
    }

    public PlaybookViewModelFactory(PlaybookPolymerizationDialog playbookPolymerizationDialog) {
        super(0);
        this.dialog = playbookPolymerizationDialog;
    }
}
