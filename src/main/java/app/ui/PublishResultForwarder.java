/*
 * Result callback that forwards ActivityResult2 results to the scene's cover-choose handler;
 * results of any other type are ignored.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;

public final class PublishResultForwarder extends ResultCallback41 {
    public final VideoPublishContainerScene scene;

    public PublishResultForwarder(VideoPublishContainerScene videoPublishContainerScene, Scene scene2) {
        // The Scene given to the superclass may differ from the scene that handles the result.
        super(scene2);
        this.scene = videoPublishContainerScene;
    }

    @Override
    public final void onResult(Object obj) {
        if (obj instanceof ActivityResult2) {
            this.scene.onImageChooseCoverResult((ActivityResult2) obj);
        }
    }
}
