/*
 * Result callback that passes ActivityResult2 results to the scene's onImageChooseCoverResult and
 * ignores anything else.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;

public final class PublishResultRelay extends ResultCallback41 {
    public final VideoPublishContainerScene scene;

    public PublishResultRelay(VideoPublishContainerScene videoPublishContainerScene, VideoPublishContainerScene videoPublishContainerScene2) {
        // Both arguments are scenes: the second goes to ResultCallback41, and the first receives
        // the result.
        super(videoPublishContainerScene2);
        this.scene = videoPublishContainerScene;
    }

    @Override
    public final void onResult(Object obj) {
        if (obj instanceof ActivityResult2) {
            this.scene.onImageChooseCoverResult((ActivityResult2) obj);
        }
    }
}
