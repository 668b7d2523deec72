/*
 * Builds the shared parameter map for create-group-chat panel analytics and logs click events on
 * that panel. The presenter creates one instance and calls buildParams when the panel shows.
 * trackClick starts from a fresh buildParams map per click and adds selection counts before
 * logging.
 */
package app.ui

import android.util.ArrayMap

class CreateGroupChatAnalytics(presenter: CreateGroupChatPresenter) {

    val presenter: CreateGroupChatPresenter = presenter

    val templateConfig: NewConversationTemplateConfig = presenter.templateConfig

    /**
     * Each call builds a new map from the template config, so values added by one event never
     * reach the next.
     */
    fun buildParams(): ArrayMap<String, String?> {
        val params = ArrayMap<String, String?>()
        params["enter_from"] = templateConfig.contactConfig.enterFrom
        val defaultSelected = templateConfig.defaultSelectIdList.orEmpty()
        // Counts the preselected users plus one, e.g. 3 preselected ids give "4".
        params["invited_user_cnt_total"] = (defaultSelected.size + 1).toString()

        val extraParams = templateConfig.extraETParams
        if (extraParams != null) {
            for ((key, value) in extraParams) {
                // A non-String extra is stored as a null entry, not dropped.
                val stringValue = value as? String
                params[key] = stringValue
            }
        }

        val extraParams1 = templateConfig.extraETParams
        // enter_method is set only when rec_type is a String; otherwise the map is returned
        // without it.
        val enterMethod = (extraParams1?.get("rec_type") as? String) ?: return params
        params["enter_method"] = enterMethod
        return params
    }

    companion object {
        /**
         * Does nothing when data is null; active_user_cnt falls back to 0 when the contract is
         * absent.
         */
        fun trackClick(reporter: CreateGroupChatAnalytics, action: ClickActionType, data: ContactListData?) {
            ImUserSession.currentUser()
            if (data == null) return
            val userList = data.selectedUsers
            val params = reporter.buildParams()
            params["active_user_cnt"] = (reporter.presenter.contract?.selectedCount
                    ?: 0).toString()
            params["action"] = action.value.toString()
            val stickyTopItems = reporter.templateConfig.stickyTopUidList.orEmpty()
            // Search clicks skip all selection counts.
            if (action != ClickActionType.SEARCH) {
                params["selected_user_cnt"] = userList.size.toString()
                if (stickyTopItems.isNotEmpty()) {
                    // selected users that are not among the sticky-top ones
                    var selectedCount = userList.size
                    var hasAddAll = true
                    // E.g. 5 selected users and sticky ids a, b, c with only a and b selected give
                    // selected_more_users_cnt "3" and selected_all_users "1".
                    for (stickId in stickyTopItems) {
                        if (userList.any { user -> user.contactId == stickId }) {
                            selectedCount--
                            continue
                        }
                        hasAddAll = false
                    }
                    params["selected_all_users"] = if (hasAddAll) "0" else "1"
                    params["selected_more_users_cnt"] = selectedCount.toString()
                }
            }
            // The key is left out when there are no sections.
            val recommendItems = data.sections?.entries?.firstOrNull()?.let { section -> // 获取第一个组的推荐项
                section.value.filter { item -> item.extras["index_tag"] == "suggested" }
            }?.filter { item -> userList.any { user -> user.contactId == item.contactId } }

            if (recommendItems != null) {
                params["suggested_user_cnt"] = recommendItems.size.toString() // 将推荐项数量添加到 params 中，键为 "suggested_user_cnt"
            }
            EventLogger.log("click_create_group_chat_panel", params)
        }
    }
}
