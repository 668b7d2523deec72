/*
 * Finds the root fragment for an activity. When that fragment is a main root fragment, it returns
 * the ActivityCallbacks assems attached to it; otherwise it returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.MainRootFragmentBase;

import java.util.List;

public final class MainRootCallbacksCollector {
    public static final List<ActivityCallbacks> collectCallbacks(SafMainActivityBase safMainActivityBase) {
        SceneHost5 sceneHost = RootFragmentFinder.find(safMainActivityBase);
        List<ActivityCallbacks> callbacks = null;

        // instanceof is false for null, so a missing root fragment also yields null.
        if (sceneHost instanceof MainRootFragmentBase) {
            MainRootFragmentBase base = (MainRootFragmentBase) sceneHost;
            if (base != null) {
                callbacks = AssemListenerCollector.collectCallbacks(base, base.getMainActivity());
            }
        }

        return callbacks;
    }
}
