/*
 * Immutable Wire protobuf message holding a single required ApproverInfo joiner plus any unknown
 * fields. Serialization goes through the static ADAPTER, a LinkMicImJoinRoomModelAdapter.
 * newBuilder copies the joiner and unknown fields into a LinkMicImJoinRoomModelBuilder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicImJoinDirectModel2 extends Message<LinkMicImJoinDirectModel2, LinkMicImJoinRoomModelBuilder> {
    public static final ProtoAdapter<LinkMicImJoinDirectModel2> ADAPTER = new LinkMicImJoinRoomModelAdapter();
    public static final long serialVersionUID = 0L;

    @WireField(adapter = "link_mic_sdk.proto.LinkMicLinkUser#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final ApproverInfo joiner;

    /**
     * @param joiner 加入者信息
     */
    public LinkMicImJoinDirectModel2(ApproverInfo joiner) {
        this(joiner, ByteString.EMPTY);
    }

    public LinkMicImJoinDirectModel2(ApproverInfo joiner, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.joiner = joiner;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkMicImJoinDirectModel2)) {
            return false;
        }
        LinkMicImJoinDirectModel2 other = (LinkMicImJoinDirectModel2) o;
        // Unknown bytes are compared before joiner.equals, which needs a non-null joiner.
        return unknownFields().equals(other.unknownFields()) && joiner.equals(other.joiner);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Cached after first use, with 0 meaning unset: unknown-field hash 2 and joiner hash 5
            // give 2*37+5 = 79.
            hashCode = ((unknownFields().hashCode() * 37) + joiner.hashCode());
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    @Override
    public LinkMicImJoinRoomModelBuilder newBuilder() {
        LinkMicImJoinRoomModelBuilder builder = new LinkMicImJoinRoomModelBuilder();
        // The builder gets the same joiner reference along with the unknown fields.
        builder.joiner = joiner;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", joiner=");
        builder.append(joiner);
        // The leading ", " gives way to the label, e.g. LinkMicImJoinDirectModel{joiner=...}.
        builder.replace(0, 2, "LinkMicImJoinDirectModel{");
        return builder.append('}').toString();
    }
}
