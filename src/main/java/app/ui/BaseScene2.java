/*
 * Base for scenes that keep their dependency container, a router and the id of the container view
 * they attach to. show and hide check the router before each step, so repeated calls neither add
 * the scene twice nor reshow or rehide it.
 */
package app.ui;

import com.bytedance.scene.Scene;

public abstract class BaseScene2 extends Scene implements TaggedScene, DiContainerOwner {

    public final DiContainer diContainer;
    public final SceneHost6 sceneRouter;
    public final int containerId;

    // 依赖从构造函数注入
    public BaseScene2(DiContainer diContainer,
                         BottomSheetHost sceneRouter,
                         int containerId) {
        this.diContainer = diContainer;
        this.sceneRouter = sceneRouter;
        this.containerId = containerId;
    }

    @Override
    public final DiContainer getDiContainer() {
        return diContainer;
    }

    /**
     * 显示当前 Scene
     */
    public final void show() {
        if (!sceneRouter.isAdded(this)) {
            // getTag comes from the subclass through TaggedScene and names the scene when the
            // router adds it.
            sceneRouter.add(containerId, this, getTag());
        }
        if (!sceneRouter.isShowing(this)) {
            sceneRouter.show(this);
        }
    }

    /**
     * 隐藏当前 Scene
     */
    public final void hide() {
        // Hiding is skipped when the scene is not showing, including when it was never added.
        if (sceneRouter.isShowing(this)) {
            sceneRouter.hide(this);
        }
    }
}
