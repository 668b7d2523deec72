package app.ui;

/**
 * Maps a nullable integer code to a MemberRole by comparing it with the codes of UNKNOWN, INVITER
 * and INVITEE, in that order.
 */
public final class InviteRoleParser {

    public static MemberRole parseInviteRole(Integer value) {
        MemberRole unknown = MemberRole.UNKNOWN;
        int type = unknown.getType();
        // The null check comes before unboxing, so a null value never throws. A null or an
        // unmatched code falls through every test and returns UNKNOWN.
        if (value != null && value == type) {
            return unknown;
        }
        MemberRole inviter = MemberRole.INVITER;
        int inviterType = inviter.getType();
        if (value != null && value == inviterType) {
            return inviter;
        }
        MemberRole invitee = MemberRole.INVITEE;
        int inviteeType = invitee.getType();
        if (value != null && value == inviteeType) {
            return invitee;
        }
        return unknown;
    }

}
