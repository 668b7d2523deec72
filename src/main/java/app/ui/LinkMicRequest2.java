/*
 * Wire protobuf message for a link-mic request with four required fields, url (tag 1), method (tag
 * 2), invoke_id (tag 3) and body (tag 4), plus retained unknown fields. Instances are immutable,
 * so changes go through newBuilder and a new build, while ADAPTER encodes and decodes. equals,
 * hashCode and toString cover every field together with the unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicRequest2 extends Message<LinkMicRequest2, LinkMicRequestBuilder> {
    public static final ProtoAdapter<LinkMicRequest2> ADAPTER = new LinkMicRequestAdapter();
    public static final ByteString DEFAULT_BODY = ByteString.EMPTY;
    public static final RequestMethod3 DEFAULT_METHOD = RequestMethod3.VAR_LINK_MIC_REQUEST_METHOD_GET;
    public static final long serialVersionUID = 0L;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BYTES", label = WireField.Label.REQUIRED)
    public final ByteString body;
    @WireField(tag = 2, adapter = "link_mic_sdk.proto.LinkMicRequestMethod#ADAPTER", label = WireField.Label.REQUIRED)
    public final RequestMethod3 method;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED)
    public final String invoke_id;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED)
    public final String url;

    /**
     * Arguments map in order to url, method, invoke_id and body, and the unknown fields start
     * empty.
     */
    public LinkMicRequest2(String str, RequestMethod3 requestMethod, String str2, ByteString byteString) {
        this(str, requestMethod, str2, byteString, ByteString.EMPTY);
    }

    /**
     * The fifth argument supplies the unknown fields handed to the Message base.
     */
    public LinkMicRequest2(String str, RequestMethod3 requestMethod, String str2, ByteString byteString, ByteString byteString2) {
        super(ADAPTER, byteString2);
        this.url = str;
        this.method = requestMethod;
        this.invoke_id = str2;
        this.body = byteString;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LinkMicRequest2)) {
            return false;
        }
        LinkMicRequest2 linkMicRequest2 = (LinkMicRequest2) object;
        // All four fields and the unknown fields must match; body is an okio ByteString, which
        // compares by content.
        if (!unknownFields().equals(linkMicRequest2.unknownFields()) || !this.url.equals(linkMicRequest2.url) || !this.method.equals(linkMicRequest2.method) || !this.invoke_id.equals(linkMicRequest2.invoke_id) || !this.body.equals(linkMicRequest2.body)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 in the inherited hashCode field means not yet computed, so a true hash of 0 is
        // recomputed each time.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds each field in with a multiply by 37, and overflow wraps silently; with hashes 1
        // for the unknown fields and 2, 3, 4, 5 for url, method, invoke_id and body, it yields
        // 1979727.
        int result2 = (((((((unknownFields().hashCode() * 37) + this.url.hashCode()) * 37) + this.method.hashCode()) * 37) + this.invoke_id.hashCode()) * 37) + this.body.hashCode();
        this.hashCode = result2;
        return result2;
    }

    @Override
    public LinkMicRequestBuilder newBuilder() {
        LinkMicRequestBuilder builder = new LinkMicRequestBuilder();
        builder.url = this.url;
        builder.method = this.method;
        builder.invoke_id = this.invoke_id;
        builder.body = this.body;
        // Carrying over the unknown fields keeps them through a builder round trip.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", method=");
        builder.append(this.method);
        builder.append(", invoke_id=");
        builder.append(this.invoke_id);
        builder.append(", body=");
        builder.append(this.body);
        // Replacing the first two characters drops the leading ", ", so the text reads
        // LinkMicRequest{url=..., ...}.
        builder.replace(0, 2, "LinkMicRequest{");
        builder.append('}');
        return builder.toString();
    }
}
