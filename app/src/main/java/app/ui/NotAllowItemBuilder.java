/*
 * Mutable holder filled during decoding; build() requires no field, so absent tags leave key and
 * reason null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class NotAllowItemBuilder extends Message.Builder<NotAllowItem, NotAllowItemBuilder> {
    public String key;
    public String reason;

    @Override 
    public NotAllowItem build() {
        return new NotAllowItem(this.key, this.reason, super.buildUnknownFields());
    }
}
