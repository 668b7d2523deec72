/*
 * Collects timing figures for the create-group-chat panel and logs member events. Load and create
 * durations are measured from session.startTime, and each is recorded once, guarded by its own
 * flag. reportPerf merges them with the entry parameters into one logged event, which the
 * presenter sends on detach.
 */
package app.ui

import android.util.ArrayMap

class CreateGroupChatTracker(presenter: CreateGroupChatPresenter, groupType:String, invitedUsers: List<String>, defaultSelected: List<String>?) {
    var createReported = false
    var contactsReported = false
    val presenter: BaseInviteTemplate = presenter

    /**
     * Holds only the recorded durations and the chat type; reportPerf copies it in last.
     */
    val perfParams = ArrayMap<String, String>()

    val session: ChatSessionBase = presenter.templateConfig

    private val groupType by lazy { groupType }

    private val invitedUsers by lazy { invitedUsers }

    private val defaultSelected by lazy { defaultSelected }

    fun handleFirstContactLoaded() {
        if (contactsReported) {
            return
        }
        contactsReported = true
        // E.g. a startTime of 1000 and a current time of 1450 give "450".
        perfParams["contact_load_duration"] = (System.currentTimeMillis() - session.startTime).toString()
    }

    fun handleCreateChatSuccess(selectedCount: Int){
        if (createReported) {
            return
        }
        createReported = true
        perfParams["create_chat_duration"] = (System.currentTimeMillis() - session.startTime).toString()
        // A count of 2 or more gives GROUP; 1 or 0 gives PRIVATE.
        perfParams["create_chat_type"] = (if (selectedCount > 1) ChatCreateType.GROUP else ChatCreateType.PRIVATE).value
    }

    fun handleUserItemClick(selectedItem: SelectorContactItem){
        val conversationId = selectedItem.contactId
        ImUserSession.currentUser()
        EventLogger.log(
            "show_group_member", mutableMapOf(
                "previous_page" to session.getStateHandler().enterFrom,
                "enter_from" to "member_list",
                "to_user_id" to conversationId,
            )
        )
    }

    fun handleUserActionClick(selectedItem: SelectorContactItem){
        // A missing or non-Boolean is_search extra counts as not from search.
        val isSearchClick = selectedItem.extras["is_search"] as? Boolean ?: false
        // With no contact user, a default UserCountKey supplies relation and source.
        val conversationKey: UserCountKey =
            selectedItem.getContactUser()?.let { user ->
                UserCountKey(UserTypeResolver.resolveFollowType(user),
                    UserTypeResolver.resolveContactType(selectedItem, true))
            } ?: UserCountKey()
        ImUserSession.currentUser()
        EventLogger.log(
            "choose_group_member", mutableMapOf(
                "relation" to conversationKey.relation.key,
                "source" to conversationKey.source.key,
                "previous_page" to presenter.getFactory().getStateHandler().enterFrom,
                "enter_method" to presenter.getFactory().getStateHandler().enterMethod,
                "enter_from" to presenter.getFactory().getStateHandler().enterFrom,
                "is_search" to if (isSearchClick) "1" else "0",
                "group_type" to groupType
            )
        )
    }

    fun reportPerf() {
        ImUserSession.currentUser()
        val params = ArrayMap<String, Any?>()
        params["enter_from"] = session.getStateHandler().enterFrom
        // Counts the invited users plus one, e.g. 2 ids give "3".
        params["invited_user_cnt_total"] =
            (invitedUsers.size + 1).toString()
        // A non-String extra becomes an empty string.
        session.getExtraParams()?.forEach { params[it.key] = it.value as? String ?: "" }
        // Set again after the extras, so an extra named enter_from cannot override the state
        // handler's value; enter_method and group_type are also written after the extras.
        params["enter_from"] = session.getStateHandler().enterFrom
        params["enter_method"] = session.getStateHandler().enterMethod
        params["group_type"] = groupType

        val firstTabConfig = (presenter.getListState() as ContactListState).tabs.firstOrNull()
        val hitRec = firstTabConfig?.contentConfig is SuggestedContactsViewModel
        // Added last, so recorded durations replace any same-named keys set above.
        params.putAll(perfParams)
        EventLogger.log("create_group_chat_panel_performance", params)
    }
}
