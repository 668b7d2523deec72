/*
 * Wire message that wraps one required LinkMicSei3 under tag 1 and serializes through
 * LinkMicSeiResultAdapter. Retained unknown bytes sit alongside ret. equals, hashCode and
 * newBuilder all take part of their result from those bytes, and newBuilder copies both ret and
 * the bytes into a LinkMicSeiResultBuilder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicSeiResult extends Message<LinkMicSeiResult, LinkMicSeiResultBuilder> {
    public static final ProtoAdapter<LinkMicSeiResult> ADAPTER = new LinkMicSeiResultAdapter();
    public static final long serialVersionUID = 0;
    /**
     * The adapter string names the nested type by its proto name. The adapter class itself encodes
     * ret with LinkMicSei3.ADAPTER.
     */
    @WireField(tag = 1, adapter = "link_mic_sdk.proto.LinkMicSei#ADAPTER", label = WireField.Label.REQUIRED)
    public final LinkMicSei3 ret;

    public LinkMicSeiResult(LinkMicSei3 linkMicSei3) {
        this(linkMicSei3, ByteString.EMPTY);
    }

    public LinkMicSeiResult(LinkMicSei3 linkMicSei3, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = linkMicSei3;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicSeiResult)) {
            return false;
        }
        LinkMicSeiResult linkMicSeiResult = (LinkMicSeiResult) obj;
        // ret is dereferenced directly, so it must be non-null. Instances made through the builder
        // get this from its null check.
        return unknownFields().equals(linkMicSeiResult.unknownFields()) && this.ret.equals(linkMicSeiResult.ret);
    }

    public final int hashCode() {
        // Cached in the Message base field. A computed hash of 0 is indistinguishable from "not
        // computed", so it is recalculated each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Equals 37 times the unknown-bytes hash plus ret's hash. For example, an unknown hash of
        // 1 and a ret hash of 5 give 42.
        int hashCode = this.ret.hashCode() + (unknownFields().hashCode() * 37);
        super.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public final LinkMicSeiResultBuilder newBuilder() {
        LinkMicSeiResultBuilder linkMicSeiResultBuilder = new LinkMicSeiResultBuilder();
        linkMicSeiResultBuilder.ret = this.ret;
        linkMicSeiResultBuilder.addUnknownFields(unknownFields());
        return linkMicSeiResultBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", ret=");
        sb.append(this.ret);
        // Replaces the leading ", " of the first field with the prefix string.
        sb.replace(0, 2, "FuncReturnXfb845187e6084096{");
        return sb.append('}').toString();
    }
}
