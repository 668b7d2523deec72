/*
 * Turns player events into GuideVideoView state changes, and every event first cancels the view's
 * pending load job. Completion releases the whole view. A failure hides the hint and shows the
 * cover image. The first rendered frame hides both, so the video itself is visible.
 */
package app.ui;

public final class GuideVideoPlayerListener extends PlayerEventAdapter {
    public final GuideVideoView owner;

    public GuideVideoPlayerListener(GuideVideoView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onPlayCompleted(String type) {
        owner.cancelLoadJob();
        owner.release();
    }

    @Override
    public final void onPlayFailed(PlayError error) {
        owner.cancelLoadJob();
        owner.setCoverVisible(false);
        DraweeImageView cover = owner.coverView;
        if (cover != null) {
            ViewUtils5.setViewVisibility(cover, 0);
        }
    }

    @Override
    public final void onRenderFirstFrame(FirstFrameInfo firstFrameInfo) {
        owner.cancelLoadJob();
        owner.setCoverVisible(false);
        DraweeImageView cover = owner.coverView;
        if (cover != null) {
            // 8 is View.GONE, removing the cover once real frames are drawn.
            ViewUtils5.setViewVisibility(cover, 8);
        }
    }
}
