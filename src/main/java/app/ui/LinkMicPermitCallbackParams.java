/*
 * Wraps two required nested messages into one immutable protobuf message: a LinkMicPermitParam2 at
 * tag 1 and a MoltenFfiInstanceMsg2 at tag 2, plus unknown bytes. Its codec is a
 * LinkMicPermitRequestAdapter, and newBuilder copies the values into a
 * LinkMicPermitRequestBuilder, so encoding and edits go through those types.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicPermitCallbackParams extends Message<LinkMicPermitCallbackParams, LinkMicPermitRequestBuilder> {

    public static final ProtoAdapter<LinkMicPermitCallbackParams> ADAPTER;

    public static final long serialVersionUID = 0L;

    @WireField(adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER", label = WireField.Label.REQUIRED, tag = 2)
    public final MoltenFfiInstanceMsg2 callback;

    @WireField(adapter = "link_mic_sdk.proto.LinkMicPermitParam#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicPermitParam2 param;

    static {
        // The adapter is created here so ADAPTER is set before any constructor passes it to the
        // base class.
        final ProtoAdapter<LinkMicPermitCallbackParams> protoAdapter = new LinkMicPermitRequestAdapter();
        ADAPTER = protoAdapter;
    }

    public LinkMicPermitCallbackParams(LinkMicPermitParam2 linkMicPermitParam, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg) {
        // This form starts with no unknown bytes.
        this(linkMicPermitParam, moltenFfiInstanceMsg, ByteString.EMPTY);
    }

    public LinkMicPermitCallbackParams(LinkMicPermitParam2 linkMicPermitParam, MoltenFfiInstanceMsg2 moltenFfiInstanceMsg, ByteString byteString) {
        super(ADAPTER, byteString);
        this.param = linkMicPermitParam;
        this.callback = moltenFfiInstanceMsg;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            equals = true;
        } else {
            if (!(obj instanceof LinkMicPermitCallbackParams)) {
                equals = false;
            } else {
                LinkMicPermitCallbackParams linkMicPermitCallbackParams = (LinkMicPermitCallbackParams) obj;
                // Nested messages are compared with their own equals, so a difference anywhere
                // inside param or callback makes the whole unequal. Both must be non-null.
                if (unknownFields().equals(linkMicPermitCallbackParams.unknownFields())) {
                    if (!this.param.equals(linkMicPermitCallbackParams.param)) {
                        equals = false;
                    } else if (this.callback.equals(linkMicPermitCallbackParams.callback)) {
                        equals = true;
                    } else {
                        equals = false;
                    }
                } else {
                    equals = false;
                }
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {
        int i;
        int i2 = this.hashCode;
        if (i2 != 0) {
            i = i2;
        } else {
            // The result is (u*37 + hash of param)*37 + hash of callback. param's hash is itself
            // cached inside that LinkMicPermitParam2.
            i = (((unknownFields().hashCode() * 37) + this.param.hashCode()) * 37) + this.callback.hashCode();
            this.hashCode = i;
        }
        return i;
    }

    @Override
    public LinkMicPermitRequestBuilder newBuilder() {
        LinkMicPermitRequestBuilder builder = new LinkMicPermitRequestBuilder();
        builder.param = this.param;
        builder.callback = this.callback;
        // Nested messages are shared by reference, not copied; they are immutable message objects.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", param=").append(this.param);
        builder.append(", callback=").append(this.callback);
        // The output uses a fixed literal label that is not this class's name, followed by
        // {param=..., callback=...}.
        builder.replace(0, 2, "FuncParamsX3c7bbf1cc347999b{");
        builder.append('}');
        return builder.toString();
    }
}
