/*
 * Receives privilege advanced messages as an async listener and logs each arrival. A message is
 * then either intercepted by registered filters or queued for display; any other message type is
 * ignored. Each arrival produces a receive event and a RECEIVE action log. The receive event is
 * full unless its name is in the field-reduction setting, in which case it carries only action
 * type and live type. Filters from the registry run in order, and the first one that accepts both
 * the subtype and the message stops processing and logs an intercept event. Messages that no
 * filter takes go to MessageQueue3 at the display-control priority.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.base.model.user.PrivilegeLogExtra;
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting;
import com.bytedance.android.livesdk.message.proto.DisplayControl;
import com.bytedance.android.livesdk.model.message.PrivilegeAdvanceMessage;
import com.bytedance.android.livesdk.model.message.RoomNotifyMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.message.BaseMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public final class PrivilegeMessageListener implements OnIMMessageListener {
    public final Context context;
    public final DataChannel dataChannel;
    /**
     * The constructor leaves this null; while it is null, every message skips filtering and is
     * queued.
     */
    public MessageHandlerRegistry handlerRegistry;
    public final IMessageManager messageManager;

    public PrivilegeMessageListener(Context context, DataChannel dataChannel) {
        this.dataChannel = dataChannel;
        this.context = context;
        // Looked up once at construction; null when no DataChannel is given.
        this.messageManager = dataChannel != null ? (IMessageManager) dataChannel.cd0(MessageManagerChannel.class) : null;
    }

    @Override 
    public final IMListenerType messageListenerType() {
        return IMListenerType.ASYNC;
    }

    @Override 
    public final String messageListenerBizTag() {
        return "PrivilegeAdvancedMessageListener";
    }

    @Override 
    public final void onMessage(IMessage iMessage) {
        String str;
        String str2;
        String str4;
        // Only PrivilegeAdvanceMessage is handled; anything else returns before any logging.
        if (iMessage == null || !(iMessage instanceof PrivilegeAdvanceMessage)) {
            return;
        }
        PrivilegeAdvanceMessage privilegeAdvanceMessage = (PrivilegeAdvanceMessage) iMessage;
        if (this.dataChannel != null) {
            // Receive logging is best effort: any exception while building or sending is
            // swallowed, so the message still goes on to filtering and queuing.
            try {
                EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_advanced_message_receive_im");
                createEvent.startEvent();
                AnnouncementLogger.addPrivilegeParams(createEvent, this.dataChannel, privilegeAdvanceMessage);
                // For events listed in the reduction setting, the builder is dispatched and
                // restarted, and only action_type and live_type are added before sending, without
                // the data channel logs.
                if (!BuriedFieldReductionSetting.INSTANCE.isBuriedField(createEvent.getEventName())) {
                    createEvent.setDataChannelLogs(this.dataChannel);
                    createEvent.send();
                } else {
                    createEvent.dispatchEvent();
                    createEvent.startEvent();
                    EnterParams4 enterParams4 = EnterParams4.INSTANCE;
                    createEvent.putValue(EnterParams4.getActionType(), "action_type");
                    createEvent.putValue(enterParams4.getLiveType(), "live_type");
                    createEvent.send();
                }
            } catch (Exception unused) {
            }
        }
        // Runs even without a data channel, with the null channel passed on.
        AnnouncementLogger.logAction(AdvancedMessageAction.RECEIVE, this.dataChannel, privilegeAdvanceMessage, 0L);
        MessageHandlerRegistry messageHandlerRegistry = this.handlerRegistry;
        if (messageHandlerRegistry != null && messageHandlerRegistry.handlers != null) {
            for (PrivilegeMessageFilter privilegeMessageFilter : messageHandlerRegistry.handlers) {
                // && short-circuits, so acceptsMessage is called only when the subtype was
                // accepted.
                if (privilegeMessageFilter.acceptsSubType(privilegeAdvanceMessage.subType) && privilegeMessageFilter.acceptsMessage(iMessage)) {
                    // The first matching filter intercepts the message; it is logged and not queued.
                    DataChannel dataChannel = this.dataChannel;
                    // Without a data channel the message is still intercepted, just not logged.
                    if (dataChannel != null) {
                        EventLogBuilder createEvent2 = LiveEventFactory.createEvent("livesdk_advanced_message_intercept");
                        AnnouncementLogger.addPrivilegeParams(createEvent2, dataChannel, privilegeAdvanceMessage);
                        createEvent2.putValue(AnnouncementLogger.interceptReason, "reason");
                        RoomNotifyMessage roomNotifyMessage = privilegeAdvanceMessage.notify;
                        // from_user_id falls back to 0 when the notify payload is absent.
                        createEvent2.putValue(roomNotifyMessage != null ? roomNotifyMessage.from_user_id : 0L, "message_trigger_userid");
                        createEvent2.putValue(UserService.getInstance().user().getCurrentUserId(), "user_id");
                        createEvent2.putValue(privilegeAdvanceMessage.scene, "biz_scenario");
                        PrivilegeLogExtra privilegeLogExtra = privilegeAdvanceMessage.privilegeLogExtra;
                        String str3 = "";
                        // Each missing PrivilegeLogExtra or missing field is logged as an empty
                        // string rather than left out, and the same pattern repeats for the order
                        // id, version and data version below.
                        if (privilegeLogExtra == null || (str = privilegeLogExtra.privilege_id) == null) {
                            str = "";
                        }
                        createEvent2.putValue(str, "privilege_id");
                        PrivilegeLogExtra privilegeLogExtra2 = privilegeAdvanceMessage.privilegeLogExtra;
                        if (privilegeLogExtra2 == null || (str2 = privilegeLogExtra2.privilege_order_id) == null) {
                            str2 = "";
                        }
                        createEvent2.putValue(str2, "privilege_order_id");
                        PrivilegeLogExtra privilegeLogExtra3 = privilegeAdvanceMessage.privilegeLogExtra;
                        if (privilegeLogExtra3 == null || (str4 = privilegeLogExtra3.privilege_version) == null) {
                            str4 = "";
                        }
                        createEvent2.putValue(str4, "privilege_version_id");
                        PrivilegeLogExtra privilegeLogExtra4 = privilegeAdvanceMessage.privilegeLogExtra;
                        if (privilegeLogExtra4 != null) {
                            String dataVersion = privilegeLogExtra4.data_version;
                            if (dataVersion != null) {
                                str3 = dataVersion;
                            }
                        }
                        createEvent2.putValue(str3, "data_version_id");
                        createEvent2.send();
                    }
                    return;
                }
            }
        }
        MessageQueue3 messageQueue3 = MessageQueue3.INSTANCE;
        BaseMessage baseMessage = (BaseMessage) iMessage;
        DisplayControl displayControl = privilegeAdvanceMessage.control;
        // A message with no display control is queued at priority 0.
        messageQueue3.add(baseMessage, displayControl != null ? displayControl.priority : 0);
    }
}
