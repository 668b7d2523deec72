/*
 * Protobuf message holding a repeated list of OutreachTypeInfo entries, plus unrecognized fields
 * as raw bytes. OutreachFrequencyListAdapter decodes it through OutreachFrequencyListBuilder and
 * encodes it back.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;
import com.squareup.wire.internal.Internal;

public final class OutreachFrequencyList extends Message<OutreachFrequencyList, OutreachFrequencyListBuilder> {
    public static final ProtoAdapter<OutreachFrequencyList> ADAPTER = new OutreachFrequencyListAdapter();
    public List<OutreachTypeInfo> outreach_frequency_info;

    @Override 
    public OutreachFrequencyListBuilder newBuilder() {
        return null;
    }

    public OutreachFrequencyList(List<OutreachTypeInfo> outreachFrequencyInfo) {
        this(outreachFrequencyInfo, ByteString.EMPTY);
    }

    public OutreachFrequencyList(List<OutreachTypeInfo> outreach_frequency_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The list is copied into an immutable one, so later changes to the builder's list do not
        // reach this message.
        this.outreach_frequency_info = Internal.immutableCopyOf("outreach_frequency_info", outreach_frequency_info);
    }
}
