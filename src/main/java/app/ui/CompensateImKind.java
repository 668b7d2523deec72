/*
 * Plain-named counterpart of CompensateImType. into() picks the matching wire constant and
 * intoInt() returns its number, so Invite, Reply and Permit give 0, 1 and 2 either way.
 */
package app.ui;

public enum CompensateImKind {
    Invite,
    Reply,
    Permit;

    public static final CompensateImKindCompanion Companion = new CompensateImKindCompanion();

    public final CompensateImType into() {
        switch (this) {
            case Invite:
                return CompensateImType.VAR_LINK_MIC_COMPENSATE_IM_TYPE_INVITE;
            case Reply:
                return CompensateImType.VAR_LINK_MIC_COMPENSATE_IM_TYPE_REPLY;
            case Permit:
                return CompensateImType.VAR_LINK_MIC_COMPENSATE_IM_TYPE_PERMIT;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Each number here equals into().value for the same constant. A new constant needs a case in
     * both methods, or the default branch runs.
     */
    public final int intoInt() {
        switch (this) {
            case Invite:
                return 0;
            case Reply:
                return 1;
            case Permit:
                return 2;
            default:
                throw new NoWhenBranchException();
        }
    }
}
