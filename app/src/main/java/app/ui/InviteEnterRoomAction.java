/*
 * Deferred, argument-free task that records entering a room from an invite. Invoking it hands the
 * room, the fixed source "invite", the rival info and the extra params to EventTracker19, then
 * returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InviteEnterRoomAction extends Lambda implements Function0 {
    public final Room room;

    public final String enterSource;

    public final RivalExtraInfo rivalExtraInfo;

    public final Map<String, String> extraParams;

    public InviteEnterRoomAction(Room room, RivalExtraInfo rivalExtraInfo, Map extraParams) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.room = room;
        // Constant for every instance; the constructor offers no way to set another source.
        this.enterSource = "invite";
        this.rivalExtraInfo = rivalExtraInfo;
        this.extraParams = extraParams;
    }

    @Override
    public final Object invoke() {
        EventTracker19.trackEnterRoom(this.room, this.enterSource, null, null, this.rivalExtraInfo, null, null, null, null, this.extraParams, false, 1516);
        return Unit.INSTANCE;
    }
}
