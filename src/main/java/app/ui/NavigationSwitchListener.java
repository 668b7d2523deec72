/*
 * On a scene switch, finds the scene host of the second scene and re-shows that host's popups
 * through BasePopupWindow's show hook. Unless immersive bar handling has moved to fragments, it
 * also applies a pending page config to the activity.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.SAFExtensionKt;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public final class NavigationSwitchListener implements SceneSwitchListener {
    public final SafActivity host;

    public NavigationSwitchListener(SafActivity safActivity) {
        this.host = safActivity;
    }

    @Override
    public void onSceneSwitched(Scene scene, Scene scene2, boolean z) {
        SceneHost safHostFromScene = SAFExtensionKt.getSafHostFromScene(scene2);
        if (FeatureFlags.isEnabled()) {
            // With the flag on, ViewSceneBindings is notified even when the host is null. The map
            // path below requires a non-null host.
            ViewSceneBindings.notifyHide(safHostFromScene);
        } else if (safHostFromScene != null) {
            WeakHashMap<SceneHost, List<BasePopupWindow>> map = SafFragmentResolver.popupsByHost;
            synchronized (map) {
                List list = (List) map.get(safHostFromScene);
                // The loop runs under the popupsByHost lock that BasePopupWindow also takes, so
                // registration and removal wait until it ends. A host without a list iterates
                // nothing.
                for (Iterator iterator = (list == null ? EmptyList.INSTANCE : list).iterator(); iterator.hasNext();) {
                    BasePopupWindow popupWindow = (BasePopupWindow) iterator.next();
                    popupWindow.hookShowIfNeeded$saf_release();
                }
            }
        }
        if (!this.host.migrateImmersiveBarImplToFragment()) {
            SceneConfig sceneConfig = null;
            if (safHostFromScene != null) {
                sceneConfig = SceneBinder.getSceneConfig(safHostFromScene);
            }
            if (sceneConfig instanceof TransitionScene) {
                TransitionScene transitionScene = (TransitionScene) sceneConfig;
                if (transitionScene != null) {
                    PageConfig pageConfig = transitionScene.animationState;
                    // Only a TransitionScene config with a page config that is not yet applied
                    // triggers the immersion bar update.
                    if (pageConfig != null && !pageConfig.applied) {
                        TuxImmersionBarHelper.applyToActivity(this.host, pageConfig);
                    }
                }
            }
        }
    }
}
