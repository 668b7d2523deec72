/*
 * Immutable Wire protobuf message holding an attachment type, a string id and two 64-bit numbers
 * under tags 1 to 4, plus any unrecognized bytes. FeatureAttachmentAdapter decodes bytes into a
 * FeatureAttachmentBuilder and builds this class from it. newBuilder returns a builder with the
 * same values for editing. Any field may be null when it is absent, and equals, hashCode and
 * toString read the fields in tag order.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class FeatureAttachment extends Message<FeatureAttachment, FeatureAttachmentBuilder> {
    public static final ProtoAdapter<FeatureAttachment> ADAPTER = new FeatureAttachmentAdapter();
    /**
     * build and decode do not apply these defaults, so an absent field stays null.
     * DEFAULT_ORIGINAL_CREATE_TIME reuses DEFAULT_UID, so both are 0.
     */
    public static final AttachmentType DEFAULT_TYPE = AttachmentType.ATTACHMENT_TYPE_DEFAULT;
    public static final Long DEFAULT_UID = 0L;
    public static final Long DEFAULT_ORIGINAL_CREATE_TIME = DEFAULT_UID;
    public static final long serialVersionUID = 0;

    @WireField(adapter = "com.bytedance.im.message.template.proto.AttachmentType#ADAPTER", tag = 1)
    public final AttachmentType type;

    /**
     * Exposed here as id but set through the builder's attachmentId field.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String id;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    public final Long uid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 4)
    public final Long original_create_time;

    /**
     * Keeps no unknown bytes.
     */
    public FeatureAttachment(AttachmentType attachmentType, String str, Long l, Long l2) {
        this(attachmentType, str, l, l2, ByteString.EMPTY);
    }

    /**
     * Parameters are, in order, type, id, uid and original creation time; the unknown bytes go to
     * the superclass.
     */
    public FeatureAttachment(AttachmentType attachmentType, String str, Long l, Long l2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.type = attachmentType;
        this.id = str;
        this.uid = l;
        this.original_create_time = l2;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeatureAttachment)) {
            return false;
        }
        FeatureAttachment other = (FeatureAttachment) obj;
        // All four fields and the unknown bytes must match.
        return unknownFields().equals(other.unknownFields()) &&
                EmptyListHolder.equal(this.type, other.type) &&
                EmptyListHolder.equal(this.id, other.id) &&
                EmptyListHolder.equal(this.uid, other.uid) &&
                EmptyListHolder.equal(this.original_create_time, other.original_create_time);
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed.
     */
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Starts from the unknown bytes' hash times 37, then adds each field's hash (0 for null)
        // and multiplies by 37 after every field but the last. A Long hashes as the XOR of its
        // high and low halves, so uid 5 contributes 5.
        int hashCode = unknownFields().hashCode() * 37;
        AttachmentType attachmentType = this.type;
        int iHashCode = (hashCode + (attachmentType != null ? attachmentType.hashCode() : 0)) * 37;
        String str = this.id;
        int iHashCode2 = (iHashCode + (str != null ? str.hashCode() : 0)) * 37;
        Long l = this.uid;
        int iHashCode3 = (iHashCode2 + (l != null ? l.hashCode() : 0)) * 37;
        Long l2 = this.original_create_time;
        int iHashCode4 = iHashCode3 + (l2 != null ? l2.hashCode() : 0);
        this.hashCode = iHashCode4;
        return iHashCode4;
    }

    
    @Override
    public FeatureAttachmentBuilder newBuilder() {
        FeatureAttachmentBuilder builder = new FeatureAttachmentBuilder();
        builder.type = this.type;
        // The message's id maps onto the builder's attachmentId.
        builder.attachmentId = this.id;
        builder.uid = this.uid;
        builder.originalCreateTime = this.original_create_time;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.type != null) {
            sb.append(", type=");
            sb.append(this.type);
        }
        if (this.id != null) {
            sb.append(", id=");
            sb.append(this.id);
        }
        if (this.uid != null) {
            sb.append(", uid=");
            sb.append(this.uid);
        }
        if (this.original_create_time != null) {
            sb.append(", original_create_time=");
            sb.append(this.original_create_time);
        }
        // Replaces the leading ", " with the class prefix; with every field null the result is
        // FeatureAttachment{}.
        sb.replace(0, 2, "FeatureAttachment{");
        sb.append('}');
        return sb.toString();
    }
}
