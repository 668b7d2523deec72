/*
 * Immutable Wire protobuf message holding a required string mode (tag 1) and a required boolean
 * has_split_line (tag 2), plus any unknown fields kept from decoding. Its static ADAPTER, a
 * LayoutContainerAdapter, handles the wire format and is passed to the Message base. Instances
 * come from the constructors, from the adapter's decode, or from newBuilder, which copies every
 * field into a LayoutContainerBuilder so that a changed copy can be built.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LayoutContainer3 extends Message<LayoutContainer3, LayoutContainerBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<LayoutContainer3> ADAPTER = new LayoutContainerAdapter();
    public static final Boolean DEFAULT_HAS_SPLIT_LINE = Boolean.FALSE;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String mode;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 2)
    public final Boolean has_split_line;

    public LayoutContainer3(String mode, Boolean has_split_line) {
        this(mode, has_split_line, ByteString.EMPTY);
    }

    public LayoutContainer3(String mode, Boolean has_split_line, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.mode = mode;
        this.has_split_line = has_split_line;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LayoutContainer3)) {
            return false;
        }
        LayoutContainer3 o = (LayoutContainer3) other;
        // Both required fields are compared with equals directly, and unknown fields count too, so
        // two messages with the same mode and flag but different preserved unknown bytes are not
        // equal.
        return unknownFields().equals(o.unknownFields())
                && mode.equals(o.mode)
                && has_split_line.equals(o.has_split_line);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash
        // that really works out to 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // For example, with unknown-fields hash U, mode hash M and has_split_line false (Boolean
        // hash 1237), the result is (U*37+M)*37+1237, wrapping on int overflow.
        int result = (((unknownFields().hashCode() * 37) + mode.hashCode()) * 37) + has_split_line.hashCode();
        this.hashCode = result;
        return result;
    }

    @Override
    public LayoutContainerBuilder newBuilder() {
        LayoutContainerBuilder builder = new LayoutContainerBuilder();
        builder.mode = mode;
        builder.hasSplitLine = has_split_line;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", mode=");
        sb.append(mode);
        sb.append(", has_split_line=");
        sb.append(has_split_line);
        // Each part is appended with a leading comma, and the first two characters are then
        // replaced by the prefix, so mode row and false give LayoutContainer{mode=row,
        // has_split_line=false}.
        sb.replace(0, 2, "LayoutContainer{");
        sb.append('}');
        return sb.toString();
    }
}
