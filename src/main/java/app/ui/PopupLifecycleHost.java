/*
 * Adapts an Android context and the popup params to PopupContext3. The scene id comes from the
 * params and popups are always enabled, while the load context and the created check both depend
 * on finding a LifecycleOwner for the context.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class PopupLifecycleHost implements PopupContext3 {
    public final Context context;
    public final PoiPopupParams params;

    @Override
    public final PopupRequest createLoadContext() {
        // No lifecycle owner means null is returned, so no PopupRequest is built.
        LifecycleOwner lifecycleOwner = FollowStatusMapper.findLifecycleOwner(this.context);
        if (lifecycleOwner != null) {
            return new PopupRequest(this.context, lifecycleOwner, null);
        }
        return null;
    }

    @Override
    public final String getSceneId() {
        return this.params.getSceneID();
    }

    @Override
    public final boolean isHostCreated() {
        Lifecycle lifecycle;
        Lifecycle.State state;
        LifecycleOwner lifecycleOwner = FollowStatusMapper.findLifecycleOwner(this.context);
        // False unless an owner exists and its lifecycle is at least CREATED; an owner in
        // INITIALIZED or DESTROYED state gives false.
        return (lifecycleOwner == null || (lifecycle = lifecycleOwner.getLifecycle()) == null || (state = lifecycle.getCurrentState()) == null || !state.isAtLeast(Lifecycle.State.CREATED)) ? false : true;
    }

    @Override
    public final boolean isPopupEnabled() {
        return true;
    }

    public PopupLifecycleHost(Context context, PoiPopupParams params) {
        this.context = context;
        this.params = params;
    }
}
