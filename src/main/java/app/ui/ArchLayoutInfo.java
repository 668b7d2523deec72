/*
 * Immutable Wire message that pairs a required enum value (tag 1) with a required
 * OutsideLayoutInfoModel2 (tag 2), plus preserved unknown fields. ArchInfoAdapter, created in the
 * static block, is its codec. newBuilder hands the current values to an ArchInfoBuilder so a
 * changed copy can be built.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ArchLayoutInfo extends Message<ArchLayoutInfo, ArchInfoBuilder> {
    public static final ProtoAdapter<ArchLayoutInfo> ADAPTER;
    public static final ArchType DEFAULT_ARCH_TYPE;
    public static final long serialVersionUID = 0L;
    @WireField(adapter = "link_mic_sdk.proto.LinkArchType#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final ArchType arch_type;
    @WireField(adapter = "link_mic_sdk.proto.OutsideLayoutInfoModel#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final OutsideLayoutInfoModel2 info;

    static {
        ADAPTER = new ArchInfoAdapter();
        DEFAULT_ARCH_TYPE = ArchType.VAR_LINK_ARCH_TYPE_UNKNOWN;
    }

    public ArchLayoutInfo(final ArchType archType, final OutsideLayoutInfoModel2 outsideLayoutInfoModel2) {
        // Starts with no unknown fields, so nothing extra follows the two tags when encoded.
        this(archType, outsideLayoutInfoModel2, ByteString.EMPTY);
    }

    public ArchLayoutInfo(final ArchType arch_type, final OutsideLayoutInfoModel2 info, final ByteString byteString) {
        super(ArchLayoutInfo.ADAPTER, byteString);
        this.arch_type = arch_type;
        this.info = info;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ArchLayoutInfo)) {
            return false;
        }
        final ArchLayoutInfo archLayoutInfo = (ArchLayoutInfo)o;
        // Unknown bytes are compared first, then the enum and the nested message. Both fields must
        // be non-null, or the equals calls throw.
        return this.unknownFields().equals(archLayoutInfo.unknownFields()) && this.arch_type.equals(archLayoutInfo.arch_type) && this.info.equals(archLayoutInfo.info);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        if ((hashCode = this.hashCode) == 0) {
            // Same multiply-by-37 scheme as the other messages, cached in the inherited field,
            // where 0 means not yet computed.
            hashCode = (this.unknownFields().hashCode() * 37 + this.arch_type.hashCode()) * 37 + this.info.hashCode();
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public final ArchInfoBuilder newBuilder() {
        final ArchInfoBuilder builder = new ArchInfoBuilder();
        builder.archType = this.arch_type;
        builder.info = this.info;
        // Unknown fields are passed along so that a copy rebuilt from the builder keeps them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(", arch_type=");
        sb.append(this.arch_type);
        sb.append(", info=");
        sb.append(this.info);
        // Each part starts with ", ", so the first two characters are replaced by the opening text
        // and a closing brace is appended.
        sb.replace(0, 2, "FuncParamsXf0fbbd82943d2275{");
        sb.append('}');
        return sb.toString();
    }
}
