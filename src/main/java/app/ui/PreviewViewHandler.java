/*
 * Forwards each view given to attachView to the scene's addPreviewView, adding no logic of its
 * own.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene;

public final class PreviewViewHandler implements LayoutCallback3 {

    public final ImagePublishPreviewScene scene;

    public PreviewViewHandler(ImagePublishPreviewScene scene) {
        this.scene = scene;
    }

    @Override
    public void attachView(View view) {
        scene.addPreviewView(view);
    }
}
