/*
 * Wire message wrapping one required LinkMicRtcAuxStreamInfo in field 1, together with any wire
 * fields it did not recognise. Instances are immutable. AuxStreamInfoResultAdapter reads and
 * writes them, and newBuilder hands their values to an AuxStreamInfoResultBuilder for copies or
 * edits.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class AuxStreamInfoResult extends Message<AuxStreamInfoResult, AuxStreamInfoResultBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<AuxStreamInfoResult> ADAPTER = new AuxStreamInfoResultAdapter();
    /**
     * Field 1 is required, but only the builder refuses a null value. The constructors do not
     * check it, and equals and hashCode call methods on it directly.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicRtcAuxStreamInfo#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicRtcAuxStreamInfo ret;

    public AuxStreamInfoResult(LinkMicRtcAuxStreamInfo ret) {
        this(ret, ByteString.EMPTY);
    }

    public AuxStreamInfoResult(LinkMicRtcAuxStreamInfo ret, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AuxStreamInfoResult)) {
            return false;
        }
        AuxStreamInfoResult other = (AuxStreamInfoResult) o;
        return unknownFields().equals(other.unknownFields()) && ret.equals(other.ret);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result. Zero there means not yet computed, so a
        // result that is itself zero is recomputed on each call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = unknownFields().hashCode() * 37 + ret.hashCode();
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public AuxStreamInfoResultBuilder newBuilder() {
        AuxStreamInfoResultBuilder builder = new AuxStreamInfoResultBuilder();
        builder.ret = ret;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // With ret printing as "X", the text grows to ", ret=X" and ends as the message name
        // followed by "{ret=X}".
        StringBuilder builder = new StringBuilder();
        builder.append(", ret=");
        builder.append(ret);
        // Replaces the leading ", " with the message name
        builder.replace(0, 2, "FuncReturnXd12761006ecbeeef{");
        return builder.append('}').toString();
    }
}
