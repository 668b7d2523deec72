package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.shortvideo.subtitle.EditCaptionScene;

/**
 * Ignores the received value and makes the scene's grabber view visible when both the preview host
 * and its grabber view exist.
 */
public final class GrabberVisibilityConsumer<T> implements ValueAcceptor {
    public final EditCaptionScene scene;

    public GrabberVisibilityConsumer(EditCaptionScene editCaptionScene) {
        this.scene = editCaptionScene;
    }

    @Override
    public final void accept(Object obj) {
        FrameLayout grabberView;
        PreviewHost previewHost = this.scene.grabberLayout;
        if (previewHost != null && (grabberView = previewHost.getGrabberView()) != null) {
            // 0 is View.VISIBLE.
            ViewUtils5.setVisibility(0, grabberView);
        }
    }
}
