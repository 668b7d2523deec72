/*
 * Mutable state for decoding OutreachTypeInfo. outreachType stays null until tag 1 arrives, and
 * notAllowItemList starts empty so items can be appended directly.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;
import com.squareup.wire.internal.Internal;

public final class OutreachTypeInfoBuilder extends Message.Builder<OutreachTypeInfo, OutreachTypeInfoBuilder> {
    public String outreachType;
    public List<NotAllowItem> notAllowItemList = Internal.newMutableList();

    @Override 
    public OutreachTypeInfo build() {
        return new OutreachTypeInfo(this.outreachType, this.notAllowItemList, super.buildUnknownFields());
    }
}
