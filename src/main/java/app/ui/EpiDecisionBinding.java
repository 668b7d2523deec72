/*
 * Base for a single typed value read from EPI decision data under setting.key. The first value
 * comes from the room's decisions map through fromRoom. After that, EPI messages from the message
 * manager update value and emit it. attach registers the message listener and release removes it
 * and clears the manager, so the two calls are paired. parseFrom yields null when the map or key
 * is missing, and message results of null are dropped, so the last good value stays.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.model.message.EpiDecision;
import com.bytedance.android.livesdk.model.message.EpiMessage;
import com.bytedance.android.livesdkapi.depend.model.live.EpiphronDecision;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

import java.util.Map;

/**
 * Base class for EPI decision bindings.
 */
public abstract class EpiDecisionBinding<T> extends ChannelComponent2<T, Room> implements OnMessageListener {
    /**
     * Converts the raw string stored under setting.key into T.
     */
    public final ValueParser2<T> parser;
    public IMessageManager messageManager;
    public T value;

    public EpiDecisionBinding(DataChannel channel, FeatureSetting<T> setting, ValueParser2<T> parser) {
        super(channel, setting, RoomChannel.class);
        this.parser = parser;
    }

    @Override
    public final void attach() {
        super.attach();
        // The channel may have no message manager; then no messages arrive and release skips
        // removal.
        IMessageManager manager = dataChannel.get(MessageManagerChannel.class);
        this.messageManager = manager;
        if (manager != null) {
            manager.addMessageListener(MessageType2.EPI_MESSAGE.getIntType(), this);
        }
    }

    @Override
    public T fromRoom(Room room) {
        EpiphronDecision decisions = room.decisions;
        Map<String, String> data = decisions != null ? decisions.data : null;
        return parseFrom(data);
    }

    public final T parseFrom(Map<String, String> dataMap) {
      String data;

        // A null map or a missing key returns null without calling the parser. For example, map
        // {"k":"3"} with key "k" passes "3" to the parser.
        return (dataMap == null || (data = dataMap.get(setting.key)) == null) ? null
                : parser.parse(data);
    }

    @Override
    public void onMessage(IMessage message) {
        if (message instanceof EpiMessage) {
            EpiDecision decisions = ((EpiMessage) message).decisions;
            if (decisions != null) {
                T result = parseFrom(decisions.data);
                 // A missing key in this message leaves value and downstream listeners on the
                 // previous value.
                 if (result == null) {
                    return;
                }
                value = result;
                emit(result);
            }
        }
    }

    @Override
    public final void release() {
        super.release();
        IMessageManager manager = this.messageManager;
        if (manager != null) {
            manager.removeMessageListener(MessageType2.EPI_MESSAGE.getIntType(), this);
        }
        // Cleared so that a second release does not try to remove the listener again.
        this.messageManager = null;
    }
}
