/*
 * Lets Wire decode LinkMicLayoutErrorCode: EnumAdapter reads the integer value and fromValue
 * resolves it through LinkMicLayoutErrorCode.fromValue, adding no logic.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkMicLayoutErrorCodeAdapter extends EnumAdapter<LinkMicLayoutErrorCode> {
    public LinkMicLayoutErrorCodeAdapter() {
        super(LinkMicLayoutErrorCode.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final LinkMicLayoutErrorCode fromValue(int i) {
        return LinkMicLayoutErrorCode.fromValue(i);
    }
}
