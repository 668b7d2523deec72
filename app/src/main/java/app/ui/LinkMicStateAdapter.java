/*
 * Wire enum adapter for LinkMicState2; decoding resolves numbers with LinkMicState2.fromValue, so
 * only 0 to 9 produce a constant.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicStateAdapter extends EnumAdapter {
    public LinkMicStateAdapter() {
        super(LinkMicState2.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return LinkMicState2.fromValue(value);
    }
}
