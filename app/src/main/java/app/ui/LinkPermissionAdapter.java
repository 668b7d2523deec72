/*
 * Wire enum adapter for LinkMicLayoutEndSourceWire constants. It decodes each integer wire value
 * through that type's static fromValue. Wire's EnumAdapter treats a null lookup result as an
 * unknown constant.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class LinkPermissionAdapter extends EnumAdapter {
    public LinkPermissionAdapter() {
        super(LinkMicLayoutEndSourceWire.class);
    }

    @Override
    public final WireEnum fromValue(int value) {
        return LinkMicLayoutEndSourceWire.fromValue(value);
    }
}
