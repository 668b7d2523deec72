package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;

public final class SceneFactory2 {

    /**
     * z2 selects RootSceneFragment over a plain DynamicScene. z sets
     * child_scene_class_should_create, and z3 sets enable_scene_restore.
     */
    public static DynamicScene create(Bundle bundle, boolean z, boolean z2, boolean z3) {
        DynamicScene dynamicScene;
        if (z2) {
            dynamicScene = new RootSceneFragment();
        } else {
            dynamicScene = new DynamicScene();
        }
        Bundle bundle2 = new Bundle();
        ViewUtils5.putStringArg("child_scene_class_name", SAFFragmentRootScene.class.getName(), bundle2);
        // The caller's bundle is nested under this key, which pushToNavigation reads back.
        ViewUtils5.putBundleArg(bundle2, bundle, "child_scene_class_arguments");
        bundle2.putBoolean("child_scene_class_should_create", z);
        bundle2.putBoolean("enable_scene_restore", z3);
        dynamicScene.mArguments = bundle2;
        return dynamicScene;
    }
}
