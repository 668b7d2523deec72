/*
 * Receives a ChannelState and reports it to every registered scene listener except the one keyed
 * by the same card type, so that listener is not told about its own channel change.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotifyAllListenersAction extends LambdaBase implements Function1 {


    public NotifyAllListenersAction() {
        super(1);
    }


    @Override
    public final Object invoke(Object obj) {
        ChannelState cs = (ChannelState) obj;
        for (Map.Entry<PinCardType, SceneListener2> entry : PinCardManager.listeners.entrySet()) {
            if (entry.getKey() != cs.channelType) {
                entry.getValue().onChannelStateChanged(cs.channelType, cs.enabled);
            }
        }
        return Unit.INSTANCE;
    }
}
