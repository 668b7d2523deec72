/*
 * Immutable holder for a single integer invite type. equals and hashCode depend only on
 * inviteType, and toString prints the value through the StringBuilderUtils obtain/build pair.
 */
package app.ui;

public final class BattleConnectionRequest {
    public final int inviteType;

    public BattleConnectionRequest(int i) {
        this.inviteType = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BattleConnectionRequest)) {
            return false;
        }
        return this.inviteType == ((BattleConnectionRequest) obj).inviteType;
    }

    @Override
    public final int hashCode() {
        // Returning the field itself keeps hashing consistent with equals. For example, two
        // requests with inviteType 2 are equal and both hash to 2.
        return this.inviteType;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("BattleBuildConnectionRequest(");
        sb.append("inviteType");
        sb.append('=');
        sb.append(this.inviteType);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
