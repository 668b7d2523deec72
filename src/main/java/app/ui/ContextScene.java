/*
 * Popup scene that keeps an explicit context separate from the activity whose lifecycle it checks.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

public final class ContextScene implements PopupContext3 {
    public final Context context;
    public final HostActivity lifecycleOwner;

    public ContextScene(Context context, HostActivity lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
    }

    @Override
    public boolean getShared() {
        return true;
    }

    @Override
    public boolean isCreated() {
        // Creation state comes from the activity, not from the stored context, so a live context
        // alone does not count as created.
        return this.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
    }

    @Override
    public String getSceneId() {
        return SceneIdHelper.getSceneClassName(this);
    }

    @Override
    public PopupRequest getPopupRequest() {
        Context context = this.context;
        // The stored context, not the activity, goes first in the request, and the activity goes
        // second.
        return new PopupRequest(context, this.lifecycleOwner, null);
    }
}
