/*
 * Enumerates greeting card states with their wire integers 0 to 2; fromValue maps integers back to
 * constants, and ADAPTER relies on it to decode the enum during Wire serialization.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum GreetingCardStatus implements WireEnum {
    GREETING_CARD_STATUS_UNKNOWN(0),
    GREETING_CARD_STATUS_UNOPENED(1),
    GREETING_CARD_STATUS_OPENED(2);
    
    public static final ProtoAdapter<GreetingCardStatus> ADAPTER = new GreetingCardStatusAdapter();
    public final int value;

    private GreetingCardStatus(int i) {
        this.value = i;
    }

    public static GreetingCardStatus fromValue(int i) {
        if (i == 0) {
            return GREETING_CARD_STATUS_UNKNOWN;
        }
        if (i == 1) {
            return GREETING_CARD_STATUS_UNOPENED;
        }
        // Any integer other than 0, 1 or 2 yields null rather than a constant.
        if (i != 2) {
            return null;
        }
        return GREETING_CARD_STATUS_OPENED;
    }

    @Override // com.squareup.wire.WireEnum
    public final int getValue() {
        return this.value;
    }
}
