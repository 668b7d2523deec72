/*
 * Popup scene bound to one activity, which supplies both the lifecycle check and both popup
 * request arguments.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public final class ActivityHostScene implements PopupContext3 {
    public final HostActivity lifecycleOwner;

    public ActivityHostScene(HostActivity hostActivity) {
        this.lifecycleOwner = hostActivity;
    }

    @Override
    public boolean getShared() {
        // Reports shared as true, as ContextScene, FragmentContextScene and FragmentHostScene also
        // do.
        return true;
    }

    @Override
    public boolean isCreated() {
        // True from CREATED through RESUMED; false before creation and after destruction.
        return this.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
    }

    @Override
    public String getSceneId() {
        return SceneIdHelper.getSceneClassName(this);
    }

    @Override
    public PopupRequest getPopupRequest() {
        HostActivity hostActivity = this.lifecycleOwner;
        return new PopupRequest(hostActivity, hostActivity, null);
    }
}
