/*
 * Immutable pair of flags saying whether inviting and removing members are allowed.
 */
package app.ui;

public final class InvitePermissions {
    public final boolean allowInvite;
    public final boolean allowRemove;

    public InvitePermissions(boolean allowInvite, boolean allowRemove) {
        this.allowInvite = allowInvite;
        this.allowRemove = allowRemove;
    }
}
