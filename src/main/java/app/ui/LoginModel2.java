/*
 * Immutable pair of a long login id and an InviteCodeStatus, compared, hashed and printed by both
 * fields.
 */
package app.ui;

public final class LoginModel2 {
    public final long loginId;
    public final InviteCodeStatus loginType;

    public LoginModel2(long j, InviteCodeStatus inviteCodeStatus) {
        this.loginId = j;
        this.loginType = inviteCodeStatus;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginModel2)) {
            return false;
        }
        LoginModel2 loginModel2 = (LoginModel2) obj;
        if (this.loginId != loginModel2.loginId || this.loginType != loginModel2.loginType) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Throws NullPointerException when loginType is null, because its hashCode is called
        // directly.
        return (ViewUtils5.hashLong(this.loginId) * 31) + this.loginType.hashCode();
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.acquire();
        // The printed label is LoginModel, and the loginId field prints as id.
        sb.append("LoginModel(id=");
        sb.append(this.loginId);
        sb.append(", loginType=");
        sb.append(this.loginType);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
