/*
 * Deferred callback that, when invoked, builds a leave-group message from the stored link message
 * and group player and passes it to the listener's onLeaveGroup.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveGroupMessage;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import alrelin.linkmic.common.GroupPlayer;

public final class LeaveGroupAction extends Lambda implements Function0 {
    public final LinkEventListener controller;
    public final LinkLayerMessage message;
    public final GroupPlayer player;

    @Override
    public final Object invoke() {
        // A new message is built on each call, so calling this twice notifies the listener twice.
        this.controller.onLeaveGroup(new LeaveGroupMessage(this.message, this.player));
        return Unit.INSTANCE;
    }

    public LeaveGroupAction(LinkEventListener linkEventListener, LinkLayerMessage linkLayerMessage, GroupPlayer groupPlayer) {
        super(0);
        this.controller = linkEventListener;
        this.message = linkLayerMessage;
        this.player = groupPlayer;
    }
}
