/*
 * Immutable protobuf message with two required fields, a numeric uid under tag 1 and an ArchType
 * under tag 2, plus retained unknown fields. LinkArchInfoAdapter handles the wire format, and
 * LinkArchInfoBuilder assembles instances and requires both fields to be set. The constructors and
 * newBuilder take uid first even though link_arch_type is declared first; the tag numbers, not the
 * declaration order, fix the wire layout.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkArchInfo extends Message<LinkArchInfo, LinkArchInfoBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<LinkArchInfo> ADAPTER = new LinkArchInfoAdapter();
    public static final ArchType DEFAULT_LINK_ARCH_TYPE = ArchType.VAR_LINK_ARCH_TYPE_UNKNOWN;
    public static final Long DEFAULT_UID = Long.valueOf(0);

    @WireField(adapter = "link_mic_sdk.proto.LinkArchType#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final ArchType link_arch_type;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long uid;

    /**
     * Arguments go uid first, then link_arch_type. Both must be non-null, because equals and
     * hashCode call methods on them.
     */
    public LinkArchInfo(Long uid2, ArchType link_arch_type2) {
        this(uid2, link_arch_type2, ByteString.EMPTY);
    }

    public LinkArchInfo(Long uid2, ArchType link_arch_type2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid2;
        this.link_arch_type = link_arch_type2;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkArchInfo)) {
            return false;
        }
        LinkArchInfo that = (LinkArchInfo) other;
        // Unknown fields are compared as well, and Long.equals compares values, so separately
        // boxed equal uids still match.
        return unknownFields().equals(that.unknownFields()) && this.uid.equals(that.uid) && this.link_arch_type.equals(that.link_arch_type);
    }

    @Override
    public int hashCode() {
        // 0 marks an uncomputed hash. With unknown-fields hash 0, uid 42 (Long hash 42) and type
        // hash 9, the result is (0*37+42)*37+9 = 1563.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode2 = unknownFields().hashCode();
        int hashCode3 = this.uid.hashCode();
        int result = (((hashCode2 * 37) + hashCode3) * 37) + this.link_arch_type.hashCode();
        this.hashCode = result;
        return result;
    }

    @Override
    public LinkArchInfoBuilder newBuilder() {
        LinkArchInfoBuilder builder = new LinkArchInfoBuilder();
        builder.uid = this.uid;
        builder.linkArchType = this.link_arch_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", uid=");
        builder.append(this.uid);
        builder.append(", link_arch_type=");
        builder.append(this.link_arch_type);
        // Swaps the leading ", " of the first field for the fixed prefix.
        builder.replace(0, 2, "FuncParamsX426cd4c8561673c8{");
        builder.append('}');
        return builder.toString();
    }
}
