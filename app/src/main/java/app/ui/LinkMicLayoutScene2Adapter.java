/*
 * Wire enum adapter for LinkMicLayoutScene2; the integer read from the stream is resolved by
 * LinkMicLayoutScene2.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicLayoutScene2Adapter extends EnumAdapter<LinkMicLayoutScene2> {
    public LinkMicLayoutScene2Adapter() {
        super(LinkMicLayoutScene2.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkMicLayoutScene2 fromValue(int i) {
        return LinkMicLayoutScene2.fromValue(i);
    }
}
