/*
 * Immutable Wire message that carries one repeated tag-1 field, sei_linked_list, of
 * LinkMicLinkUser2 entries, together with any unknown fields. SeiLinkedParamsAdapter, held in
 * ADAPTER, handles decoding, encoding and redaction. SeiLinkedParamsBuilder collects values and
 * creates instances, and newBuilder copies an existing message back into a fresh builder.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class SeiLinkedParams extends Message<SeiLinkedParams, SeiLinkedParamsBuilder> {
    /**
     * Repeated tag 1; each user is written as its own tag-1 record. The constructor sets the list
     * and it does not change afterwards.
     */
    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 1
    )
    public final List<LinkMicLinkUser2> sei_linked_list;
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<SeiLinkedParams> ADAPTER = new SeiLinkedParamsAdapter();

    public SeiLinkedParams(List<LinkMicLinkUser2> seiLinkedList) {
        this(seiLinkedList, ByteString.EMPTY);
    }

    public SeiLinkedParams(List<LinkMicLinkUser2> seiLinkedList, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.sei_linked_list = Internal.immutableCopyOf("sei_linked_list", seiLinkedList);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SeiLinkedParams)) {
            return false;
        } else {
            SeiLinkedParams o = (SeiLinkedParams)other;
            // Both the unknown fields and the list must match; list equality follows element
            // order.
            return this.unknownFields().equals(o.unknownFields()) && this.sei_linked_list.equals(o.sei_linked_list);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        // Computed on first use and cached in the inherited hashCode field. If the formula ever
        // yields 0, the value is recomputed on every call.
        if (result == 0) {
            result = this.unknownFields().hashCode() * 37 + this.sei_linked_list.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public SeiLinkedParamsBuilder newBuilder() {
        SeiLinkedParamsBuilder builder = new SeiLinkedParamsBuilder();
        // The builder gets its own copy of the list, so adding to it leaves this message
        // unchanged.
        builder.sei_linked_list = Internal.copyOf("sei_linked_list", this.sei_linked_list);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!this.sei_linked_list.isEmpty()) {
            builder.append(", sei_linked_list=");
            builder.append(this.sei_linked_list);
        }

        // The prefix overwrites the first two characters, the ", " before the field. With no
        // users, only the prefix and the closing brace remain.
        builder.replace(0, 2, "FuncParamsX97b6a5deeffd69b1{");
        return builder.append('}').toString();
    }

}
