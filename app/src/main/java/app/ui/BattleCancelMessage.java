/*
 * Immutable message saying that a battle invite was cancelled, carrying the invite type and the
 * inviter's user id. Equality and hashing both use exactly these two fields, so instances built
 * from the same pair are interchangeable as map keys or set members.
 */
package app.ui;

public final class BattleCancelMessage extends BattleMessageBase {
    public final int inviteType;
    public final long inviterUserId;

    public BattleCancelMessage(int i, long j) {
        this.inviteType = i;
        this.inviterUserId = j;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BattleCancelMessage)) return false;
        BattleCancelMessage battleCancelMessage = (BattleCancelMessage) obj;
        return this.inviteType == battleCancelMessage.inviteType &&
               this.inviterUserId == battleCancelMessage.inviterUserId;
    }

    @Override
    public int hashCode() {
        // Combines the fields as inviteType times 31 plus ViewUtils5.hashLong of the id, so equal
        // objects always produce equal hashes.
        return (this.inviteType * 31) + ViewUtils5.hashLong(this.inviterUserId);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("BattleCancelIM(inviteType=");
        sb.append(this.inviteType);
        sb.append(", inviterUserId=");
        sb.append(this.inviterUserId);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
