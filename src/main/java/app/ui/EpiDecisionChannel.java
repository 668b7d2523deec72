/*
 * Publishes whole EpiDecision objects on the channel from three inputs: the room's decisions
 * snapshot through fromRoom, EPI messages from the message manager, and downlink EPI data through
 * onEpiData. Unlike EpiDecisionBinding, nothing is parsed by key; each decision is emitted as a
 * whole. attach and release add and remove the message listener as a pair.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.model.message.EpiDecision;
import com.bytedance.android.livesdk.model.message.EpiMessage;
import com.bytedance.android.livesdk.signaling.model.downlink.DownlinkEPIData;
import com.bytedance.android.livesdk.signaling.model.downlink.EPIFeatureData;
import com.bytedance.android.livesdkapi.depend.model.live.EPIFeatureValue;
import com.bytedance.android.livesdkapi.depend.model.live.EpiphronDecision;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends the raw ChannelComponent2, so fromRoom takes and returns Object and casts to Room
 * itself.
 */
public final class EpiDecisionChannel extends ChannelComponent2 implements OnMessageListener, EpiDataListener {
    public IMessageManager messageManager;

    public EpiDecisionChannel(DataChannel channel) {
        super(channel, ServerReachFactorKey.EPI_DECISION, RoomChannel.class);
    }

    @Override
    public final void onEpiData(DownlinkEPIData data) {
        // Builds a new decision from downlink data, filling ts, dataV2 and serverFeaturesV2. Every
        // missing map is replaced with an empty HashMap, so listeners of this path see non-null V2
        // maps.
        EpiDecision decision = new EpiDecision();
        decision.ts = data.getTs();
        Map<String, String> decisions = data.getDecisions();
        decision.dataV2 = decisions == null ? new HashMap<>() : decisions;
        EPIFeatureValue value = new EPIFeatureValue();
        EPIFeatureData features = data.getFeatures();
        Map<String, Long> intFeature;
        // A missing features object and a null intFeature map both give an empty map. The float
        // and string blocks below repeat the same rule, calling getFeatures again each time.
        if (features == null || (intFeature = features.intFeature) == null) {
            intFeature = new HashMap<>();
        }
        value.intFeature = intFeature;
        EPIFeatureData features1 = data.getFeatures();
        Map<String, Float> floatFeature;
        if (features1 == null || (floatFeature = features1.floatFeature) == null) {
            floatFeature = new HashMap<>();
        }
        value.floatFeature = floatFeature;
        EPIFeatureData features2 = data.getFeatures();
        Map<String, String> stringFeature;
        if (features2 == null || (stringFeature = features2.stringFeature) == null) {
            stringFeature = new HashMap<>();
        }
        value.stringFeature = stringFeature;
        decision.serverFeaturesV2 = value;
        // Emits synchronously after all three typed maps are set, so listeners never see a partly
        // filled serverFeaturesV2.
        this.emit(decision);

    }

    @Override
    public final void attach() {
        super.attach();
        IMessageManager manager = dataChannel.get(MessageManagerChannel.class);
        messageManager = manager;
        if (manager != null) {
            manager.addMessageListener(MessageType2.EPI_MESSAGE.getIntType(), this);
        }
    }

    @Override
    public final Object fromRoom(Object room) {
        // Copies the five fields into a new EpiDecision. The maps are assigned by reference, so
        // the room and the emitted decision share them.
        Room r = (Room) room;
        EpiphronDecision decisions = r.decisions;
        if (decisions != null) {
            EpiDecision decision = new EpiDecision();
            decision.ts = decisions.ts;
            decision.data = decisions.data;
            decision.dataV2 = decisions.dataV2;
            decision.serverFeatures = decisions.serverFeatures;
            decision.serverFeaturesV2 = decisions.serverFeaturesV2;
            return decision;
        } else {
            // A room without decisions yields the setting's default value instead of an empty
            // decision.
            return setting.defaultValue;
        }
    }

    @Override
    public final void onMessage(IMessage message) {
        if (message instanceof EpiMessage) {
            EpiDecision decisions = ((EpiMessage) message).decisions;
            if (decisions != null) {
                // Message decisions are emitted unchanged, so unlike onEpiData their V2 maps may
                // be null.
                this.emit(decisions);
            }
        }
    }

    @Override
    public final void release() {
        super.release();
        IMessageManager manager = messageManager;
        if (manager != null) {
            manager.removeMessageListener(MessageType2.EPI_MESSAGE.getIntType(), this);
        }
        messageManager = null;
    }
}
