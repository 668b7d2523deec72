/*
 * Immutable Wire protobuf message carrying one required int64, list_change_type, plus any unknown
 * fields kept from decoding. It is built through ListChangeModelBuilder and read and written by
 * ListChangeModelAdapter via the shared ADAPTER. newBuilder reopens it for edits.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ListChangeModel extends Message<ListChangeModel, ListChangeModelBuilder> {

    public static final ProtoAdapter<ListChangeModel> ADAPTER = new ListChangeModelAdapter();
    /**
     * Zero default for list_change_type. build does not apply it, so an unset value still fails.
     */
    public static final Long DEFAULT_LIST_CHANGE_TYPE = 0L;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long list_change_type;

    public ListChangeModel(Long listChangeType) {
        this(listChangeType, ByteString.EMPTY);
    }

    public ListChangeModel(Long listChangeType, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.list_change_type = listChangeType;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ListChangeModel)) return false;
        ListChangeModel o = (ListChangeModel) other;
        // Unknown fields take part, so two messages with the same type value but different
        // preserved extra bytes are unequal.
        return unknownFields().equals(o.unknownFields())
                && list_change_type.equals(o.list_change_type);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning not computed. An
        // unknown-fields hash of 3 and a list_change_type of 2 give 3*37+2=113.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + list_change_type.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public ListChangeModelBuilder newBuilder() {
        ListChangeModelBuilder builder = new ListChangeModelBuilder();
        builder.listChangeType = list_change_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", list_change_type=").append(list_change_type);
        // Replacing the leading ", " turns ", list_change_type=4" into
        // "LinkMicImListChangeModel{list_change_type=4}".
        return builder.replace(0, 2, "LinkMicImListChangeModel{").append('}').toString();
    }
}
