/*
 * Immutable pair of two click flags. equals, hashCode and toString all use both fields, so two
 * instances are equal exactly when both flags match.
 */
package app.ui;

public final class AuthPageStatus {
    public final boolean clickAuth;
    public final boolean clickCancel;

    public AuthPageStatus(boolean clickAuth, boolean clickCancel) {
        this.clickAuth = clickAuth;
        this.clickCancel = clickCancel;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthPageStatus)) {
            return false;
        }
        AuthPageStatus authPageStatus = (AuthPageStatus) obj;
        if (this.clickAuth != authPageStatus.clickAuth || this.clickCancel != authPageStatus.clickCancel) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the two boolean hashes as first times 31 plus second, so swapping the flags
        // generally changes the hash. It uses the same two fields as equals, which keeps the two
        // methods consistent.
        return (ViewUtils5.hashBoolean(this.clickAuth) * 31) + ViewUtils5.hashBoolean(this.clickCancel);
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("AuthPageStatus(clickAuth=");
        sb.append(this.clickAuth);
        sb.append(", clickCancel=");
        sb.append(this.clickCancel);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }
}
