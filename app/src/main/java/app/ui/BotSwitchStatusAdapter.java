/*
 * Wire enum adapter for BotSwitchStatusType that decodes integers through
 * BotSwitchStatusType.fromValue, so an unmatched value decodes to null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class BotSwitchStatusAdapter extends EnumAdapter {
    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int i) {
        return BotSwitchStatusType.fromValue(i);
    }

    public BotSwitchStatusAdapter() {
        super(BotSwitchStatusType.class);
    }
}
