/*
 * Protobuf enum for a bot switch status (unknown, off or on), where each constant carries its wire
 * integer and a shared adapter serializes it.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum BotSwitchStatusType implements WireEnum {
    BOT_SWITCH_STATUS_UNKNOWN(0),
    BOT_SWITCH_STATUS_OFF(1),
    BOT_SWITCH_STATUS_ON(2);
    
    public static final ProtoAdapter<BotSwitchStatusType> ADAPTER = new BotSwitchStatusAdapter();
    public final int value;

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    BotSwitchStatusType(int i) {
        this.value = i;
    }

    /**
     * Values 0, 1 and 2 map to unknown, off and on; anything else, such as -1 or 3, returns null.
     */
    public static BotSwitchStatusType fromValue(int i) {
        if (i == 0) {
            return BOT_SWITCH_STATUS_UNKNOWN;
        }
        if (i == 1) {
            return BOT_SWITCH_STATUS_OFF;
        }
        if (i != 2) {
            return null;
        }
        return BOT_SWITCH_STATUS_ON;
    }
}
