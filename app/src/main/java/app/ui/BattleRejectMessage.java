/*
 * Immutable message saying that a battle invite was rejected, carrying the invite type and the
 * invitee's user id. Both equals and hashCode read only these two fields, and toString prints them
 * under the BattleRejectIM label.
 */
package app.ui;

public final class BattleRejectMessage extends BattleMessageBase {
    public final int inviteType;
    public final long inviteeUserId;

    public BattleRejectMessage(int i, long j) {
        this.inviteType = i;
        this.inviteeUserId = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BattleRejectMessage)) {
            return false;
        }
        BattleRejectMessage battleRejectMessage = (BattleRejectMessage) obj;
        if (this.inviteType == battleRejectMessage.inviteType && this.inviteeUserId == battleRejectMessage.inviteeUserId) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Same scheme as the cancel message: inviteType times 31 plus the hash of the invitee id.
        return (this.inviteType * 31) + ViewUtils5.hashLong(this.inviteeUserId);
    }

    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("BattleRejectIM(inviteType=").append(this.inviteType).append(", inviteeUserId=").append(this.inviteeUserId).append(')'));
    }
}
