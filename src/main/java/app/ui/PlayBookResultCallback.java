/*
 * Result callback for starting a playbook, bound to a PlaybookViewModel. Success logs and moves
 * the view model on to beginPublish. Failure reports an "open" error to the view model's tracker
 * when one exists, then logs the message.
 */
package app.ui;

public final class PlayBookResultCallback implements UserFeedbackCallback {
    public final PlaybookViewModel viewModel;

    public PlayBookResultCallback(PlaybookViewModel playbookViewModel) {
        this.viewModel = playbookViewModel;
    }

    @Override
    public final void onSucceeded(Object obj) {
        Logger26.logInfo("PlayBookViewModel", "start playbook onSucceeded");
        this.viewModel.beginPublish();
    }

    @Override
    public final void onFailed(Throwable th) {
        String str;
        // The tracker can be null; the report is then skipped but the log line is still written.
        PlaybookTracker playbookTracker = this.viewModel.playbookReporter;
        String str2 = null;
        if (playbookTracker != null) {
            // A null Throwable gives a null message to both the report and the log, so the log
            // reads "start playbook fail, error_msg=null".
            if (th != null) {
                str = th.getMessage();
            } else {
                str = null;
            }
            playbookTracker.reportError("open", str);
        }
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("start playbook fail, error_msg=");
        if (th != null) {
            str2 = th.getMessage();
        }
        builder.append(str2);
        Logger26.logInfo("PlayBookViewModel", StringBuilderUtils.buildString(builder));
    }
}
