/*
 * Five kinds of list change, convertible to the integer codes 0 to 4 by intoInt or to the matching
 * LinkMicListChangeType constant by into.
 */
package app.ui;

public enum ListChangeType {
    None,
    LinkedList,
    AppliedList,
    InvitedList,
    ContentPositionList;

    /**
     * Literal codes in declaration order: None 0, LinkedList 1, AppliedList 2, InvitedList 3,
     * ContentPositionList 4.
     */
    public final int intoInt() {
        switch (this) {
            case None:
                return 0;
            case LinkedList:
                return 1;
            case AppliedList:
                return 2;
            case InvitedList:
                return 3;
            case ContentPositionList:
                return 4;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Maps by name; for example, ContentPositionList becomes
     * VAR_LINK_MIC_LIST_CHANGE_TYPE_CONTENT_POSITION_LIST. A constant with no case would throw
     * NoWhenBranchException at the default.
     */
    public final LinkMicListChangeType into() {
        switch (this) {
            case None:
                return LinkMicListChangeType.VAR_LINK_MIC_LIST_CHANGE_TYPE_NONE;
            case LinkedList:
                return LinkMicListChangeType.VAR_LINK_MIC_LIST_CHANGE_TYPE_LINKED_LIST;
            case AppliedList:
                return LinkMicListChangeType.VAR_LINK_MIC_LIST_CHANGE_TYPE_APPLIED_LIST;
            case InvitedList:
                return LinkMicListChangeType.VAR_LINK_MIC_LIST_CHANGE_TYPE_INVITED_LIST;
            case ContentPositionList:
                return LinkMicListChangeType.VAR_LINK_MIC_LIST_CHANGE_TYPE_CONTENT_POSITION_LIST;
            default:
                throw new NoWhenBranchException();
        }
    }

    public static final ListChangeTypeCompanion Companion = new ListChangeTypeCompanion();
}
