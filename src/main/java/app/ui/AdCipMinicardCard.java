/*
 * Scene-bound popup card whose data is always the PolicyData given at construction, whatever
 * request is passed in. Its params are built from the activity and lifecycle owner of the top
 * holder in ActivityStack2.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

@CardRegistration("ad_cip_minicard")
public final class AdCipMinicardCard extends ScenedStandardPopupTask {
    public final PolicyData minicardData;
    public AdCipMinicardCard(PolicyData minicardData) {
        super();
        this.minicardData = minicardData;
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public Object createCardData(PopupRequest rd) {
        return this.minicardData;
    }

    @Override
    public PopupRequest createCardParams() {
        // The result is null when there is no top holder, or when either the activity or the
        // lifecycle owner is null; a request is built only when both exist.
        ScenePageHost scenePageHost = ActivityStack2.getTopHolder();

        PopupRequest request = null;
        if (scenePageHost != null) {
            Activity activity = scenePageHost.getActivity();
            LifecycleOwner lifecycleOwner = scenePageHost.getLifecycleOwner();
            if (activity != null && lifecycleOwner != null) {
                request = new PopupRequest(activity, lifecycleOwner, null);
            }
        }
        return request;
    }
}
