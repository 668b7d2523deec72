/*
 * Client-side list change source whose twelve constants line up by name and position with
 * LinkMicListChangeSource. into() returns the matching wire constant and intoInt() returns its
 * number, and the two agree: for every constant, LinkMicListChangeSource.fromValue(x.intoInt())
 * gives the same constant as x.into(). Adding a source therefore needs a new case in both switches
 * here, plus a matching constant and fromValue case in LinkMicListChangeSource.
 */
package app.ui;

public enum ListChangeSource {
    Unknown,
    ListChangeIm,
    GroupListChangeIm,
    PToPGroupListChangeIm,
    UpdateGroupUserList,
    UserManagerNotify,
    MigrateGroupReq,
    RechargeReq,
    LocalChange,
    SeiListChange,
    InnerLinkMicAction,
    CrossLinkMicAction;

    private ListChangeSource() {
    }

    /**
     * The mapping is written out per case rather than derived from ordinal or name lookup, so
     * renaming a client constant leaves the wire mapping unchanged.
     */
    public LinkMicListChangeSource into() {
        switch (this) {
            case Unknown:
                return LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_UNKNOWN;
            case ListChangeIm:
                return LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_LIST_CHANGE_IM;
            case GroupListChangeIm:
                return LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_GROUP_LIST_CHANGE_IM;
            case PToPGroupListChangeIm:
                return LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_P_TO_P_GROUP_LIST_CHANGE_IM;
            case UpdateGroupUserList:
                return LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_UPDATE_GROUP_USER_LIST;
            case UserManagerNotify:
                return LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_USER_MANAGER_NOTIFY;
            case MigrateGroupReq:
                return LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_MIGRATE_GROUP_REQ;
            case RechargeReq:
                return LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_RECHARGE_REQ;
            case LocalChange:
                return LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_LOCAL_CHANGE;
            case SeiListChange:
                return LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_SEI_LIST_CHANGE;
            case InnerLinkMicAction:
                return LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_INNER_LINK_MIC_ACTION;
            case CrossLinkMicAction:
                return LinkMicListChangeSource.VAR_LINK_MIC_LIST_CHANGE_SOURCE_CROSS_LINK_MIC_ACTION;
        }
        // Control falls through to here only when a constant lacks a case above; all twelve
        // current constants return before it.
        throw new NoWhenBranchException();
    }

    public static final ListChangeSourceCompanion Companion = new ListChangeSourceCompanion();

    /**
     * Worked example: SeiListChange yields 9, and LinkMicListChangeSource.fromValue(9) returns
     * VAR_LINK_MIC_LIST_CHANGE_SOURCE_SEI_LIST_CHANGE, the same constant into() gives. The default
     * branch is unreachable for the current constants.
     */
    public final int intoInt() {
        switch (this) {
            case Unknown:
                return 0;
            case ListChangeIm:
                return 1;
            case GroupListChangeIm:
                return 2;
            case PToPGroupListChangeIm:
                return 3;
            case UpdateGroupUserList:
                return 4;
            case UserManagerNotify:
                return 5;
            case MigrateGroupReq:
                return 6;
            case RechargeReq:
                return 7;
            case LocalChange:
                return 8;
            case SeiListChange:
                return 9;
            case InnerLinkMicAction:
                return 10;
            case CrossLinkMicAction:
                return 11;
            default:
                throw new NoWhenBranchException();
        }
    }
}
