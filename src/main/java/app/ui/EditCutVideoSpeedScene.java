/*
 * Scene for the video speed editor that registers under the fixed tag EditCutVideoSpeedScene in
 * container R.id.hq4. When its activity is created it pulls CutMultiVideoViewModel and
 * CutVideoSpeedViewModel from the injected container into fields inherited from CutVideoBaseScene,
 * so those fields are set only after onActivityCreated. show adds the scene once, then shows it
 * only if it is not already showing.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel;
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoSpeedViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class EditCutVideoSpeedScene extends CutVideoBaseScene implements TaggedScene {

    public final DiContainer diContainer;
    public final SceneHost6 sceneRouter;
    public final int containerId = R.id.hq4;
    public final String tag = "EditCutVideoSpeedScene";

    // 通过构造函数注入依赖
    public EditCutVideoSpeedScene(DiContainer diContainer, BottomSheetHost sceneRouter) {
        this.diContainer = diContainer;
        this.sceneRouter = sceneRouter;
    }

    /**
     * Nothing is released here; the view models fetched from the container are left as they are.
     */
    @Override
    public final void onRelease() {
    }

    @Override
    public final String getTag() {
        return tag;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // The base scene sets itself up first, before the view models are looked up.
        super.onActivityCreated(savedInstanceState);
        this.editViewModel = diContainer.get(CutMultiVideoViewModel.class, null);
        this.cutVideoSpeedViewModel = diContainer.get(CutVideoSpeedViewModel.class, null);
    }

    /**
     * 显示 Scene
     */
    public final void show() {
        // Checking isAdded first keeps a second show call from adding the scene twice.
        if (!sceneRouter.isAdded(this)) {
            sceneRouter.add(containerId, this, tag);
        }
        if (!sceneRouter.isShowing(this)) {
            sceneRouter.show(this);
        }
    }
}
