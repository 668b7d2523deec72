/*
 * Immutable protobuf message holding one repeated field (tag 1) of ContentPosition2 entries, plus
 * unknown fields kept from decoding. ContentPositionArrayAdapter encodes and parses it,
 * ContentPositionArrayBuilder accumulates entries, and newBuilder hands a list copy back to a
 * builder. An empty list is a valid value, because the builder starts from a new list and checks
 * no required field.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class ContentPositionArray extends Message<ContentPositionArray, ContentPositionArrayBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<ContentPositionArray> ADAPTER = new ContentPositionArrayAdapter();

    @WireField(adapter = "link_mic_sdk.proto.LinkMicContentPosition#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<ContentPosition2> content_position_array;

    public ContentPositionArray(List<ContentPosition2> content_position_array) {
        this(content_position_array, ByteString.EMPTY);
    }

    public ContentPositionArray(List<ContentPosition2> content_position_array, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The field holds the result of ListUtils15.immutableCopyOf, labelled with the field name,
        // instead of the argument itself.
        this.content_position_array = ListUtils15.immutableCopyOf("content_position_array", content_position_array);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ContentPositionArray)) {
            return false;
        }
        ContentPositionArray that = (ContentPositionArray) other;
        // List equality is order-sensitive, so the same positions in a different order make the
        // messages unequal.
        return unknownFields().equals(that.unknownFields()) && this.content_position_array.equals(that.content_position_array);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Cached like the other messages' hashes. With unknown-fields hash 5 and list hash 7, the
        // result is 5*37+7 = 192. A result of 0 is not cached.
        int result2 = (unknownFields().hashCode() * 37) + this.content_position_array.hashCode();
        this.hashCode = result2;
        return result2;
    }

    @Override
    public ContentPositionArrayBuilder newBuilder() {
        ContentPositionArrayBuilder builder = new ContentPositionArrayBuilder();
        // The builder is given the list from ListUtils15.copyOf rather than this message's field,
        // so entries added through the builder go to that list.
        builder.content_position_array = ListUtils15.copyOf("content_position_array", this.content_position_array);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list adds nothing. replace then runs on an empty buffer, where the end index is
        // clamped to the length, so the output is just the prefix followed by "}".
        if (!this.content_position_array.isEmpty()) {
            builder.append(", content_position_array=");
            builder.append(this.content_position_array);
        }
        builder.replace(0, 2, "FuncParamsX26eb60ab0c33dca2{");
        builder.append('}');
        return builder.toString();
    }
}
