/*
 * Wire enum adapter for BotStatus whose fromValue delegates to BotStatus.fromValue, returning null
 * for unknown integers.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class BotStatusAdapter extends EnumAdapter {

    public BotStatusAdapter() {
        super(BotStatus.class);
    }

    @Override
    public final WireEnum fromValue(int i) {
        return BotStatus.fromValue(i);
    }
}
