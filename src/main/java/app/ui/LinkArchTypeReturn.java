/*
 * Wire protobuf message carrying one required ArchType at tag 1, plus any unknown fields read
 * alongside it. Encoding and decoding go through the shared ADAPTER, and newBuilder copies the
 * state out for change. Equality, hashing and toString all work on ret together with the unknown
 * fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkArchTypeReturn extends Message<LinkArchTypeReturn, LinkArchTypeReturnBuilder> {
    public static final ProtoAdapter<LinkArchTypeReturn> ADAPTER = new LinkArchTypeReturnAdapter();
    public static final ArchType DEFAULT_RET = ArchType.VAR_LINK_ARCH_TYPE_UNKNOWN;
    public static final long serialVersionUID = 0L;
    @WireField(tag = 1, adapter = "link_mic_sdk.proto.LinkArchType#ADAPTER", label = WireField.Label.REQUIRED)
    public final ArchType ret;

    public LinkArchTypeReturn(ArchType ret2) {
        this(ret2, ByteString.EMPTY);
    }

    public LinkArchTypeReturn(ArchType ret2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret2;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LinkArchTypeReturn)) {
            return false;
        }
        LinkArchTypeReturn linkArchTypeReturn = (LinkArchTypeReturn) object;
        // Unknown fields take part in equality, so two messages with the same ret but different
        // retained unknown bytes are unequal.
        if (!unknownFields().equals(linkArchTypeReturn.unknownFields()) || !this.ret.equals(linkArchTypeReturn.ret)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // message whose hash really is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // With an unknown-fields hash of 1 and a ret hash of 2, this gives 1*37+2 = 39.
        int result2 = (unknownFields().hashCode() * 37) + this.ret.hashCode();
        this.hashCode = result2;
        return result2;
    }

    @Override
    public LinkArchTypeReturnBuilder newBuilder() {
        LinkArchTypeReturnBuilder builder = new LinkArchTypeReturnBuilder();
        builder.ret = this.ret;
        // Copying the unknown fields lets a rebuilt message re-encode them unchanged.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", ret=");
        builder.append(this.ret);
        // Swaps the leading ", " for the type label and its opening brace, giving label{ret=...}.
        builder.replace(0, 2, "FuncReturnX3d0dd5d23458d184{");
        builder.append('}');
        return builder.toString();
    }
}
