/*
 * Packs a root scene's class name, its arguments and a set of display and behaviour flags into a
 * Bundle. Callers construct it with the root scene, adjust the public fields, then call build,
 * which writes each field under a fixed extra_ key. drawWindowBackground and
 * fixSceneBackgroundEnabled start true, the other flags start false, and sceneBackground and the
 * recycle threshold start at zero. An untouched builder therefore still emits every key.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.scene.navigation.NavigationScene;

public final class SceneArgsBuilder {
    public final String rootSceneName;
    public final Bundle rootSceneArguments;
    public boolean drawWindowBackground = true;
    public boolean fixSceneBackgroundEnabled = true;
    public int sceneBackground;
    public boolean onlyRestoreVisibleScene;
    public float autoRecycleInvisibleScenesThreshold;
    public boolean useActivityContextAndLayoutInflater;
    public boolean lazyLoadNavigationSceneUnnecessaryView;
    public boolean mergeNavigationSceneView;
    public boolean useWindowFocusChangedDispatch;
    public boolean reduceColdStartCallStack;
    public boolean optimizedViewLayer;
    public boolean reuseOutsideView;
    public boolean onlyDispatchToTopSceneWindowInsets;
    public boolean useExtraViewToBlockGesture;
    public boolean skipPopAnimationWhenTargetIsDestroyed;
    public boolean fixOnResultTiming;


    public SceneArgsBuilder(String rootSceneName, Bundle rootSceneArguments) {

        this.rootSceneName = rootSceneName;

        this.rootSceneArguments = rootSceneArguments;

    }

    public SceneArgsBuilder(Bundle rootSceneArguments,Class sceneClass) {
        // isAssignableFrom is true when NavigationScene can be assigned to sceneClass, so passing
        // NavigationScene.class throws here, as does passing any supertype of it.
        if (sceneClass.isAssignableFrom(NavigationScene.class)) {
            throw new IllegalArgumentException("cant use NavigationScene as root scene");
        }
        // The fully qualified class name is stored; for example, a class Home in package app.ui
        // becomes app.ui.Home.
        this.rootSceneName = sceneClass.getName();

        this.rootSceneArguments = rootSceneArguments;
    }


    public Bundle build() {
        // The check rejects both null and empty names, and the first constructor accepts either,
        // so that failure appears only when build is called.
        if (TextUtils.isEmpty(rootSceneName)) {
            throw new IllegalArgumentException("call setRootScene first");
        }

        // Each call returns a new Bundle, so editing fields afterwards does not change Bundles
        // already built.
        Bundle args = new Bundle();
        // The two helpers take their arguments in different orders: putString gets the key first
        // and the target Bundle last, while putBundle gets the target first and the key last.
        ViewUtils2.putString("extra_rootScene", rootSceneName, args);
        ViewUtils2.putBundle(args, rootSceneArguments, "extra_rootScene_arguments");

        args.putBoolean("extra_drawWindowBackground", drawWindowBackground);
        args.putBoolean("extra_fixSceneBackground_enabled", fixSceneBackgroundEnabled);
        args.putInt("extra_sceneBackground", sceneBackground);
        args.putBoolean("extra_onlyRestoreVisibleScene", onlyRestoreVisibleScene);
        args.putFloat("extra_autoRecycleInvisibleScenesThreshold", autoRecycleInvisibleScenesThreshold);
        args.putBoolean("extra_useActivityContextAndLayoutInflater", useActivityContextAndLayoutInflater);
        args.putBoolean("extra_lazyLoadNavigationSceneUnnecessaryView", lazyLoadNavigationSceneUnnecessaryView);
        args.putBoolean("extra_mergeNavigationSceneView", mergeNavigationSceneView);
        args.putBoolean("extra_useWindowFocusChangedDispatch", useWindowFocusChangedDispatch);
        args.putBoolean("extra_reduceColdStartCallStack", reduceColdStartCallStack);
        args.putBoolean("extra_optimizedViewLayer", optimizedViewLayer);
        args.putBoolean("extra_reuseOutsideView", reuseOutsideView);
        args.putBoolean("extra_onlyDispatchToTopSceneWindowInsets", onlyDispatchToTopSceneWindowInsets);
        args.putBoolean("extra_useExtraViewToBlockGesture", useExtraViewToBlockGesture);
        args.putBoolean("extra_skipPopAnimationWhenTargetIsDestroyed", skipPopAnimationWhenTargetIsDestroyed);
        args.putBoolean("extra_fixOnResultTiming", fixOnResultTiming);

        return args;
    }
}
