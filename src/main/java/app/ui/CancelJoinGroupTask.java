/*
 * Wraps a cancel-join-group notification as a no-argument Kotlin function that dispatches to a
 * LinkEventListener when invoked. The content's type code picks the event: 100 becomes a
 * cancel-apply message and 102 a cancel-invite message, both built from the same layer message,
 * player list and player. Every other code dispatches nothing, and invocation always returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteGroupMessage;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import alrelin.linkmic.common.GroupPlayer;

import webcast.im.CancelJoinGroupContent;

public final class CancelJoinGroupTask extends LambdaBase implements Function0 {

    public final LinkEventListener listener;
    public final List<GroupPlayer> playerList;
    public final GroupPlayer player;

    public final CancelJoinGroupContent content;

    public final LinkLayerMessage message;

    public CancelJoinGroupTask(CancelJoinGroupContent content, LinkEventListener listener, LinkLayerMessage message, List<GroupPlayer> playerList, GroupPlayer player) {
        super(0);
        this.content = content;
        this.listener = listener;
        this.message = message;
        this.playerList = playerList;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        int code = this.content.type;
        switch(code) {
            case 100:
                // For example, content type 100 reaches only this listener call, then leaves the
                // switch.
                this.listener.onCancelApplyGroup(new CancelApplyGroupMessage(this.message, this.playerList, this.player));
                break;
            // Codes 101 and 103 fall through to the default together with any unlisted code, so no
            // listener method runs.
            case 101:
            case 103:
            default:
                break;
            // As the last branch, case 102 needs no break.
            case 102:
                this.listener.onCancelInviteGroup(new CancelInviteGroupMessage(this.message, this.playerList, this.player));
        }

        return Unit.INSTANCE;
    }
}
