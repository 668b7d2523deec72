/*
 * Mutable holder for userId and convShortId; build accepts null for either and attaches the
 * collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class GroupAuditAckEntityBuilder extends Message.Builder<GroupAuditAckEntity, GroupAuditAckEntityBuilder> {
    public Long convShortId;
    public Long userId;

    @Override // com.squareup.wire.Message.Builder
    public GroupAuditAckEntity build() {
        return new GroupAuditAckEntity(this.userId, this.convShortId, buildUnknownFields());
    }
}
