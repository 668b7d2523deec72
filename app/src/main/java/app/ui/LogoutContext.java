/*
 * Carries one flag, whether the user is in children mode, into the logout flow, with value
 * equality so two contexts holding the same flag compare equal and hash alike.
 */
package app.ui;

public final class LogoutContext extends LogoutContextBase {
    public final boolean isChildrenModeUser;

    public LogoutContext(boolean isChildrenModeUser) {
        this.isChildrenModeUser = isChildrenModeUser;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false without a separate
        // check.
        if (!(other instanceof LogoutContext)) {
            return false;
        }
        LogoutContext logoutContext = (LogoutContext) other;
        return this.isChildrenModeUser == logoutContext.isChildrenModeUser;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashBoolean(this.isChildrenModeUser);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("LogoutContext(isChildrenModeUser=");
        sb.append(this.isChildrenModeUser);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
