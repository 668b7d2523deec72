/*
 * Lazily builds a PlaybookClickTracker from the detail dialog's view model and data channel; each
 * invoke returns a new tracker with an empty id set.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorDetailDialog;

import kotlin.jvm.functions.Function0;

public final class ClickTrackerFactory extends LambdaBase implements Function0 {
    public final PlaybookAnchorDetailDialog dialog;

    @Override
    public final Object invoke() {
        // Both fields are read at invoke time, not at construction, so the values the dialog holds
        // at that moment are used.
        return new PlaybookClickTracker(this.dialog.viewModel, this.dialog.dataChannel);
    }

    public ClickTrackerFactory(PlaybookAnchorDetailDialog playbookAnchorDetailDialog) {
        super(0);
        this.dialog = playbookAnchorDetailDialog;
    }
}
