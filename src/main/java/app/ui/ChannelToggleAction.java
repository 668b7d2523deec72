/*
 * Runs with a channel's new boolean value. When the value is true, it first re-pins the active
 * card, if there is one, in COVER position. It then tells every registered scene listener the card
 * type from its entry and the new value.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.Channel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChannelToggleAction extends LambdaBase implements Function1 {

    public final Map.Entry<Class<? extends Channel<Boolean>>, PinCardType> entry;

    public ChannelToggleAction(Map.Entry<? extends Class<? extends Channel<Boolean>>, ? extends PinCardType> entry) {
        super(1);
        this.entry = (Map.Entry<Class<? extends Channel<Boolean>>, PinCardType>) entry;
    }

    @Override
    public final Object invoke(Object value) {
        boolean enabled = (Boolean) value;
        // Only enabling moves the active card to cover; disabling leaves it where it is.
        if (enabled) {
            PinCardType currentActive = PinCardManager.activeCard;
            if (currentActive != null) {
                PinCardManager.pinCard(currentActive, PinCardPosition.COVER, null);
            }
        }
        for (Map.Entry<PinCardType, SceneListener2> entry : PinCardManager.listeners.entrySet()) {
            entry.getValue().onChannelStateChanged((PinCardType) this.entry.getValue(), enabled);
        }
        return Unit.INSTANCE;
    }
}
