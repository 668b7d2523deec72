/*
 * Resolves the container host for a scene by checking what dismissTranslucentScene returns and
 * then the scene's activity.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.scene.Scene;

/**
 * 查找 MvPageHost：先检查 SceneNavigationUtils 返回的 Scene，再 fallback 到 Activity。
 */
public final class MvPageHostFinder {

    public static final MvPageHost findMvPageHost(Scene scene) {
        if (scene == null) return null;
        // Whatever this call returns is checked first; a result that is not a host falls through
        // to the activity.
        BaseScene3 unwrapped = SceneNavigationUtils.dismissTranslucentScene(scene);
        if (unwrapped instanceof MvPageHost) {
            return (MvPageHost) unwrapped;
        }
        // fallback：检查 Activity
        Activity activity = scene.mActivity;
        // A null mActivity fails the instanceof check, so the method returns null.
        if (activity instanceof MvPageHost) {
            return (MvPageHost) activity;
        }
        return null;
    }
}
