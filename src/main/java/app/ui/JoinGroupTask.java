/*
 * No-argument Kotlin function that turns one join-group content into a group callback on the
 * listener. Content type 102 builds an InviteGroupMessage and calls onInviteGroup, type 100 builds
 * an ApplyGroupMessage and calls onApplyGroup, and any other type makes no call at all.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupMessage;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import alrelin.linkmic.common.GroupPlayer;

import webcast.im.JoinGroupContent;

public final class JoinGroupTask implements Function0 {
    public final JoinGroupContent content;
    public final LinkEventListener listener;
    public final LinkLayerMessage message;
    public final GroupPlayer player;

    public JoinGroupTask(JoinGroupContent content, LinkEventListener listener, LinkLayerMessage message, GroupPlayer player) {
        this.content = content;
        this.listener = listener;
        this.message = message;
        this.player = player;
    }

    @Override
    public Object invoke() {
        int type = content.type;
        if (type == 102) {
            // Both messages reuse the layer message, the group player and the layer message's
            // bizContent; only the invite also stamps the current time from TimeUtils.now() and a
            // false flag.
            listener.onInviteGroup(new InviteGroupMessage(message, player, message.bizContent, TimeUtils.now(), false));
        } else if (type == 100) {
            listener.onApplyGroup(new ApplyGroupMessage(message, player, message.bizContent));
        }
        return Unit.INSTANCE;
    }
}
