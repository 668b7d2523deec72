/*
 * Maps a ChannelState to the LIVE_PIN_CARD slot with value 1024. When enabled, SUB_PERKS enables
 * it for [2] only, SUB_GOAL for [1] only, and any other type for [1, 2]. When disabled, the slot
 * is disabled for [1, 2] whatever the type.
 */
package app.ui;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PinCardRuleAction extends LambdaBase implements Function1 {

    public PinCardRuleAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object objState) {
        ChannelState channelState = (ChannelState) objState;
        if (channelState.enabled) {
            switch (channelState.channelType) {
                case SUB_PERKS:
                    CardSlotManager.enable(Collections.singletonList(2), 1024, CardSlotKey.LIVE_PIN_CARD);
                    break;
                case SUB_GOAL:
                    CardSlotManager.enable(Collections.singletonList(1), 1024, CardSlotKey.LIVE_PIN_CARD);
                    break;
                default:
                    CardSlotManager.enable(ListUtils16.listOf(new Integer[]{1, 2}), 1024, CardSlotKey.LIVE_PIN_CARD);
                    break;
            }
        } else {
            // Disabling always covers both entries, so a slot enabled for one entry only is
            // cleared as well.
            CardSlotManager.disable(ListUtils16.listOf(new Integer[]{1, 2}), 1024, CardSlotKey.LIVE_PIN_CARD);
        }

        return Unit.INSTANCE;
    }
}
