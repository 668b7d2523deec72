/*
 * An immutable Wire protobuf message that pairs a required param (tag 1) with an optional callback
 * handle (tag 2) and keeps any unrecognised fields as raw bytes. The shared ADAPTER encodes and
 * decodes it. Copies go through newBuilder and LinkMicCompensateGroupRequestBuilder.build. equals
 * and hashCode both include the unknown-field bytes, so two messages with equal fields but
 * different unknown bytes are not equal. The hash is cached after its first computation.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicCompensateGroupRequest extends Message<LinkMicCompensateGroupRequest, LinkMicCompensateGroupRequestBuilder> {
    public static final long serialVersionUID = 0;
	/**
	 * The constructor hands this one adapter to the Message superclass, so Message-level encoding
	 * of any instance goes through it.
	 */
	public static final ProtoAdapter<LinkMicCompensateGroupRequest> ADAPTER = new LinkMicCompensateGroupRequestAdapter();
    /**
     * Required field: the builder refuses to build without it, and equals and hashCode call
     * methods on it with no null check.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicCompensateGroupListChangeParam#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicRecharge param;
    /**
     * Optional field that may be null, so every use of it below checks for null first.
     */
    @WireField(adapter = "link_mic_sdk.proto.MoltenFfiInstanceMsg#ADAPTER", tag = 2)
	public final MoltenFfiInstanceMsg2 callback;

    /**
     * Convenience form for messages built in code, which carry no unknown fields.
     */
    public LinkMicCompensateGroupRequest(LinkMicRecharge param, MoltenFfiInstanceMsg2 callback) {
        this(param, callback, ByteString.EMPTY);
    }

    /**
     * byteString holds the unknown fields collected while decoding, so encode can write them back
     * out unchanged.
     */
    public LinkMicCompensateGroupRequest(LinkMicRecharge param, MoltenFfiInstanceMsg2 callback, ByteString byteString) {
        super(ADAPTER, byteString);
        this.param = param;
        this.callback = callback;
    }

	@Override
	public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof LinkMicCompensateGroupRequest)) {
                return false;
            }
            LinkMicCompensateGroupRequest linkMicCompensateGroupRequest = (LinkMicCompensateGroupRequest) other;
            // Comparing the cheap unknown-field bytes first lets the && chain stop before reaching
            // the nested messages. The nullable callback goes through ListUtils15.equal instead of
            // a direct equals call.
            return unknownFields().equals(linkMicCompensateGroupRequest.unknownFields()) && param.equals(linkMicCompensateGroupRequest.param) && ListUtils15.equal(callback, linkMicCompensateGroupRequest.callback);
        }

        @Override
        public int hashCode() {
            // hashCode is the cache field inherited from Wire's Message, where 0 means not yet
            // computed. A hash that really comes out as 0 is therefore recomputed on every call.
            int i = hashCode;
            if (i == 0) {
                // Each part is folded in as result*37 plus the part's hash. A null callback adds
                // 0.
                int result = ((unknownFields().hashCode() * 37) + param.hashCode()) * 37;
                MoltenFfiInstanceMsg2 moltenFfiInstanceMsg2 = callback;
                i = result + (moltenFfiInstanceMsg2 != null ? moltenFfiInstanceMsg2.hashCode() : 0);
                hashCode = i;
            }
            return i;
        }

        @Override
        public LinkMicCompensateGroupRequestBuilder newBuilder() {
            // The builder gets the same field references, so nested messages are shared with this
            // instance rather than copied.
            LinkMicCompensateGroupRequestBuilder builder = new LinkMicCompensateGroupRequestBuilder();
            builder.param = param;
            builder.callback = callback;
            // Carrying the unknown fields across keeps them through a newBuilder().build() round
            // trip.
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            // Every entry is written with a leading ", ". The first two characters are swapped for
            // the prefix afterwards, so the output has no leading separator. For example, ",
            // param=P" becomes the prefix, then "param=P}".
            stringBuilder.append(", param=");
            stringBuilder.append(param);
            // A null callback is left out of the text entirely instead of printing "null".
            if (callback != null) {
                stringBuilder.append(", callback=");
                stringBuilder.append(callback);
            }
            stringBuilder.replace(0, 2, "FuncParamsX8d0048c3e242419b{");
            stringBuilder.append('}');
            return stringBuilder.toString();
        }
}
