/*
 * Avoid callback bound to one data channel and its owning component state. Only the end of an
 * avoid phase does work: it clears the owner's conflict list, then asks MsgNotifyLifecycleManager
 * to drain that channel's queue.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ChannelCallback implements AvoidCallback {
    public final DataChannel channel;
    public final ComponentState4 owner;

    @Override
    public final void onAvoidStart() {
    }

    @Override
    public final void onAvoidUpdate() {
    }

    @Override
    public final void onAvoidEnd(CardSlot cardSlot, boolean avoided, AvoidConflictCallback avoidConflictCallback) {
        this.owner.conflictList = null;
        MsgNotifyLifecycleManager.INSTANCE.drainQueue(this.channel);
    }

    public ChannelCallback(ComponentState4 componentState4, DataChannel dataChannel) {
        this.owner = componentState4;
        this.channel = dataChannel;
    }
}
