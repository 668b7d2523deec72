/*
 * Immutable protobuf message wrapping a repeated list of LinkMicPosition2 entries under tag 1,
 * together with retained unknown fields. LinkMicPositionArrayAdapter encodes and parses it,
 * LinkMicPositionArrayBuilder collects entries, and newBuilder gives a builder a list copy to
 * edit. No field is required, so an empty list is a valid message.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class LinkMicPositionArray extends Message<LinkMicPositionArray, LinkMicPositionArrayBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<LinkMicPositionArray> ADAPTER = new LinkMicPositionArrayAdapter();

    @WireField(adapter = "link_mic_sdk.proto.LinkMicPosition#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<LinkMicPosition2> link_mic_position_array;

    public LinkMicPositionArray(List<LinkMicPosition2> link_mic_position_array) {
        this(link_mic_position_array, ByteString.EMPTY);
    }

    public LinkMicPositionArray(List<LinkMicPosition2> link_mic_position_array, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The field holds what ListUtils15.immutableCopyOf returns for the argument, not the
        // argument itself.
        this.link_mic_position_array = ListUtils15.immutableCopyOf("link_mic_position_array", link_mic_position_array);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkMicPositionArray)) {
            return false;
        }
        LinkMicPositionArray that = (LinkMicPositionArray) other;
        // Element order matters in the list comparison, and the unknown fields must match as well.
        return unknownFields().equals(that.unknownFields()) && this.link_mic_position_array.equals(that.link_mic_position_array);
    }

    @Override
    public int hashCode() {
        // 0 marks an uncomputed hash. For unknown-fields hash 0 and an empty list (hash 1 under
        // the List contract), the result is 0*37+1 = 1.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2 = (unknownFields().hashCode() * 37) + this.link_mic_position_array.hashCode();
        this.hashCode = result2;
        return result2;
    }

    @Override
    public LinkMicPositionArrayBuilder newBuilder() {
        LinkMicPositionArrayBuilder builder = new LinkMicPositionArrayBuilder();
        // The builder is given the list from ListUtils15.copyOf rather than this message's field,
        // so entries added through the builder go to that list.
        builder.link_mic_position_array = ListUtils15.copyOf("link_mic_position_array", this.link_mic_position_array);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // With no entries nothing is appended, and replace on the empty buffer clamps its end to
        // 0, leaving only the prefix and "}".
        if (!this.link_mic_position_array.isEmpty()) {
            builder.append(", link_mic_position_array=");
            builder.append(this.link_mic_position_array);
        }
        builder.replace(0, 2, "FuncParamsX6c5bc078a115a452{");
        builder.append('}');
        return builder.toString();
    }
}
