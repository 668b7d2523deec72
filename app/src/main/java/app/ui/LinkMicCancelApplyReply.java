/*
 * Immutable Wire message pairing a required LinkMicCancelApplyParam2 request (tag 1) with an
 * optional response, given as a JSON string (tag 2) or as raw bytes (tag 3), plus unknown fields.
 * It is built through LinkMicCancelApplyReplyBuilder or decoded by ADAPTER, which nests the param
 * message's own adapter. equals, hashCode and toString each assume param is present and allow
 * either response field to be null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;
import com.squareup.wire.internal.Internal;

public final class LinkMicCancelApplyReply extends Message<LinkMicCancelApplyReply, LinkMicCancelApplyReplyBuilder> {
    public static final long serialVersionUID = 0;

    public static final ProtoAdapter<LinkMicCancelApplyReply> ADAPTER = new LinkMicCancelApplyReplyAdapter();

    /**
     * Empty-bytes default for rsp_pb. The constructors do not apply it, so an unset rsp_pb stays
     * null.
     */
    public static final ByteString DEFAULT_RSP_PB = ByteString.EMPTY;

    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicCancelApplyParam#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final LinkMicCancelApplyParam2 param;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String rsp_json;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 3
    )
    public final ByteString rsp_pb;

    public LinkMicCancelApplyReply(LinkMicCancelApplyParam2 param, String rsp_json, ByteString rsp_pb) {
        this(param, rsp_json, rsp_pb, ByteString.EMPTY);
    }

    /**
     * Callers must pass a non-null param, because equals and hashCode dereference it; the builder
     * refuses to build without it.
     */
    public LinkMicCancelApplyReply(LinkMicCancelApplyParam2 param, String rsp_json, ByteString rsp_pb, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.param = param;
        this.rsp_json = rsp_json;
        this.rsp_pb = rsp_pb;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LinkMicCancelApplyReply)) return false;
        LinkMicCancelApplyReply o = (LinkMicCancelApplyReply) other;
        // The comparison recurses into LinkMicCancelApplyParam2.equals, so the nested id and
        // nested unknown fields also count.
        return unknownFields().equals(o.unknownFields())
                && param.equals(o.param)
                && Internal.equals(rsp_json, o.rsp_json)
                && Internal.equals(rsp_pb, o.rsp_pb);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A stored 0 means the hash is not yet computed. A null rsp_json or rsp_pb adds 0 before
        // the next multiply by 37.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + param.hashCode();
            result = result * 37 + (rsp_json != null ? rsp_json.hashCode() : 0);
            result = result * 37 + (rsp_pb != null ? rsp_pb.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public LinkMicCancelApplyReplyBuilder newBuilder() {
        LinkMicCancelApplyReplyBuilder builder = new LinkMicCancelApplyReplyBuilder();
        builder.param = param;
        builder.rspJson = rsp_json;
        builder.rspPb = rsp_pb;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", param=").append(param);
        if (rsp_json != null) builder.append(", rsp_json=").append(rsp_json);
        // rsp_pb is printed through ByteString's own toString, not as decoded text.
        if (rsp_pb != null) builder.append(", rsp_pb=").append(rsp_pb);
        // Swap the leading ", " for the message name.
        return builder.replace(0, 2, "FuncParamsX323ea56ac6ff4542{").append('}').toString();
    }
}
