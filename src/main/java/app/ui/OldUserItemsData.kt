/*
 * Keeps the item lists shown before for each user section, together with the viewer, friend and
 * registered friend fold flags, so they can be compared with the new data.
 */
package app.ui

/**
 * Unlike NewUserListData, every property here is required and non-null, and there is no
 * all-waiting list and no group chat fold flag.
 */
data class OldUserItemsData(
    val oldOnlineItems: ItemList,
    val oldConnectingItems: ItemList,
    val oldWaitingItems: ItemList,
    val oldViewerItems: ItemList,
    val oldNotViewerFriendList: ItemList,
    val oldInviteChatGroupItems: ItemList,
    val oldSuggestUserList: ItemList,
    val oldIsViewerShowFold: Boolean,
    val oldIsFriendShowFold: Boolean,
    val oldRegisteredFriendList: ItemList,
    val oldIsRegisteredFriendShowFold: Boolean,
) {

    override fun toString(): String {
        return "OldUserItemsDataAnchorSide(oldOnlineItems=$oldOnlineItems, oldConnectingItems=$oldConnectingItems, oldWaitingItems=$oldWaitingItems, oldViewerItems=$oldViewerItems, oldNotViewerFriendList=$oldNotViewerFriendList, oldInviteChatGroupItems=$oldInviteChatGroupItems, oldSuggestUserList=$oldSuggestUserList, oldIsViewerShowFold=$oldIsViewerShowFold, oldIsFriendShowFold=$oldIsFriendShowFold, oldRegisteredFriendList=$oldRegisteredFriendList, oldIsRegisteredFriendShowFold=$oldIsRegisteredFriendShowFold)"
    }
}
