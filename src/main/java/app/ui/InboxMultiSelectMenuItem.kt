/*
 * Menu entry that starts multi-select on the current chat list. It is never visible and is enabled
 * only for pro or business inboxes, read once at construction. Its click reports an event and
 * posts a ChatMultiSelectEvent for the current DM key.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R

class InboxMultiSelectMenuItem(
    private val isMultiSelectMode: () -> Boolean
) : InboxEntryProvider {

    private val isProOrBusiness = InboxModeManager.isProOrBusinessInbox()
    private val titleRes = R.string.qhh
    private val iconRes = R.raw.icon_lines_horizontal_decrease_alt
    private val mobEventName: String = "click_option_multi_select"

    override fun getIconRes(): Int? = iconRes

    override fun getListener(str: String): StreakReminderListener =
        FrequencyControlQuery.createListener(str)

    override fun getTitleRes(): Int = titleRes

    override fun isEnabled(): Boolean = isProOrBusiness

    override fun isVisible(): Boolean = false

    override fun onClick(context: Context) {
        val manager = ChatListApiHolder.getApi().getChatListManager()

        if (manager != null) {
            val dmKey = manager.getCurrentDmKey()
            // Nothing is reported or posted when there is no manager or no current DM key.
            if (dmKey != null) {
                // The event name depends on isMultiSelectMode at click time, not at construction.
                ChatListApiHolder.getApi().getEventReporter()
                    .reportEvent(
                        dmKey.conversationId,
                        if (isMultiSelectMode()) "click_inbox_title_bar_multiselect_btn" else "click_messaging_settings_option",
                        dmKey.inboxType.mobValue
                    )
                EventPoster.post(ChatMultiSelectEvent(dmKey))
            }
        }
    }

    override fun onShow() {
    }

    override fun getSubtitle(): String = "select_chat_option"

    override fun getTitle(): String = mobEventName
}
