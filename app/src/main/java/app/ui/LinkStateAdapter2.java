/*
 * Wire adapter for LinkState6 that decodes numbers through LinkState6.fromValue, even though the
 * two names differ.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkStateAdapter2 extends EnumAdapter {
    public LinkStateAdapter2() {
        super(LinkState6.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int value) {
        return LinkState6.fromValue(value);
    }
}
