/*
 * Immutable view state that pairs an InviteCodeType with an InviteCodeStatus. Equality, hashing
 * and printing use both fields, and DataTypeProperty and LoginTypeProperty read these fields by
 * name.
 */
package app.ui;

public final class IncentiveCommonState implements ViewState2 {
    public final InviteCodeType dataType;
    public final InviteCodeStatus loginType;

    public IncentiveCommonState(InviteCodeType inviteCodeType, InviteCodeStatus inviteCodeStatus) {
        this.dataType = inviteCodeType;
        this.loginType = inviteCodeStatus;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncentiveCommonState)) {
            return false;
        }
        IncentiveCommonState incentiveCommonState = (IncentiveCommonState) obj;
        // Both fields are compared by reference identity, not equals, so distinct objects with
        // equal content do not match.
        if (this.dataType != incentiveCommonState.dataType || this.loginType != incentiveCommonState.loginType) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calls hashCode on both fields directly, so a null dataType or loginType throws
        // NullPointerException here, even though the constructor accepts null.
        return (this.dataType.hashCode() * 31) + this.loginType.hashCode();
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("IncentiveCommonState(dataType=");
        sb.append(this.dataType);
        sb.append(", loginType=");
        sb.append(this.loginType);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
