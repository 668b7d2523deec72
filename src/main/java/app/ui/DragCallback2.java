/*
 * DramaAppBarRule that accepts a header only while the scene's tapDismissActive flag is false,
 * reading the flag again on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.album.EPAICreateSelectMaterialScene;

public final class DragCallback2 extends DramaAppBarRule {
    public final EPAICreateSelectMaterialScene scene;

    public DragCallback2(EPAICreateSelectMaterialScene scene) {
        this.scene = scene;
    }

    @Override
    public final boolean accept(HeaderBarLayout v) {
        return !this.scene.tapDismissActive;
    }
}
