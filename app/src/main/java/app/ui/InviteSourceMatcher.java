/*
 * Tells whether an invite source string is one of three multi-guest sources.
 */
package app.ui;

public final class InviteSourceMatcher {
    public static final boolean isMultiGuestInviteSource(String inviteSource) {
        // The hash code only narrows to a candidate and equals confirms it, so a colliding string
        // still gives false; a null source throws here.
        switch (inviteSource.hashCode()) {
            case -1854802725:
                return inviteSource.equals("multi_guest_invite_suggest");
            case -1697667698:
                return inviteSource.equals("multi_guest_invite_by_capsule");
            case -1595775075:
                return inviteSource.equals("multi_guest_invite_by_empty_mask");
            default:
                return false;
        }
    }
}
