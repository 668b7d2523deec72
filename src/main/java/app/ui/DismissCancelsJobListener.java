package app.ui;

import android.content.DialogInterface;

/** Cancels the image generation job when the progress dialog is dismissed while it is still running. */
public final class DismissCancelsJobListener implements DialogInterface.OnDismissListener {
    public final TextToImageEditScene3 titleBar;
    public final Job genImageJob;
    public DismissCancelsJobListener(Job3 genImageJob_, TextToImageEditScene3 titleBar_) {
        genImageJob = genImageJob_;
        titleBar = titleBar_;
    }
    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Only a still-active job triggers cancelGeneration. It runs before the job itself is
        // cancelled.
        if (genImageJob.isActive()) {
            titleBar.getEditPreviewApi().cancelGeneration();
            genImageJob.cancel(null);
        }
        // The showing flag is cleared on every dismiss, whether or not a job was active.
        titleBar.isDialogShowing = false;
    }
}
