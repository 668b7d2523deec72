/*
 * Contract for the profile recording view: start and stop recording, show or hide loading and
 * retry states, report errors and progress against a maximum duration, and reset or dismiss the
 * view.
 */
package app.ui;

public interface ProfileRecordControls extends ComponentMarker {
    void dismiss();

    void hideLoading();

    void hideRetry();

    void onPlaybackEnded();

    void resetView();

    void setMaxDuration(int maxDuration);

    void setProgress(int progress);

    void setVisibility(int visibility);

    void showError(String message);

    void showLoading();

    void showRetry();

    void startRecording();

    void stopRecording();
}
