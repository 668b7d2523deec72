/*
 * Mutable holder for userId and convShortId while decoding or editing; build accepts null for
 * either and adds the collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class GroupAuditAppendEntityBuilder extends Message.Builder<GroupAuditAppendEntity, GroupAuditAppendEntityBuilder> {
    public Long convShortId;
    public Long userId;

    @Override // com.squareup.wire.Message.Builder
    public GroupAuditAppendEntity build() {
        return new GroupAuditAppendEntity(this.userId, this.convShortId, buildUnknownFields());
    }
}
