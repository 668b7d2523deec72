/*
 * Variant of EpiDecisionBinding that reads its keyed value from the legacy serverFeatures map
 * instead of the decisions data map. It does so both for the room snapshot and for later EPI
 * messages. attach, release, the message listener setup and the key parsing are inherited
 * unchanged.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.EpiDecision;
import com.bytedance.android.livesdk.model.message.EpiMessage;
import com.bytedance.android.livesdkapi.depend.model.live.EpiphronDecision;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;

import java.util.Map;

/**
 * Base class for EPI server feature bindings.
 */
public abstract class EpiServerFeatureBinding<T> extends EpiDecisionBinding<T> {

    public EpiServerFeatureBinding(DataChannel channel, FeatureSetting<T> setting, ValueParser2<T> parser) {
        super(channel, setting, parser);
    }

    @Override
    public final T fromRoom(Room room) {
        EpiphronDecision decisions = room.decisions;
        // A room without decisions gives a null map, which parseFrom turns into a null value.
        Map<String, String> serverFeatures = decisions != null ? decisions.serverFeatures : null;
        return parseFrom(serverFeatures);
    }

    @Override
    public final void onMessage(IMessage message) {
        if (message instanceof EpiMessage) {
            EpiDecision decisions = ((EpiMessage) message).decisions;
            if (decisions != null) {
                Map<String, String> serverFeatures = decisions.serverFeatures;
                T result = super.parseFrom(serverFeatures);
                // As in the parent, a null parse keeps the previous value and emits nothing.
                if (result == null) {
                    return;
                }
                value = result;
                emit(result);
            }
        }
    }
}
