/*
 * Forwards a caption item click to the scene's subtitle click handling.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.subtitle.EditCaptionScene;

public final class ClickSubtitleListener implements ItemFocusCallback {
    public final EditCaptionScene scene;

    public ClickSubtitleListener(EditCaptionScene editCaptionScene) {
        this.scene = editCaptionScene;
    }

    @Override
    public final void onItemClicked(int i, int i2, boolean z) {
        // The boolean is dropped; both indices are passed on with the source tag click_subtitle.
        this.scene.onClickSubtitle(i, i2, "click_subtitle");
    }
}
