/*
 * Tracks menu visibility and drives a follow card through the shared FollowCardController. Each
 * menu event first cancels everything queued on the controller's handler, then sets or clears bit
 * 0 of the controller's flags. A hide event clears pendingHide and queues a delayed runnable on
 * that handler. A show event publishes a FollowCardVisibility on
 * ProgrammedLiveFollowCardVisibilityChannel. dispose empties the same handler, so nothing queued
 * runs afterwards.
 */
package app.ui;

import Y.ARunnableS91S0100000_6;

import android.os.Handler;

import com.bytedance.android.livesdk.dataChannel.ProgrammedLiveFollowCardVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.ProgrammedLiveMenuVisibilityChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class FollowCardVisibilityObserver extends DataChannelSceneObserver {
    public final FollowCardController controller;

    public FollowCardVisibilityObserver(FollowCardController controller) {
        super(true);
        this.controller = controller;
    }

    @Override
    public final void dispose(LayeredElementContext holder, ConstraintProperty property) {
        ((Handler) this.controller.handlerLazy.getValue()).removeCallbacksAndMessages(null);
    }

    @Override
    public final Class<ProgrammedLiveMenuVisibilityChannel> getType() {
        return ProgrammedLiveMenuVisibilityChannel.class;
    }

    @Override
    public final void onEvent(LayeredElementContext holder, ConstraintProperty property, Object payload) {
        MenuShowEvent event = (MenuShowEvent) payload;
        FollowCardController ctrl = this.controller;
        boolean visible = event.visible;
        boolean shouldHide = !visible;

        ((Handler) ctrl.handlerLazy.getValue()).removeCallbacksAndMessages(null);

        // Bit 0 of the flags tracks whether the menu is shown
        if (shouldHide) {
            ctrl.flags = ctrl.flags & ~1;
        } else {
            ctrl.flags = ctrl.flags | 1;
        }

        if (shouldHide) {
            ctrl.pendingHide = false;
            Handler h = (Handler) ctrl.handlerLazy.getValue();
            // The delay argument is 20000; a later menu event of either kind cancels this runnable
            // before it fires.
            CommonUtils.postDelayed(20000L, h, new ARunnableS91S0100000_6(ctrl, 264));
            return;
        }

        DataChannel dataChannel = ctrl.layerContext.getDataChannel();
        // Bit 0 was set just above, so flags is nonzero here and the card is always published as
        // not visible.
        boolean canShow = ctrl.flags == 0 && ctrl.pendingHide;
        dataChannel.nU(ProgrammedLiveFollowCardVisibilityChannel.class, new FollowCardVisibility(canShow));
    }
}
