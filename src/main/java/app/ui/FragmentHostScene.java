/*
 * Popup scene pairing a fragment with an activity: the fragment decides isCreated, and the
 * activity supplies the request context.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentHostScene implements PopupContext3 {
    public final HostActivity activity;

    public final Fragment fragment;

    public FragmentHostScene(Fragment fragment, HostActivity hostActivity) {
        this.fragment = fragment;
        this.activity = hostActivity;
    }

    @Override
    public boolean getShared() {
        return true;
    }

    @Override
    public boolean isCreated() {
        // Creation follows the fragment's lifecycle, so an activity that is already created does
        // not count until the fragment is created too.
        return this.fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
    }

    @Override
    public String getSceneId() {
        return SceneIdHelper.getSceneClassName(this);
    }

    @Override
    public PopupRequest getPopupRequest() {
        HostActivity hostActivity = this.activity;
        Fragment fragment = this.fragment;
        // Unlike FragmentContextScene, this never returns null, because the activity stands in as
        // the context.
        return new PopupRequest(hostActivity, fragment, null);
    }
}
