/*
 * Loads the business-tools item list from the message-request data source. Only when the result is
 * a list does it switch to the main dispatcher and run AdjustEntranceViewAction on the three icon
 * views. A trace section brackets the whole run.
 */
package app.ui

import com.bytedance.tux.icon.TuxIconView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdjustEntranceViewCoroutine(
    private val helper: InboxPageHelper,
    private val chatView: TuxIconView?,
    private val iconTwo: TuxIconView?,
    private val iconThree: TuxIconView?
) {
    suspend fun invoke() {
        TraceSection.begin("InboxPageHelper@ff22.adjustCreateChatOrSearchEntranceViewIfNeed\$2\$2");
        try {
            // A null or non-list result casts to null, so nothing is scheduled on the main thread.
            val loadItem = ContactServiceHolder.instance().getMessageRequestDataSource().loadItem(SettingKey3.BUSINESS_TOOLS_ITEMS, null, null) as? List<*>;
            if (loadItem != null) {
                // InboxPageHelper launches this coroutine on the IO dispatcher, so the view
                // changes are moved to the main thread here.
                withContext(Dispatchers.Main) {
                    AdjustEntranceViewAction(helper, chatView, iconTwo, iconThree).invoke();
                };
            };
        } catch (e: Exception) {
            // A failed load leaves the entrance views unchanged
        };
        // Because it sits after the catch, the section also closes when the load throws.
        TraceSection.end("InboxPageHelper@ff22.adjustCreateChatOrSearchEntranceViewIfNeed\$2\$2");
    }
}
