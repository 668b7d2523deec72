/*
 * Holds one immutable protobuf message for the Wire runtime: three required values (an id, an enum
 * type and a double timestamp) and four optional nested group models, any of which may be null.
 * Instances come from LinkMicDroppedImModelBuilder.build, which the adapter's decode also calls.
 * Every constructor hands the static ADAPTER to Message, and bytes are read and written through
 * it. newBuilder turns an instance back into a builder for edits. equals and hashCode cover the
 * unknown-field bytes as well as all seven fields, so a decoded copy that kept extra tags differs
 * from one that did not.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicDroppedImModel2
extends Message<LinkMicDroppedImModel2, LinkMicDroppedImModelBuilder> {
    /**
     * Every constructor passes this to super. It is a static field set at class initialization, so
     * it exists before any instance is made.
     */
    public static final ProtoAdapter<LinkMicDroppedImModel2> ADAPTER = new LinkMicDroppedImModelAdapter();
    /**
     * These hold the protobuf default values for the three required fields and are assigned in the
     * static block below.
     */
    public static final Long DEFAULT_MSG_ID;
    public static final LinkMicDroppedImType DEFAULT_IM_TYPE;
    public static final Double DEFAULT_RECEIVE_TIMESTAMP;
    public static final long serialVersionUID = 0L;
    /**
     * Tags 1, 2 and 7 are REQUIRED. The builder refuses to build without them, and equals and
     * hashCode call methods on them without null checks.
     */
    @WireField(tag=1, adapter="com.squareup.wire.ProtoAdapter#INT64", label=WireField.Label.REQUIRED)
    public final Long msg_id;
    @WireField(tag=2, adapter="link_mic_sdk.proto.LinkMicDroppedImType#ADAPTER", label=WireField.Label.REQUIRED)
    public final LinkMicDroppedImType im_type;
    /**
     * Tags 3 to 6 are optional and stay null when absent. The adapter then writes no bytes for
     * them and toString leaves them out.
     */
    @WireField(tag=3, adapter="link_mic_sdk.proto.LinkMicImInviteGroupModel#ADAPTER")
    public final LinkMicImInviteGroupModel2 invite_group_model;
    @WireField(tag=4, adapter="link_mic_sdk.proto.LinkMicImReplyGroupModel#ADAPTER")
    public final LinkMicImReplyGroup reply_group_model;
    @WireField(tag=5, adapter="link_mic_sdk.proto.LinkMicImApplyGroupModel#ADAPTER")
    public final LinkMicImApplyGroupModel2 apply_group_model;
    @WireField(tag=6, adapter="link_mic_sdk.proto.LinkMicImPermitGroupModel#ADAPTER")
    public final LinkMicImPermitGroup permit_group_model;
    @WireField(tag=7, adapter="com.squareup.wire.ProtoAdapter#DOUBLE", label=WireField.Label.REQUIRED)
    public final Double receive_timestamp;

    static {
        DEFAULT_MSG_ID = 0L;
        // The enum default is its UNKNOWN constant, while the numeric defaults are zero.
        DEFAULT_IM_TYPE = LinkMicDroppedImType.VAR_LINK_MIC_DROPPED_IM_TYPE_UNKNOWN;
        DEFAULT_RECEIVE_TIMESTAMP = 0.0;
    }

    /**
     * Builds a message with no unknown fields by passing ByteString.EMPTY to the full constructor.
     */
    public LinkMicDroppedImModel2(Long msgId, LinkMicDroppedImType imType, LinkMicImInviteGroupModel2 inviteGroupModel, LinkMicImReplyGroup replyGroupModel, LinkMicImApplyGroupModel2 applyGroupModel, LinkMicImPermitGroup permitGroupModel, Double receiveTimestamp) {
        this(msgId, imType, inviteGroupModel, replyGroupModel, applyGroupModel, permitGroupModel, receiveTimestamp, ByteString.EMPTY);
    }

    /**
     * Stores the references as given, with no null checks. Callers must pass non-null msgId,
     * imType and receiveTimestamp, because equals and hashCode dereference them.
     */
    public LinkMicDroppedImModel2(Long msgId, LinkMicDroppedImType imType, LinkMicImInviteGroupModel2 inviteGroupModel, LinkMicImReplyGroup replyGroupModel, LinkMicImApplyGroupModel2 applyGroupModel, LinkMicImPermitGroup permitGroupModel, Double receiveTimestamp, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.msg_id = msgId;
        this.im_type = imType;
        this.invite_group_model = inviteGroupModel;
        this.reply_group_model = replyGroupModel;
        this.apply_group_model = applyGroupModel;
        this.permit_group_model = permitGroupModel;
        this.receive_timestamp = receiveTimestamp;
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LinkMicDroppedImModel2)) {
            return false;
        }
        LinkMicDroppedImModel2 linkMicDroppedImModel2 = (LinkMicDroppedImModel2)object;
        // Unknown fields are compared first, so two messages with equal known values but different
        // extra tags are unequal. The optional models go through EmptyListHolder.equalOrBothNull,
        // while the required fields call equals directly.
        return this.unknownFields().equals(linkMicDroppedImModel2.unknownFields()) && this.msg_id.equals(linkMicDroppedImModel2.msg_id) && this.im_type.equals(linkMicDroppedImModel2.im_type) && EmptyListHolder.equalOrBothNull(this.invite_group_model, linkMicDroppedImModel2.invite_group_model) && EmptyListHolder.equalOrBothNull(this.reply_group_model, linkMicDroppedImModel2.reply_group_model) && EmptyListHolder.equalOrBothNull(this.apply_group_model, linkMicDroppedImModel2.apply_group_model) && EmptyListHolder.equalOrBothNull(this.permit_group_model, linkMicDroppedImModel2.permit_group_model) && this.receive_timestamp.equals(linkMicDroppedImModel2.receive_timestamp);
    }

    public int hashCode() {
        int permitHash = 0;
        // this.hashCode is the cache field inherited from Message, and 0 means not yet computed. A
        // message whose real hash is 0 is therefore recomputed on every call, with the same
        // result.
        int result = this.hashCode;
        if (result == 0) {
            int unknownFieldsHash = this.unknownFields().hashCode();
            int msgIdHash = this.msg_id.hashCode();
            int imTypeHash = this.im_type.hashCode();
            LinkMicImInviteGroupModel2 inviteGroupModel = this.invite_group_model;
            // A null optional model contributes 0, matching equals treating two nulls as equal.
            int inviteHash = inviteGroupModel != null ? inviteGroupModel.hashCode() : 0;
            LinkMicImReplyGroup replyGroupModel = this.reply_group_model;
            int replyHash = replyGroupModel != null ? replyGroupModel.hashCode() : 0;
            LinkMicImApplyGroupModel2 applyGroupModel = this.apply_group_model;
            int applyHash = applyGroupModel != null ? applyGroupModel.hashCode() : 0;
            LinkMicImPermitGroup permitGroupModel = this.permit_group_model;
            if (permitGroupModel != null) {
                permitHash = permitGroupModel.hashCode();
            }
            // Each step multiplies the running value by 37 and adds the next field's hash. With
            // unknown fields hashing to 0, msg_id 1 and an im_type hash of 2, the value is 1 after
            // msg_id and 1*37+2 = 39 after im_type.
            int partialHash = permitHash + (applyHash + (replyHash + (inviteHash + (imTypeHash + (msgIdHash + unknownFieldsHash * 37) * 37) * 37) * 37) * 37) * 37;
            int timestampHash = this.receive_timestamp.hashCode();
            // Caches the final value after folding in the timestamp. int arithmetic wraps silently
            // on overflow, so large field hashes still give a valid result.
            this.hashCode = result = partialHash * 37 + timestampHash;
        }
        return result;
    }

    @Override
    public LinkMicDroppedImModelBuilder newBuilder() {
        LinkMicDroppedImModelBuilder linkMicDroppedImModelBuilder = new LinkMicDroppedImModelBuilder();
        linkMicDroppedImModelBuilder.msg_id = this.msg_id;
        linkMicDroppedImModelBuilder.im_type = this.im_type;
        linkMicDroppedImModelBuilder.invite_group_model = this.invite_group_model;
        linkMicDroppedImModelBuilder.reply_group_model = this.reply_group_model;
        linkMicDroppedImModelBuilder.apply_group_model = this.apply_group_model;
        linkMicDroppedImModelBuilder.permit_group_model = this.permit_group_model;
        linkMicDroppedImModelBuilder.receive_timestamp = this.receive_timestamp;
        linkMicDroppedImModelBuilder.addUnknownFields(this.unknownFields());
        return linkMicDroppedImModelBuilder;
    }

    public String toString() {
        // Every part is appended with a leading ", ". The replace at the end swaps the first two
        // characters for the class prefix, giving for example LinkMicDroppedImModel{msg_id=5,
        // im_type=..., receive_timestamp=1.5}.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(", msg_id=");
        stringBuilder.append(this.msg_id);
        stringBuilder.append(", im_type=");
        stringBuilder.append(this.im_type);
        if (this.invite_group_model != null) {
            stringBuilder.append(", invite_group_model=");
            stringBuilder.append(this.invite_group_model);
        }
        if (this.reply_group_model != null) {
            stringBuilder.append(", reply_group_model=");
            stringBuilder.append(this.reply_group_model);
        }
        if (this.apply_group_model != null) {
            stringBuilder.append(", apply_group_model=");
            stringBuilder.append(this.apply_group_model);
        }
        if (this.permit_group_model != null) {
            stringBuilder.append(", permit_group_model=");
            stringBuilder.append(this.permit_group_model);
        }
        stringBuilder.append(", receive_timestamp=");
        stringBuilder.append(this.receive_timestamp);
        // The prefix omits the 2 that ends the class name. Null optional models were skipped
        // above, so only present ones appear.
        stringBuilder.replace(0, 2, "LinkMicDroppedImModel{");
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
