/*
 * Lifecycle callbacks for a scene hosted in a fragment. Each is given the fragment the event came
 * from, so one implementation can serve several fragments. The dispatcher lambdas in this package
 * each call exactly one of these methods for their stored fragment, for example onScenePause,
 * onSceneResume or onSceneHostDestroy.
 */
package app.ui;

import android.os.Bundle;

public interface FragmentAction {
    void onSceneCreate(SafFragment fragment, Bundle bundle);

    void onSceneViewCreate(SafFragment fragment);

    void onScenePause(SafFragment fragment);

    void onSceneHostCreateView(SafFragment fragment, Bundle bundle);

    void onSceneHostActivityCreate(SafFragment fragment, Bundle bundle);

    void onSceneRestoreState(SafFragment fragment, Bundle bundle);

    void onSceneHostResume(SafFragment fragment);

    void onSceneViewDestroy(SafFragment fragment);

    void onSceneDestroy(SafFragment fragment);

    void onSceneStart(SafFragment fragment);

    void onSceneHostStop(SafFragment fragment);

    void onSceneHostDetach(SafFragment fragment);

    void onSceneHostStart(SafFragment fragment);

    void onSceneDetach(SafFragment fragment);

    void onSceneActivityCreate(SafFragment fragment, Bundle bundle);

    void onSceneStop(SafFragment fragment);

    void onSceneDestroyView(SafFragment fragment);

    void onSceneResume(SafFragment fragment);

    void onSceneHostCreate(SafFragment fragment, Bundle bundle);

    void onSceneHostPause(SafFragment fragment);

    void onSceneSaveState(SafFragment fragment, Bundle bundle);

    void onSceneConfigChanged(SafFragment fragment);

    void onSceneHostDestroy(SafFragment fragment);
}
