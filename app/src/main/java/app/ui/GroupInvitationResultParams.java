/*
 * Immutable value holding one invitation or join outcome: an error code, the invitee's group
 * status and a result status. Equality, hashing and text all cover the same three fields, so
 * instances built from equal inputs compare equal.
 */
package app.ui;

public final class GroupInvitationResultParams {
    public final int errorCode;
    public final int inviteeGroupStatus;
    public final ResultStatus6 resultStatus;

    // flags bit 1 defaults errorCode to 0, bit 2 defaults inviteeGroupStatus to -1
    public GroupInvitationResultParams(int errorCode, int inviteeGroupStatus, ResultStatus6 status, int flags) {
        // Example: flags 3 gives errorCode 0 and inviteeGroupStatus -1 whatever was passed; flags
        // 0 keeps both arguments.
        int defaultErrorCode = (flags & 1) != 0 ? 0 : errorCode;
        int defaultInviteeGroupStatus = (flags & 2) != 0 ? -1 : inviteeGroupStatus;
        this.errorCode = defaultErrorCode;
        this.inviteeGroupStatus = defaultInviteeGroupStatus;
        this.resultStatus = status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupInvitationResultParams)) {
            return false;
        }
        GroupInvitationResultParams params = (GroupInvitationResultParams) other;
        return this.errorCode == params.errorCode
                && this.inviteeGroupStatus == params.inviteeGroupStatus
                && this.resultStatus == params.resultStatus;
    }

    /**
     * Computes (errorCode*31 + inviteeGroupStatus)*31 plus the status hash, so 2 and -1 give 1891
     * before the status hash; resultStatus must be non-null because its hashCode is called.
     */
    @Override
    public int hashCode() {
        return ((this.errorCode * 31 + this.inviteeGroupStatus) * 31) + this.resultStatus.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("GroupInvitationResultParams(errorCode=");
        builder.append(this.errorCode);
        builder.append(", inviteeGroupStatus=");
        builder.append(this.inviteeGroupStatus);
        builder.append(", resultStatus=");
        builder.append(this.resultStatus);
        builder.append(')');
        return StringBuilderUtils.finish(builder);
    }
}
