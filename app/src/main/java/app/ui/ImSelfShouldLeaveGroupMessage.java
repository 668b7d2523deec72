/*
 * Immutable Wire protobuf message that wraps one required nested model at tag 1 and keeps any
 * unrecognised fields as raw bytes. The static ADAPTER handles conversion to and from bytes.
 * Instances normally come from the builder, which rejects a missing model, and newBuilder goes the
 * other way so a copy can be changed and rebuilt. equals, hashCode and toString all read both the
 * model and the unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ImSelfShouldLeaveGroupMessage extends Message<ImSelfShouldLeaveGroupMessage, ImSelfShouldLeaveGroupMessageBuilder> {
    /**
     * Each instance passes this adapter to the superclass, so Wire's message-level encode calls
     * route through ImSelfShouldLeaveGroupMessageAdapter.
     */
    public static final ProtoAdapter<ImSelfShouldLeaveGroupMessage> ADAPTER = new ImSelfShouldLeaveGroupMessageAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "link_mic_sdk.proto.LinkMicImSelfShouldLeaveGroupModel#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final SelfShouldLeaveGroupModel im_model;

    public ImSelfShouldLeaveGroupMessage(SelfShouldLeaveGroupModel selfShouldLeaveGroupModel) {
        // Starts with no unknown fields. Neither constructor checks for null, so callers must
        // supply a model or equals and hashCode will fail.
        this(selfShouldLeaveGroupModel, ByteString.EMPTY);
    }

    public ImSelfShouldLeaveGroupMessage(SelfShouldLeaveGroupModel selfShouldLeaveGroupModel, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.im_model = selfShouldLeaveGroupModel;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImSelfShouldLeaveGroupMessage)) {
            return false;
        }
        ImSelfShouldLeaveGroupMessage imSelfShouldLeaveGroupMessage = (ImSelfShouldLeaveGroupMessage) obj;
        // Unknown-field bytes are compared first. The model comparison assumes im_model is
        // non-null, which the builder guarantees.
        return unknownFields().equals(imSelfShouldLeaveGroupMessage.unknownFields()) && this.im_model.equals(imSelfShouldLeaveGroupMessage.im_model);
    }

    public final int hashCode() {
        // Reuses the hash cached in the inherited hashCode field, where 0 means not yet computed.
        // A message whose hash really is 0 is recomputed on every call.
        int cachedHash = this.hashCode;
        if (cachedHash != 0) {
            return cachedHash;
        }
        // Example: an unknown-field hash of 2 and a model hash of 5 give 2 * 37 + 5 = 79.
        int hashCode2 = (unknownFields().hashCode() * 37) + this.im_model.hashCode();
        this.hashCode = hashCode2;
        return hashCode2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", im_model=");
        sb.append(this.im_model);
        // Replaces the leading ", " with a fixed prefix and an opening brace, so the result reads
        // prefix{im_model=...}.
        sb.replace(0, 2, "FuncParamsX96ae8d3deb0c5182{");
        sb.append('}');
        return sb.toString();
    }

    public final ImSelfShouldLeaveGroupMessageBuilder newBuilder() {
        ImSelfShouldLeaveGroupMessageBuilder imSelfShouldLeaveGroupMessageBuilder = new ImSelfShouldLeaveGroupMessageBuilder();
        imSelfShouldLeaveGroupMessageBuilder.imModel = this.im_model;
        // Copies the unknown fields as well, so a rebuilt message re-encodes them unchanged.
        imSelfShouldLeaveGroupMessageBuilder.addUnknownFields(unknownFields());
        return imSelfShouldLeaveGroupMessageBuilder;
    }
}
