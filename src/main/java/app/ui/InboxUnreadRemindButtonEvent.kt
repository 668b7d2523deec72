/*
 * Event for the inbox unread remind button. It adds the action type and, for non-click actions, a
 * show count.
 */
package app.ui

class InboxUnreadRemindButtonEvent : BaseEvent<InboxUnreadRemindButtonEvent>("inbox_unread_remind_button") {
    var actionType: String? = null
    var showCount: Int = 0

    override fun fillParams() {
        super.fillParams()
        actionType?.let {
            putParam("action_type", it)
        }
        // A null action type also counts as non-click, so show_cnt is still sent.
        if (actionType != "click") {
            putIntParam(showCount, "show_cnt")
        }
    }
}
