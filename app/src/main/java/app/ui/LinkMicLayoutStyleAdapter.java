/*
 * Enum adapter whose decode path resolves numbers through LinkMicLayoutStyle2.fromValue, the same
 * type that is passed to the superclass.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkMicLayoutStyleAdapter extends EnumAdapter {
    public LinkMicLayoutStyleAdapter() {
        super(LinkMicLayoutStyle2.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return LinkMicLayoutStyle2.fromValue(value);
    }
}
