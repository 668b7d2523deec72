/*
 * Client-side dropped-IM type with five constants, converted to wire form in two ways. into()
 * picks the LinkMicDroppedImType constant with the matching name, and intoInt() returns the plain
 * index 0 through 4, which equals each constant's declaration position.
 */
package app.ui;

public enum DroppedImType {
    Unknown,
    InviteGroup,
    ReplyGroup,
    ApplyGroup,
    PermitGroup;

    private DroppedImType() {
    }

    public LinkMicDroppedImType into() {
        switch (this) {
            case Unknown:
                return LinkMicDroppedImType.VAR_LINK_MIC_DROPPED_IM_TYPE_UNKNOWN;
            case InviteGroup:
                return LinkMicDroppedImType.VAR_LINK_MIC_DROPPED_IM_TYPE_INVITE_GROUP;
            case ReplyGroup:
                return LinkMicDroppedImType.VAR_LINK_MIC_DROPPED_IM_TYPE_REPLY_GROUP;
            case ApplyGroup:
                return LinkMicDroppedImType.VAR_LINK_MIC_DROPPED_IM_TYPE_APPLY_GROUP;
            case PermitGroup:
                return LinkMicDroppedImType.VAR_LINK_MIC_DROPPED_IM_TYPE_PERMIT_GROUP;
        }
        // This line is reached only if a constant has no case above, for instance after a new
        // constant is added without extending the switch; every current constant returns first.
        throw new NoWhenBranchException();
    }

    public static final DroppedImTypeCompanion Companion = new DroppedImTypeCompanion();

    public final int intoInt() {
        switch (this) {
            case Unknown:
                return 0;
            case InviteGroup:
                return 1;
            case ReplyGroup:
                return 2;
            case ApplyGroup:
                return 3;
            case PermitGroup:
                return 4;
            default:
                throw new NoWhenBranchException();
        }
    }
}
