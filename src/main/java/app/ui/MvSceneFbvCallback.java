/*
 * Trigger callback tied to one MvChoosePhotoScene. onConfirm forwards to the scene's onFBVSuccess,
 * and goBack always reports false.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;

public final class MvSceneFbvCallback implements TriggerCallback {
    public final MvChoosePhotoScene scene;

    public MvSceneFbvCallback(MvChoosePhotoScene scene) {
        this.scene = scene;
    }

    @Override
    public final boolean goBack() {
        return false;
    }

    @Override
    public final void onConfirm() {
        this.scene.onFBVSuccess();
    }
}
