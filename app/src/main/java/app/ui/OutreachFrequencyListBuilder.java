/*
 * Accumulates OutreachTypeInfo entries during decoding. The list starts empty and mutable so the
 * adapter can add to it at once, and build() copies it.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;
import com.squareup.wire.internal.Internal;

public final class OutreachFrequencyListBuilder extends Message.Builder<OutreachFrequencyList, OutreachFrequencyListBuilder> {
    public List<OutreachTypeInfo> outreachFrequencyInfo = Internal.newMutableList();

    @Override 
    public OutreachFrequencyList build() {
        return new OutreachFrequencyList(this.outreachFrequencyInfo, super.buildUnknownFields());
    }
}
