/*
 * Immutable Wire message with two optional int64 fields: user_id at tag 1 and conv_short_id at tag
 * 2, plus any unknown bytes read from the wire. equals, hashCode and toString cover both fields
 * and the unknown bytes. newBuilder copies the state into a GroupAuditAppendEntityBuilder, and
 * GroupAuditAppendEntityAdapter handles the wire form.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class GroupAuditAppendEntity extends Message<GroupAuditAppendEntity, GroupAuditAppendEntityBuilder> {
    /**
     * Passed to the Message superclass in the constructor, so encoding an instance goes through
     * this adapter.
     */
    public static final ProtoAdapter<GroupAuditAppendEntity> ADAPTER = new GroupAuditAppendEntityAdapter();
    /**
     * Proto default values. Neither constructor substitutes them, so missing fields remain null.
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
        // The hash is cached in the inherited hashCode field, with 0 meaning "not computed"; a
        // message whose hash is exactly 0 recomputes it on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Order is unknown fields, then user_id, then conv_short_id. With unknown hash U, user_id
        // 2 and conv_short_id 9, the result is (U*37 + 2)*37 + 9; a null id contributes 0.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.user_id != null ? this.user_id.hashCode() : 0)) * 37;
        Long l = this.conv_short_id;
        int hashCode2 = hashCode + (l != null ? l.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    @Override // com.squareup.wire.Message
    public GroupAuditAppendEntityBuilder newBuilder() {
        GroupAuditAppendEntityBuilder newBuilder = new GroupAuditAppendEntityBuilder();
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
        // Swaps the first ", " for the type name. With only conv_short_id 9 set, the result is
        // "GroupAuditAppendEntity{conv_short_id=9}"; with nothing set, it is
        // "GroupAuditAppendEntity{}".
        sb.replace(0, 2, "GroupAuditAppendEntity{");
        sb.append('}');
        return sb.toString();
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupAuditAppendEntity)) {
            return false;
        }
        GroupAuditAppendEntity groupAuditAppendEntity = (GroupAuditAppendEntity) obj;
        // Unknown fields must match as well as both ids, so two messages with equal ids but
        // different unknown bytes are not equal.
        return unknownFields().equals(groupAuditAppendEntity.unknownFields()) && ListUtils15.isEqual(this.user_id, groupAuditAppendEntity.user_id) && ListUtils15.isEqual(this.conv_short_id, groupAuditAppendEntity.conv_short_id);
    }

    public GroupAuditAppendEntity(Long l, Long l2) {
        // For messages created in code; it starts with no unknown bytes.
        this(l, l2, ByteString.EMPTY);
    }

    public GroupAuditAppendEntity(Long l, Long l2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.user_id = l;
        this.conv_short_id = l2;
    }
}
