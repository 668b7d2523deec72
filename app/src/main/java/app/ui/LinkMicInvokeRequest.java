/*
 * Wire protobuf message that pairs a required LinkMicGroupCancelParam (tag 1) with an optional
 * MoltenFfiInstanceMsg2 callback (tag 2). LinkMicInvokeRequestAdapter encodes it by delegating to
 * the two nested adapters. LinkMicInvokeRequestBuilder rejects a missing param but lets callback
 * stay null. equals, hashCode and toString all treat callback as optional.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicInvokeRequest extends Message<LinkMicInvokeRequest, LinkMicInvokeRequestBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<LinkMicInvokeRequest> ADAPTER = new LinkMicInvokeRequestAdapter();

    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicCancelJoinGroupParam#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final LinkMicGroupCancelParam param;

    /**
     * Has no label, so this field is optional and may be null; equals, hashCode, toString and
     * redact each handle the null case.
     */
    @WireField(
            adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER",
            tag = 2
    )
    public final MoltenFfiInstanceMsg2 callback;

    public LinkMicInvokeRequest(LinkMicGroupCancelParam param, MoltenFfiInstanceMsg2 callback) {
        this(param, callback, ByteString.EMPTY);
    }

    public LinkMicInvokeRequest(LinkMicGroupCancelParam param, MoltenFfiInstanceMsg2 callback, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.param = param;
        this.callback = callback;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LinkMicInvokeRequest)) {
            return false;
        } else {
            LinkMicInvokeRequest o = (LinkMicInvokeRequest) other;
            // param is dereferenced directly and must be non-null. callback may be null and goes
            // through Internal.equals.
            return this.unknownFields().equals(o.unknownFields()) && this.param.equals(o.param) && Internal.equals(this.callback, o.callback);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.param.hashCode();
            // A null callback adds 0, so a request without one hashes to (h*37 + param hash)*37.
            result = result * 37 + (this.callback != null ? this.callback.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public LinkMicInvokeRequestBuilder newBuilder() {
        LinkMicInvokeRequestBuilder builder = new LinkMicInvokeRequestBuilder();
        builder.param = this.param;
        builder.callback = this.callback;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", param=");
        builder.append(this.param);
        // The callback entry is printed only when present, so a request without one reads
        // label{param=...}.
        if (this.callback != null) {
            builder.append(", callback=");
            builder.append(this.callback);
        }

        builder.replace(0, 2, "FuncParamsXefb57bdeabc867a2{");
        return builder.append('}').toString();
    }
}
