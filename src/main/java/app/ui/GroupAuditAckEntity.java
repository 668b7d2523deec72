/*
 * Immutable Wire message with two optional int64 fields: user_id at tag 1 and conv_short_id at tag
 * 2, plus retained unknown bytes. Equality, hashing and toString all cover both fields and the
 * unknown bytes. newBuilder copies them into a GroupAuditAckEntityBuilder for edits, and
 * GroupAuditAckEntityAdapter does the wire encoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class GroupAuditAckEntity extends Message<GroupAuditAckEntity, GroupAuditAckEntityBuilder> {
    /**
     * Shared adapter handed to the Message superclass by the constructor and used for encoding and
     * redaction.
     */
    public static final ProtoAdapter<GroupAuditAckEntity> ADAPTER = new GroupAuditAckEntityAdapter();
    /**
     * Proto default values. The constructors here do not apply them, so an absent field stays
     * null.
     */
    public static final Long DEFAULT_CONV_SHORT_ID = 0L;
    public static final Long DEFAULT_USER_ID = 0L;
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public final Long conv_short_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long user_id;

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and 0 means "not yet computed"; a
        // hash that truly comes out as 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Combines in the order unknown fields, user_id, conv_short_id. With unknown hash U,
        // user_id 5 and conv_short_id 7, the result is (U*37 + 5)*37 + 7; a null field adds 0.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.user_id != null ? this.user_id.hashCode() : 0)) * 37;
        Long l = this.conv_short_id;
        int hashCode2 = hashCode + (l != null ? l.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    @Override // com.squareup.wire.Message
    public GroupAuditAckEntityBuilder newBuilder() {
        GroupAuditAckEntityBuilder newBuilder = new GroupAuditAckEntityBuilder();
        newBuilder.userId = this.user_id;
        newBuilder.convShortId = this.conv_short_id;
        newBuilder.addUnknownFields(unknownFields());
        return newBuilder;
    }

    @Override // com.squareup.wire.Message, java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.user_id != null) {
            sb.append(", user_id=");
            sb.append(this.user_id);
        }
        if (this.conv_short_id != null) {
            sb.append(", conv_short_id=");
            sb.append(this.conv_short_id);
        }
        // Each present field appends a leading ", ", and this replaces the first two characters
        // with the type name. With neither field set, the builder is empty and the result is
        // "GroupAuditAckEntity{}".
        sb.replace(0, 2, "GroupAuditAckEntity{");
        sb.append('}');
        return sb.toString();
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupAuditAckEntity)) {
            return false;
        }
        GroupAuditAckEntity groupAuditAckEntity = (GroupAuditAckEntity) obj;
        // Unknown bytes are compared first, then each field through ListUtils15.isEqual. Two
        // messages that differ only in retained unknown data are unequal.
        return unknownFields().equals(groupAuditAckEntity.unknownFields()) && ListUtils15.isEqual(this.user_id, groupAuditAckEntity.user_id) && ListUtils15.isEqual(this.conv_short_id, groupAuditAckEntity.conv_short_id);
    }

    public GroupAuditAckEntity(Long l, Long l2) {
        // Convenience constructor for messages built in code; it starts with no unknown bytes.
        this(l, l2, ByteString.EMPTY);
    }

    public GroupAuditAckEntity(Long l, Long l2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.user_id = l;
        this.conv_short_id = l2;
    }
}
