/*
 * Immutable Wire protobuf message pairing a required int64 position (tag 1) with a required
 * LinkMicContentType2 content type (tag 2), plus unrecognised field bytes.
 * LinkMicPositionInfoAdapter parses and writes it, and LinkMicPositionInfoBuilder rejects a
 * missing field before constructing one. Instances serve as the values of LinkMicPositionMap, so
 * equals and hashCode, which cover both fields and the unknown bytes, decide map-value equality
 * there.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicPositionInfo extends Message<LinkMicPositionInfo, LinkMicPositionInfoBuilder> {
    public static final ProtoAdapter<LinkMicPositionInfo> ADAPTER = new LinkMicPositionInfoAdapter();
    /**
     * Neither the constructors nor the builder substitute these defaults; a field that is absent
     * makes build throw instead.
     */
    public static final LinkMicContentType2 DEFAULT_CONTENT_TYPE = LinkMicContentType2.VAR_LINK_MIC_CONTENT_TYPE_UNDEFINED;
    public static final Long DEFAULT_POSITION = 0L;
    public static final long serialVersionUID = 0;

    /**
     * Declared before position, but the adapter writes tag 1 first, so field order here has no
     * effect on the encoding.
     */
    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicContentType#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final LinkMicContentType2 content_type;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Long position;

    public LinkMicPositionInfo(Long l, LinkMicContentType2 linkMicContentType) {
        this(l, linkMicContentType, ByteString.EMPTY);
    }

    /**
     * No null checks happen here; equals and hashCode dereference both fields, so callers should
     * go through the builder, which rejects nulls.
     */
    public LinkMicPositionInfo(Long l, LinkMicContentType2 linkMicContentType, ByteString byteString) {
        super(ADAPTER, byteString);
        this.position = l;
        this.content_type = linkMicContentType;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicPositionInfo)) {
            return false;
        }
        LinkMicPositionInfo linkMicPositionInfo = (LinkMicPositionInfo) obj;
        return unknownFields().equals(linkMicPositionInfo.unknownFields()) && this.position.equals(linkMicPositionInfo.position) && this.content_type.equals(linkMicPositionInfo.content_type);
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Combines in order unknown fields, position, content_type; e.g. hashes 1, 2 and 3 give
        // (1*37+2)*37+3 = 1446, cached until the object is discarded.
        int hashCode = (((unknownFields().hashCode() * 37) + this.position.hashCode()) * 37) + this.content_type.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public LinkMicPositionInfoBuilder newBuilder() {
        LinkMicPositionInfoBuilder builder = new LinkMicPositionInfoBuilder();
        builder.position = this.position;
        // The builder names this field contentType, unlike the message's content_type.
        builder.contentType = this.content_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", content_type=");
        sb.append(this.content_type);
        // Replaces the leading ", " with the type prefix, giving prefix, position=...,
        // content_type=... and a closing brace.
        StringBuilder replace = sb.replace(0, 2, "LinkMicMicPositionInfo{");
        replace.append('}');
        return replace.toString();
    }
}
