/*
 * Boolean listener that asks the held LiveRoomFragment to update its landscape feed state on every
 * change, whatever the new value, naming itself as the caller.
 */
package app.ui;

import com.bytedance.android.livesdk.LiveRoomFragment;

public final class InteractionChangeListener implements BooleanListener {
    public final LiveRoomFragment fragment;

    public InteractionChangeListener(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(boolean interactionOn) {
        fragment.updateLandscapeFeedState("mInteractListener");
    }
}
