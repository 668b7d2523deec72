/*
 * Immutable Wire message with two required fields: a Boolean at tag 1 and an ArchType enum at tag
 * 2. LinkMicImFinishChannelModelAdapter serializes it. newBuilder copies both fields and the
 * unknown bytes into a LinkMicImFinishChannelModelBuilder for rebuilding. equals and hashCode
 * combine both fields with the retained unknown fields, and the hash is cached after the first
 * nonzero result.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicImFinishChannelModel2 extends Message<LinkMicImFinishChannelModel2, LinkMicImFinishChannelModelBuilder> {
    public static final ProtoAdapter<LinkMicImFinishChannelModel2> ADAPTER = new LinkMicImFinishChannelModelAdapter();
    /**
     * Declared default for interrupted_by_co_host; the builder never substitutes it, so callers
     * must still set the field.
     */
    public static final Boolean DEFAULT_INTERRUPTED_BY_CO_HOST = Boolean.FALSE;
    /**
     * Declared default for arch_type; the builder likewise demands an explicit value.
     */
    public static final ArchType DEFAULT_ARCH_TYPE = ArchType.VAR_LINK_ARCH_TYPE_UNKNOWN;
    public static final long serialVersionUID = 0;
    /**
     * Required boolean at tag 1, coded with Wire's BOOL adapter.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 1)
    public final Boolean interrupted_by_co_host;
    /**
     * Required enum at tag 2; on decode, an enum number ArchType does not know goes into the
     * unknown fields instead of here.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkArchType#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final ArchType arch_type;

    public LinkMicImFinishChannelModel2(Boolean bool, ArchType archType) {
        this(bool, archType, ByteString.EMPTY);
    }

    public LinkMicImFinishChannelModel2(Boolean bool, ArchType archType, ByteString byteString) {
        super(ADAPTER, byteString);
        this.interrupted_by_co_host = bool;
        this.arch_type = archType;
    }

    @Override // com.squareup.wire.Message
    public LinkMicImFinishChannelModelBuilder newBuilder() {
        LinkMicImFinishChannelModelBuilder linkMicImFinishChannelModelBuilder = new LinkMicImFinishChannelModelBuilder();
        linkMicImFinishChannelModelBuilder.interruptedByCoHost = this.interrupted_by_co_host;
        linkMicImFinishChannelModelBuilder.archType = this.arch_type;
        linkMicImFinishChannelModelBuilder.addUnknownFields(unknownFields());
        return linkMicImFinishChannelModelBuilder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicImFinishChannelModel2)) {
            return false;
        }
        LinkMicImFinishChannelModel2 linkMicImFinishChannelModel2 = (LinkMicImFinishChannelModel2) obj;
        // Both fields are dereferenced directly and so must be non-null; unknown fields are
        // compared first.
        return unknownFields().equals(linkMicImFinishChannelModel2.unknownFields()) && this.interrupted_by_co_host.equals(linkMicImFinishChannelModel2.interrupted_by_co_host) && this.arch_type.equals(linkMicImFinishChannelModel2.arch_type);
    }

    public int hashCode() {
        int i = this.hashCode;
        // Zero means the hash has not been computed yet, so a hash that comes out 0 is recomputed
        // on each call.
        if (i != 0) {
            return i;
        }
        int hashCode = unknownFields().hashCode();
        int hashCode2 = this.interrupted_by_co_host.hashCode();
        int hashCode3 = this.arch_type.hashCode();
        // Folds unknown fields, then the boolean, then the enum, with multiplier 37: unknown hash
        // 1 and Boolean.TRUE's 1231 give (1231 + 37) × 37 = 46916, plus the enum's hash; overflow
        // wraps.
        int i2 = ((hashCode2 + (hashCode * 37)) * 37) + hashCode3;
        this.hashCode = i2;
        return i2;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", interrupted_by_co_host=");
        sb.append(this.interrupted_by_co_host);
        sb.append(", arch_type=");
        sb.append(this.arch_type);
        // Replaces the leading ", " with the prefix, producing for example
        // LinkMicImFinishChannelModel{interrupted_by_co_host=true, arch_type=...}.
        StringBuilder replace = sb.replace(0, 2, "LinkMicImFinishChannelModel{");
        replace.append('}');
        return replace.toString();
    }
}
