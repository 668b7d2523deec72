/*
 * Immutable Wire protobuf message carrying one required LinkMicLinkUser2 applier and any unknown
 * fields. Serialization goes through the static ADAPTER, and newBuilder copies the applier and
 * unknown fields into a LinkMicImApplyModelBuilder for edits.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicImApplyModel2 extends Message<LinkMicImApplyModel2, LinkMicImApplyModelBuilder> {
    public static final ProtoAdapter<LinkMicImApplyModel2> ADAPTER = new LinkMicImApplyModelAdapter();
    public static final long serialVersionUID = 0L;

    @WireField(adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicLinkUser2 applier;

    /**
     * @param applier 申请者信息
     */
    public LinkMicImApplyModel2(LinkMicLinkUser2 applier) {
        this(applier, ByteString.EMPTY);
    }

    public LinkMicImApplyModel2(LinkMicLinkUser2 applier, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.applier = applier;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkMicImApplyModel2)) {
            return false;
        }
        LinkMicImApplyModel2 other = (LinkMicImApplyModel2) o;
        // Calls applier.equals directly, so applier must be non-null, which build guarantees; an
        // equal applier with different unknown bytes still gives false.
        return unknownFields().equals(other.unknownFields()) && applier.equals(other.applier);
    }

    @Override
    public int hashCode() {
        // Hash is cached in the inherited field, with 0 meaning unset; e.g. unknown-field hash 2
        // and applier hash 3 give 2*37+3 = 77.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = ((unknownFields().hashCode() * 37) + applier.hashCode());
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public LinkMicImApplyModelBuilder newBuilder() {
        LinkMicImApplyModelBuilder builder = new LinkMicImApplyModelBuilder();
        builder.applier = applier;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", applier=");
        builder.append(applier);
        // Swaps the leading ", " for the label, giving LinkMicImApplyModel{applier=...}.
        builder.replace(0, 2, "LinkMicImApplyModel{");
        return builder.append('}').toString();
    }
}
