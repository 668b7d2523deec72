/*
 * Immutable Wire message carrying one required LinkMicResolutionModel in field 1 plus any unread
 * wire fields. ResolutionModelResultAdapter converts it to and from bytes. newBuilder copies the
 * nested model and unknown fields into a ResolutionModelResultBuilder for edits.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ResolutionModelResult extends Message<ResolutionModelResult, ResolutionModelResultBuilder> {
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<ResolutionModelResult> ADAPTER = new ResolutionModelResultAdapter();
    /**
     * Field 1 is required. The builder rejects null but the constructors do not, and equals and
     * hashCode call into the nested model.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicResolutionModel#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicResolutionModel ret;

    public ResolutionModelResult(LinkMicResolutionModel ret) {
        this(ret, ByteString.EMPTY);
    }

    public ResolutionModelResult(LinkMicResolutionModel ret, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ret = ret;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ResolutionModelResult)) {
            return false;
        }
        ResolutionModelResult other = (ResolutionModelResult) o;
        // Unknown bytes take part in equality, so equal models with different extra fields compare
        // unequal.
        return unknownFields().equals(other.unknownFields()) && ret.equals(other.ret);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Zero in the cached field means not yet computed, so a hash that is itself zero is
            // recomputed on every call.
            hashCode = unknownFields().hashCode() * 37 + ret.hashCode();
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public ResolutionModelResultBuilder newBuilder() {
        ResolutionModelResultBuilder builder = new ResolutionModelResultBuilder();
        builder.ret = ret;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // A model printing as "M" gives ", ret=M" before the first two characters become the name
        // and "{".
        StringBuilder builder = new StringBuilder();
        builder.append(", ret=");
        builder.append(ret);
        // Replaces the leading ", " with the message name
        builder.replace(0, 2, "FuncReturnX22ce5fec5c563128{");
        return builder.append('}').toString();
    }
}
