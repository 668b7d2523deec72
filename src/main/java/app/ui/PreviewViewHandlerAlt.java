/*
 * Does the same forwarding as PreviewViewHandler: attachView passes the view straight to the
 * scene's addPreviewView with no further handling.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene;

public final class PreviewViewHandlerAlt implements LayoutCallback3 {

    public final ImagePublishPreviewScene scene;

    public PreviewViewHandlerAlt(ImagePublishPreviewScene scene) {
        this.scene = scene;
    }

    @Override
    public void attachView(View view) {
        scene.addPreviewView(view);
    }
}
