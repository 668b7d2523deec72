/*
 * Wire protobuf message that pairs a nested LinkMicRequest2 (tag 1) with a required 64-bit
 * callback value (tag 2) and any retained unknown fields. ADAPTER handles encoding, and newBuilder
 * copies the state into a builder. Equality and hashing reach into the nested request, so they
 * also cover that request's own unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicRequestWithCallback extends Message<LinkMicRequestWithCallback, LinkMicRequestParamBuilder> {
    public static final ProtoAdapter<LinkMicRequestWithCallback> ADAPTER = new LinkMicRequestParamAdapter();
    public static final Long DEFAULT_CALLBACK = 0L;
    public static final long serialVersionUID = 0L;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED)
    public final Long callback;
    @WireField(tag = 1, adapter = "link_mic_sdk.proto.LinkMicRequest#ADAPTER", label = WireField.Label.REQUIRED)
    public final LinkMicRequest2 request;

    public LinkMicRequestWithCallback(LinkMicRequest2 linkMicRequest2, Long l) {
        this(linkMicRequest2, l, ByteString.EMPTY);
    }

    /**
     * The third argument becomes the unknown fields held by the Message base; the two-argument
     * form passes an empty ByteString.
     */
    public LinkMicRequestWithCallback(LinkMicRequest2 linkMicRequest2, Long l, ByteString byteString) {
        super(ADAPTER, byteString);
        this.request = linkMicRequest2;
        this.callback = l;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LinkMicRequestWithCallback)) {
            return false;
        }
        LinkMicRequestWithCallback linkMicRequestWithCallback = (LinkMicRequestWithCallback) object;
        // callback is a boxed Long, so it is compared with equals by value rather than by
        // reference.
        if (!unknownFields().equals(linkMicRequestWithCallback.unknownFields()) || !this.request.equals(linkMicRequestWithCallback.request) || !this.callback.equals(linkMicRequestWithCallback.callback)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A stored 0 means the hash has not been computed yet.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // With hashes 1 for the unknown fields, 2 for request and 3 for callback, the result is
        // (1*37+2)*37+3 = 1446.
        int result2 = (((unknownFields().hashCode() * 37) + this.request.hashCode()) * 37) + this.callback.hashCode();
        this.hashCode = result2;
        return result2;
    }

    @Override
    public LinkMicRequestParamBuilder newBuilder() {
        LinkMicRequestParamBuilder builder = new LinkMicRequestParamBuilder();
        builder.request = this.request;
        builder.callback = this.callback;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", request=");
        builder.append(this.request);
        builder.append(", callback=");
        builder.append(this.callback);
        // Dropping the leading ", " leaves the type label followed by {request=..., callback=...}.
        builder.replace(0, 2, "FuncParamsXd1ecf67d7a47d0b4{");
        builder.append('}');
        return builder.toString();
    }
}
