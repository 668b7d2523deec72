/*
 * Reacts to playback of one dialog's guide video. The first rendered frame hides the loading view
 * and the cover image (8 is View.GONE). A failure hides loading and shows the cover (0 is
 * View.VISIBLE). Completion dismisses only when dismissOnPlayComplete is set, then reports it to
 * DialogUtils4.
 */
package app.ui;

public final class GuideVideoListener extends PlayerEventAdapter {

    public final EffectGuideDialog dialog;

    public GuideVideoListener(EffectGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPlayCompleted(String text) {
        EffectGuideDialog dialog = this.dialog;
        if (dialog.dismissOnPlayComplete) {
            dialog.dismiss();
            DialogUtils4.onDismissed(dialog);
        }
    }

    @Override
    public final void onPlayFailed(PlayError error) {
        this.dialog.setLoadingVisible(false);

        DraweeImageView imageView = this.dialog.imageView;
        if (imageView != null) {
            ViewUtils5.setImageViewVisibility(imageView, 0);
        }
    }

    @Override
    public final void onRenderFirstFrame(FirstFrameInfo frameInfo) {
        this.dialog.setLoadingVisible(false);

        DraweeImageView imageView = this.dialog.imageView;
        if (imageView != null) {
            ViewUtils5.setImageViewVisibility(imageView, 8);
        }
    }
}
