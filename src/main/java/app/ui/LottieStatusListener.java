/*
 * Listener that logs a TIME_OUT load state with the lottie status message on dismiss; start and
 * progress events do nothing.
 */
package app.ui;

public final class LottieStatusListener implements FootNoteRatingListener {
    @Override
    public final void onDismiss() {
        LoggerHub.log(LoadState69.TIME_OUT, "MSG_TYPE_LOTTIE_STATUS_UPDATE");
    }

    @Override
    public final void onProgress(long progress) {
    }

    @Override
    public final void onStart() {
    }
}
