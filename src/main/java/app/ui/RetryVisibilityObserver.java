/*
 * Observes a Boolean that decides whether the error retry scene is visible in a
 * TextToImageChooseScene. When enabled, true shows the scene, adding it on first use under a fixed
 * tag, and false hides it if present. Each such change also pushes a shown or hidden state into
 * the preview component's LiveData when that exists. When disabled, every change is ignored.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.texttoimage.choose.TextToImageChooseScene;
import com.ss.android.ugc.tiktok.lite.R;

public final class RetryVisibilityObserver<T> implements Observer {
    public final boolean enabled;
    public final TextToImageChooseScene chooseScene;
    public final DiContainer diContainer;

    public RetryVisibilityObserver(boolean enabled, TextToImageChooseScene chooseScene, DiContainer diContainer) {
        this.enabled = enabled;
        this.chooseScene = chooseScene;
        this.diContainer = diContainer;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean showRetry = (Boolean) value;
        if (enabled) {
            // Looking the scene up by tag keeps a single retry scene, so later true values show
            // the existing one instead of adding another.
            Scene scene = this.chooseScene.findSceneByTag("TextToImageErrorRetryScene");
            if (showRetry) {
                if (scene == null) {
                    TextToImageChooseScene chooseScene = this.chooseScene;
                    chooseScene.add(R.id.hq1, new TextToImageErrorRetryScene(diContainer), "TextToImageErrorRetryScene");
                } else {
                    this.chooseScene.show(scene);
                }
                EditPreviewComponent2 previewComponent = this.chooseScene.editPreviewComponent;
                if (previewComponent != null) {
                    LiveData data = previewComponent.getMusicParamsLiveData();
                    if (data != null) {
                        data.setValue(CollageStateFactory.shownState());
                    }
                }
            } else if (scene != null) {
                this.chooseScene.hide(scene);
                EditPreviewComponent2 previewComponent = this.chooseScene.editPreviewComponent;
                if (previewComponent != null) {
                    LiveData data = previewComponent.getMusicParamsLiveData();
                    if (data != null) {
                        data.setValue(CollageStateFactory.hiddenState());
                    }
                }
            }
        }
    }
}
