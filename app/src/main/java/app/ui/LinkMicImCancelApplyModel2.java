/*
 * Immutable Wire protobuf message with one required LinkMicLinkUser2 applier plus any unknown
 * fields. It has the same shape as LinkMicImApplyModel2 but its own class, adapter and builder, so
 * instances of the two types never compare equal.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicImCancelApplyModel2 extends Message<LinkMicImCancelApplyModel2, LinkMicImCancelApplyModelBuilder> {
    public static final ProtoAdapter<LinkMicImCancelApplyModel2> ADAPTER = new LinkMicImCancelApplyModelAdapter();
    public static final long serialVersionUID = 0L;

    @WireField(adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final LinkMicLinkUser2 applier;

    /**
     * @param applier 申请者信息
     */
    public LinkMicImCancelApplyModel2(LinkMicLinkUser2 applier) {
        this(applier, ByteString.EMPTY);
    }

    public LinkMicImCancelApplyModel2(LinkMicLinkUser2 applier, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.applier = applier;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkMicImCancelApplyModel2)) {
            return false;
        }
        LinkMicImCancelApplyModel2 other = (LinkMicImCancelApplyModel2) o;
        // Depends on applier being non-null, as build ensures.
        return unknownFields().equals(other.unknownFields()) && applier.equals(other.applier);
    }

    @Override
    public int hashCode() {
        // Cached hash, with 0 meaning unset: unknown-field hash 4 and applier hash 1 give 4*37+1 =
        // 149.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = ((unknownFields().hashCode() * 37) + applier.hashCode());
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public LinkMicImCancelApplyModelBuilder newBuilder() {
        LinkMicImCancelApplyModelBuilder builder = new LinkMicImCancelApplyModelBuilder();
        // The builder holds the same applier object plus the unknown fields, so edits start from
        // this message's content.
        builder.applier = applier;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", applier=");
        builder.append(applier);
        // The leading ", " becomes the label, e.g. LinkMicImCancelApplyModel{applier=...}.
        builder.replace(0, 2, "LinkMicImCancelApplyModel{");
        return builder.append('}').toString();
    }
}
