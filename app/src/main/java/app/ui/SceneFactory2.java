/*
 * Builds a DynamicScene whose arguments tell it to host an SAFFragmentRootScene child. The
 * caller's bundle is packed in as that child's arguments, next to the create and restore flags.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;

public final class SceneFactory2 {

    /**
     * useRootSceneFragment selects RootSceneFragment over a plain DynamicScene. shouldCreate sets
     * child_scene_class_should_create, and enableSceneRestore sets enable_scene_restore.
     */
    public static DynamicScene create(Bundle bundle, boolean shouldCreate, boolean useRootSceneFragment, boolean enableSceneRestore) {
        DynamicScene dynamicScene;
        if (useRootSceneFragment) {
            dynamicScene = new RootSceneFragment();
        } else {
            dynamicScene = new DynamicScene();
        }
        // The outer arguments are a new bundle, and the caller's bundle goes under
        // child_scene_class_arguments. The child class is always SAFFragmentRootScene, whichever
        // scene type was chosen.
        Bundle arguments = new Bundle();
        ViewUtils5.putStringArg("child_scene_class_name", SAFFragmentRootScene.class.getName(), arguments);
        ViewUtils5.putBundleArg(arguments, bundle, "child_scene_class_arguments");
        arguments.putBoolean("child_scene_class_should_create", shouldCreate);
        arguments.putBoolean("enable_scene_restore", enableSceneRestore);
        dynamicScene.mArguments = arguments;
        return dynamicScene;
    }
}
