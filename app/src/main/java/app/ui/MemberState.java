/*
 * Immutable value holding one int groupRole, with equality, hash and text form all driven by that
 * role.
 */
package app.ui;

public final class MemberState {
    public final int groupRole;

    public MemberState(int groupRole) {
        this.groupRole = groupRole;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof MemberState)) return false;
        MemberState other = (MemberState) object;
        if (groupRole != other.groupRole) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The role value doubles as the hash; distinct roles never collide.
        return groupRole;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MemberState(groupRole=").append(groupRole).append(')'));
    }
}
