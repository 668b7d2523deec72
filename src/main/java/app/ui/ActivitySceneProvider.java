/*
 * Adapts a HostActivity to PopupContext so popups can be shown against it. The activity fills both
 * of the first two arguments of PopupRequest, and the scene counts as alive until the activity
 * starts finishing.
 */
package app.ui;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public final class ActivitySceneProvider implements PopupContext {
    public final HostActivity activity;

    public ActivitySceneProvider(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public final PopupRequest createSceneParams() {
        return new PopupRequest(this.activity, this.activity, null);
    }

    @Override
    public final String getSceneId() {
        return SceneIdHelper.getSceneClassName(this);
    }

    @Override
    public final boolean isActive() {
        // Always reports active; only isAlive changes over the activity's life.
        return true;
    }

    @Override
    public final boolean isAlive() {
        return !this.activity.isFinishing();
    }
}
