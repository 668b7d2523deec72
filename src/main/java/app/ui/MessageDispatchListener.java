/*
 * Routes live-room messages to one of five handlers, chosen by the integer fixed at construction.
 * The single callback field holds whatever object that handler expects and is cast when a message
 * arrives. Kinds 0 and 3 forward every message unchanged. Kinds 1 and 2 log each message and
 * forward only karaoke switch messages whose type and status are both zero. Kind 4 copies an
 * official channel's new end timestamp into the widget's room, then has the widget refresh and
 * reschedule its exit check.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LandscapeAudienceInteractionFragment;
import com.bytedance.android.livesdk.microom.MicRoomAudienceExitWidget;
import com.bytedance.android.livesdk.model.OfficialChannelInfo;
import com.bytedance.android.livesdk.model.message.KaraokeSwitchMessage;
import com.bytedance.android.livesdk.model.message.OfficialChannelModifyMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

import kotlin.jvm.functions.Function1;

// Message listener whose kind selects the handler that receives each message.
public class MessageDispatchListener implements OnMessageListener {
    /**
     * Fixed at construction; any value outside 0 to 4 makes onMessage drop every message without
     * effect.
     */
    public final int kind;
    /**
     * Typed Object because each kind casts it differently: MessageCallback for kinds 0, 1 and 2,
     * Function1 for kind 3, and MicRoomAudienceExitWidget for kind 4. A mismatch throws
     * ClassCastException at the cast.
     */
    public Object callback;

    public MessageDispatchListener(Object callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onMessage(IMessage message) {
        switch (kind) {
            case 0:
                notifyCallback(this, message);
                return;
            case 1:
                handleKaraokeSwitch(this, message);
                return;
            case 2:
                handleKaraokeSwitchLandscape(this, message);
                return;
            case 3:
                notifyFunction(this, message);
                return;
            case 4:
                handleOfficialChannelModify(this, message);
                return;
            default:
                return;
        }
    }

    /**
     * The handlers are static and receive the listener explicitly, so they read the callback
     * through self rather than this.
     */
    public static final void notifyCallback(MessageDispatchListener self, IMessage message) {
        ((MessageCallback) self.callback).invoke(message);
    }

    public static final void notifyFunction(MessageDispatchListener self, IMessage message) {
        ((Function1) self.callback).invoke(message);
    }

    public static final void handleKaraokeSwitch(MessageDispatchListener self, IMessage message) {
        // The cast runs before the instanceof check, so a wrong callback type throws even for
        // messages that would be filtered out.
        MessageCallback called = ((MessageCallback) self.callback);
        Logger20.log("KLazy", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("message: ").append(message)));
        if (message instanceof KaraokeSwitchMessage) {
            KaraokeSwitchMessage nativeUnion = (KaraokeSwitchMessage) message;
            Logger20.log("KLazy", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("message: ").append(nativeUnion.status).append(", ").append(nativeUnion.type)));
            // Only type 0 with status 0 passes; for example, type 0 with status 1 is logged and
            // then dropped.
            if (nativeUnion.type == 0 && nativeUnion.status == 0) {
                called.invoke(message);
            }
        }
    }

    /**
     * Applies the same logging and the same type-0, status-0 filter as handleKaraokeSwitch.
     */
    public static final void handleKaraokeSwitchLandscape(MessageDispatchListener self, IMessage message) {
        MessageCallback called = ((MessageCallback) self.callback);
        // the page id is read but not used
        String pageId = LandscapeAudienceInteractionFragment._pnsPageId;
        Logger20.log("KLazy", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("message: ").append(message)));
        if (message instanceof KaraokeSwitchMessage) {
            KaraokeSwitchMessage nativeUnion = (KaraokeSwitchMessage) message;
            Logger20.log("KLazy", StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("message: ").append(nativeUnion.status).append(", ").append(nativeUnion.type)));
            if (nativeUnion.type == 0 && nativeUnion.status == 0) {
                called.invoke(message);
            }
        }
    }

    public static final void handleOfficialChannelModify(MessageDispatchListener self, IMessage message) {
        if ((message instanceof OfficialChannelModifyMessage) && message != null) {
            MicRoomAudienceExitWidget widget = ((MicRoomAudienceExitWidget) self.callback);
            Room currentRoom = widget.room;
            // A missing room or missing channel info skips only the timestamp write; refresh and
            // scheduleExitCheck still run.
            if (currentRoom != null) {
                OfficialChannelInfo officialChannelInfo = currentRoom.officialChannelInfo;
                if (officialChannelInfo != null) {
                    OfficialChannelModifyMessage nativeUnion = (OfficialChannelModifyMessage) message;
                    officialChannelInfo.endTimeStamp = nativeUnion.endTimeStamp;
                }
            }
            // These calls come after the write, so any read of the room's officialChannelInfo
            // inside them sees the new end timestamp.
            widget.exitHelper.refresh();
            widget.scheduleExitCheck();
        }
    }
}
