/*
 * Protobuf message pairing an outreach type string with a list of NotAllowItem entries, plus
 * unknown fields kept as raw bytes. OutreachTypeInfoAdapter reads and writes it, and
 * OutreachTypeInfoBuilder collects the fields while decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;
import com.squareup.wire.internal.Internal;

public final class OutreachTypeInfo extends Message<OutreachTypeInfo, OutreachTypeInfoBuilder> {
    public static final ProtoAdapter<OutreachTypeInfo> ADAPTER = new OutreachTypeInfoAdapter();
    public List<NotAllowItem> not_allow_item_list;
    public String outreach_type;

    @Override 
    public OutreachTypeInfoBuilder newBuilder() {
        return null;
    }

    public OutreachTypeInfo(String outreachType, List<NotAllowItem> notAllowItemList) {
        this(outreachType, notAllowItemList, ByteString.EMPTY);
    }

    public OutreachTypeInfo(String outreach_type, List<NotAllowItem> not_allow_item_list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.outreach_type = outreach_type;
        // The item list is copied into an immutable list, which detaches the message from the
        // builder's mutable one.
        this.not_allow_item_list = Internal.immutableCopyOf("not_allow_item_list", not_allow_item_list);
    }
}
