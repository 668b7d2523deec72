/*
 * Immutable Wire message that names a layout position with two required fields: pos_type, an enum
 * on tag 1, and value, a string on tag 2. Unknown fields are kept as well.
 * LinkMicPosIdentityAdapter, held in ADAPTER, converts it to and from bytes.
 * LinkMicPosIdentityBuilder builds instances only when both fields are set, and newBuilder copies
 * both values back out.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicPosIdentity extends Message<LinkMicPosIdentity, LinkMicPosIdentityBuilder> {
    /**
     * Required tag 1, an enum stored as given by the constructor.
     */
    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicPosIdentityType#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final LinkMicPosIdentityType pos_type;
    /**
     * Required tag 2, a string. Its content is not checked here.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final String value;
    public static final long serialVersionUID = 0L;
    public static final ProtoAdapter<LinkMicPosIdentity> ADAPTER = new LinkMicPosIdentityAdapter();
    public static final LinkMicPosIdentityType DEFAULT_POS_TYPE = LinkMicPosIdentityType.VAR_LINK_MIC_POS_IDENTITY_TYPE_EMPTY_SLOT;

    public LinkMicPosIdentity(LinkMicPosIdentityType poiType, String value) {
        this(poiType, value, ByteString.EMPTY);
    }

    public LinkMicPosIdentity(LinkMicPosIdentityType posType, String value, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.pos_type = posType;
        this.value = value;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LinkMicPosIdentity)) {
            return false;
        } else {
            LinkMicPosIdentity o = (LinkMicPosIdentity)other;
            // Uses the fields' own equals methods, which requires both to be non-null, as build
            // ensures.
            return this.unknownFields().equals(o.unknownFields()) && this.pos_type.equals(o.pos_type) && this.value.equals(o.value);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // For example, an unknown-field hash of 0, a pos_type hash of 4 and a value hash of 9
            // give (0*37+4)*37+9 = 157.
            result = (this.unknownFields().hashCode() * 37 + this.pos_type.hashCode()) * 37 + this.value.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public LinkMicPosIdentityBuilder newBuilder() {
        LinkMicPosIdentityBuilder builder = new LinkMicPosIdentityBuilder();
        builder.posType = this.pos_type;
        builder.value = this.value;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", pos_type=");
        builder.append(this.pos_type);
        builder.append(", value=");
        builder.append(this.value);
        // Both fields are always written, so removing the leading ", " leaves a text such as
        // LinkMicPosIdentity{pos_type=t, value=v}.
        builder.replace(0, 2, "LinkMicPosIdentity{");
        return builder.append('}').toString();
    }

}
