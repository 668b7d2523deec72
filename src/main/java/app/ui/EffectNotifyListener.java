/*
 * Synchronous IM listener that reacts to MemberMessage actions carrying effect-notification data.
 * For actions 2000, 2001 and 2003, it splits clientEnterType on underscores into component, biz
 * and scene numbers. It adds container and animation labels and dispatches the result as a mock
 * effect event. Action 2004 parses the same three numbers into an EffectNotifyTask and requests it
 * through MsgNotifyLifecycleManager with the shared data channel. Action 2005 posts
 * clientEnterType on that channel as a LiveMockLiveCenterEvent. Any exception, from parsing or
 * from JSON, is caught and dropped, so a malformed message has no effect.
 */
package app.ui;

import com.bytedance.android.live.LiveMockLiveCenterEvent;
import com.bytedance.android.livesdk.model.message.MemberMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import java.util.List;

import kotlin.text.a0;

import org.json.JSONObject;

public final class EffectNotifyListener implements OnIMMessageListener {
    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public final void onMessage(IMessage message) {
        try {
            // Any other message type becomes null here and skips this block; the later blocks
            // check the type themselves.
            MemberMessage memberMessage = message instanceof MemberMessage ? (MemberMessage) message : null;
            if (memberMessage != null) {
                int action = memberMessage.action;
                // These three actions are the only ones that produce the mock event, and they
                // share the parsing below.
                if (action == 2000 || action == 2001 || action == 2003) {
                    // clientEnterType must hold at least three underscore-separated numbers; e.g.
                    // "3_12_7" gives component 3, biz 12, scene 7. With fewer parts, get throws,
                    // and the outer catch ends processing.
                    List parts = a0.LJJLI(memberMessage.clientEnterType, new String[]{"_"}, 0, 6);
                    int component = CastIntegerProtector.parseInt((String) parts.get(0));
                    int biz = CastIntegerProtector.parseInt((String) parts.get(1));
                    int scene = CastIntegerProtector.parseInt((String) parts.get(2));

                    JSONObject json = new JSONObject();
                    json.put("component", component);
                    json.put("biz", biz);
                    json.put("scene", scene);
                    // action was already limited to three values above, so default is never
                    // reached. E.g. 2001 gives container "banner" with anim_type "expand".
                    switch (memberMessage.action) {
                        case 2000:
                            json.put("container", "middle_touch");
                            json.put("anim_type", "expand");
                            break;
                        case 2001:
                            json.put("container", "banner");
                            json.put("anim_type", "expand");
                            break;
                        case 2003:
                            json.put("container", "banner");
                            json.put("anim_type", "marquee");
                            break;
                        default:
                            break;
                    }
                    // The event is stamped with the current wall-clock time in milliseconds.
                    EventSender2.dispatchEvent(
                        "live_effect_notify_mock_event",
                        json,
                        System.currentTimeMillis(),
                        false
                    );
                }
            }
            if (message instanceof MemberMessage) {
                MemberMessage notifyMessage = (MemberMessage) message;
                // Action 2004 turns the same "component_biz_scene" format into a notify task
                // instead of an event.
                if (notifyMessage.action == 2004) {
                    List parts = a0.LJJLI(notifyMessage.clientEnterType, new String[]{"_"}, 0, 6);
                    int component = CastIntegerProtector.parseInt((String) parts.get(0));
                    int biz = CastIntegerProtector.parseInt((String) parts.get(1));
                    int scene = CastIntegerProtector.parseInt((String) parts.get(2));
                    DataChannel channel = LiveRuntimeConfig.dataChannel;
                    // The channel is read from LiveRuntimeConfig and passed as it is, with no null
                    // check here.
                    MsgNotifyLifecycleManager.requestNotify(channel, new EffectNotifyTask(component, biz, scene), false, null);
                }
            }
            if (message instanceof MemberMessage) {
                MemberMessage mockMessage = (MemberMessage) message;
                if (mockMessage.action == 2005) {
                    DataChannel channel = LiveRuntimeConfig.dataChannel;
                    // The mock event is posted only when a data channel exists; otherwise 2005 is
                    // silently ignored.
                    if (channel != null) {
                        channel.Py0(LiveMockLiveCenterEvent.class, mockMessage.clientEnterType);
                    }
                }
            }
            if (message instanceof MemberMessage) {
                MemberMessage ignored = (MemberMessage) message;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final String messageListenerBizTag() {
        // The tag under which this listener is registered for business routing.
        return "EffectNotifyManager";
    }
}
