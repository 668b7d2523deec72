/*
 * Zero-argument function that builds a FeedbackTextWatcher bound to its dialog.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookFeedbackDialog;

import kotlin.jvm.functions.Function0;

public final class FeedbackTextWatcherFactory extends BaseLambda implements Function0 {
    public final PlaybookFeedbackDialog dialog;

    public FeedbackTextWatcherFactory(PlaybookFeedbackDialog playbookFeedbackDialog) {
        this.dialog = playbookFeedbackDialog;
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call returns a new watcher, so two invocations yield two independent watchers.
        return new FeedbackTextWatcher(this.dialog);
    }
}
