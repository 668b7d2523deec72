/*
 * Holds one immutable Wire protobuf message of three required fields: two LinkMicLinkUser values
 * and a Boolean. It is built by LinkMicImReplyModelBuilder and read and written by
 * LinkMicImReplyModelAdapter through the static ADAPTER. newBuilder turns an instance back into a
 * builder. equals and hashCode include the unknown-field bytes and dereference every field.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicImReplyModel2
extends Message<LinkMicImReplyModel2, LinkMicImReplyModelBuilder> {
    /**
     * Every constructor passes this to super, so it must exist before any instance, which static
     * initialization ensures.
     */
    public static final ProtoAdapter<LinkMicImReplyModel2> ADAPTER = new LinkMicImReplyModelAdapter();
    public static final Boolean DEFAULT_IS_AGREE;
    public static final long serialVersionUID = 0L;
    @WireField(tag=1, adapter="link_mic_sdk.proto.LinkMicLinkUser#ADAPTER", label=WireField.Label.REQUIRED)
    public final LinkMicLinkUser invitee;
    @WireField(tag=2, adapter="link_mic_sdk.proto.LinkMicLinkUser#ADAPTER", label=WireField.Label.REQUIRED)
    public final LinkMicLinkUser invite_operator;
    @WireField(tag=3, adapter="com.squareup.wire.ProtoAdapter#BOOL", label=WireField.Label.REQUIRED)
    public final Boolean is_agree;

    static {
        // The protobuf default for is_agree is false.
        DEFAULT_IS_AGREE = false;
    }

    public LinkMicImReplyModel2(LinkMicLinkUser invitee, LinkMicLinkUser inviteOperator, Boolean isAgree) {
        // Passes ByteString.EMPTY so the message carries no unknown fields.
        this(invitee, inviteOperator, isAgree, ByteString.EMPTY);
    }

    /**
     * No null checks are done here. invitee, inviteOperator and isAgree must be non-null, since
     * equals and hashCode call methods on them.
     */
    public LinkMicImReplyModel2(LinkMicLinkUser invitee, LinkMicLinkUser inviteOperator, Boolean isAgree, ByteString byteString) {
        super(ADAPTER, byteString);
        this.invitee = invitee;
        this.invite_operator = inviteOperator;
        this.is_agree = isAgree;
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LinkMicImReplyModel2)) {
            return false;
        }
        LinkMicImReplyModel2 linkMicImReplyModel2 = (LinkMicImReplyModel2)object;
        // A difference in unknown fields alone makes two messages unequal.
        return this.unknownFields().equals(linkMicImReplyModel2.unknownFields()) && this.invitee.equals(linkMicImReplyModel2.invitee) && this.invite_operator.equals(linkMicImReplyModel2.invite_operator) && this.is_agree.equals(linkMicImReplyModel2.is_agree);
    }

    public int hashCode() {
        // Caches the hash in Message's hashCode field, with 0 meaning not yet computed.
        int result = this.hashCode;
        if (result == 0) {
            int unknownFieldsHash = this.unknownFields().hashCode();
            int inviteeHash = this.invitee.hashCode();
            int operatorHash = this.invite_operator.hashCode();
            int agreeHash = this.is_agree.hashCode();
            // For example, unknown fields 0, invitee 1, operator 2 and is_agree true (Boolean hash
            // 1231) give (1*37+2)*37+1231 = 2674.
            result = ((inviteeHash + unknownFieldsHash * 37) * 37 + operatorHash) * 37 + agreeHash;
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public LinkMicImReplyModelBuilder newBuilder() {
        // Shares the field references and unknown fields with the new builder, so building it
        // unchanged gives an equal message.
        LinkMicImReplyModelBuilder linkMicImReplyModelBuilder = new LinkMicImReplyModelBuilder();
        linkMicImReplyModelBuilder.invitee = this.invitee;
        linkMicImReplyModelBuilder.invite_operator = this.invite_operator;
        linkMicImReplyModelBuilder.is_agree = this.is_agree;
        linkMicImReplyModelBuilder.addUnknownFields(this.unknownFields());
        return linkMicImReplyModelBuilder;
    }

    public String toString() {
        // The leading ", " of the first part is replaced by the prefix, giving
        // LinkMicImReplyModel{invitee=..., invite_operator=..., is_agree=true}.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(", invitee=");
        stringBuilder.append(this.invitee);
        stringBuilder.append(", invite_operator=");
        stringBuilder.append(this.invite_operator);
        stringBuilder.append(", is_agree=");
        stringBuilder.append(this.is_agree);
        stringBuilder.replace(0, 2, "LinkMicImReplyModel{");
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
