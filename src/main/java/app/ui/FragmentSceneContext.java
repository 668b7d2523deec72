/*
 * Ties a popup scene to a fragment and its host activity. Popup requests are built from both
 * objects, and the scene id is derived by SceneIdHelper from this object. The scene counts as
 * alive only while the fragment's lifecycle is at CREATED or later.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentSceneContext implements PopupContext3 {
    public final Fragment fragment;
    public final HostActivity hostActivity;

    public FragmentSceneContext(Fragment fragment2, HostActivity hostActivity2) {
        this.fragment = fragment2;
        this.hostActivity = hostActivity2;
    }

    @Override
    public PopupRequest createContext() {
        return new PopupRequest(this.hostActivity, this.fragment, null);
    }

    @Override
    public String getSceneId() {
        return SceneIdHelper.getSceneClassName(this);
    }

    @Override
    public boolean isActive() {
        // Always reported as active, so only isAlive depends on the fragment.
        return true;
    }

    @Override
    public boolean isAlive() {
        // STARTED and RESUMED also pass, because both are at or after CREATED; INITIALIZED and
        // DESTROYED fail.
        return this.fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
    }
}
