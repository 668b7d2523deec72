/*
 * A single no-argument callback for a reveal-button click.
 */
package app.ui;

public interface PhotoSwapRevealListener {
    void onPhotoSwapRevealButtonClicked();
}
