/*
 * Relays preview gestures to the scene's previewHost, reading it on every event so that a null
 * host turns scroll and scale events into no-ops; single taps and exit gestures may close the
 * scene instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.preview.PreviewImageScene;

public final class GestureForwarder implements GestureListener {
    public final PreviewImageScene scene;

    public GestureForwarder(PreviewImageScene scene) {
        this.scene = scene;
    }

    @Override
    public final void onScroll(float value) {
        PhotoPreviewView anchor = scene.previewHost;
        if (anchor != null) {
            anchor.onProgressChanged(value);
        }
    }

    @Override
    public final void onSingleTap() {
        // In the alt or compact layout a single tap only gives tap feedback, even with no host;
        // otherwise it exits the scene.
        if (scene.isAltLayout || scene.isCompactLayout) {
            PhotoPreviewView anchor = scene.previewHost;
            if (anchor != null) {
                anchor.onTapFeedback();
                return;
            }
            return;
        }
        scene.exit(true);
    }

    @Override
    public final void onDoubleTap() {
    }

    @Override
    public final void onScaleBegin() {
        PhotoPreviewView anchor = scene.previewHost;
        if (anchor != null) {
            anchor.onScaleBegin();
        }
    }

    @Override
    public final void onScaleEnd(float value) {
        PhotoPreviewView anchor = scene.previewHost;
        if (anchor != null) {
            // The end value is ignored; the host is told only through onScaleUpdate.
            anchor.onScaleUpdate();
        }
    }

    @Override
    public final void onExit() {
        scene.exit(true);
    }
}
