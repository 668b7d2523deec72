/*
 * Takes a list of notice ids and, when showToast is set and an activity exists, shows a
 * quantity-formatted fail toast on the main thread. The toast's callback passes its argument with
 * the captured state to InboxBatchActionServiceImpl.add.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.tiktok.lite.R

class MuteToastCallback(
    private val showToast: Boolean,
    private val activity: Activity?,
    private val isMuted: Boolean,
    private val conversationId: String,
    private val chatPageContext: ChatPageContext,
    private val batchActionType: BatchActionType,
) : Function1<List<String>, Unit> {

    override fun invoke(noticeIds: List<String>) {
        // Otherwise nothing is shown and the ids are ignored.
        if (showToast && activity != null) {
            // isMuted selects between the e8 and e9 plural resources.
            val toastResId = if (isMuted) {
                R.plurals.e8
            } else {
                R.plurals.e9
            }
            // The list size is both the plural quantity and the format argument. For example,
            // three ids pick the plural form for 3 and insert 3 into the text.
            val text = ResourceHelper4.getQuantityTextFormatted(toastResId, noticeIds.size, noticeIds.size)
            ThreadDispatchHelper.postToMain(delayMs = 0L) {
                IMToast3.showFailToast(activity, text, 
                    { add ->
                        InboxBatchActionServiceImpl.add(
                            activity,
                            conversationId,
                            noticeIds,
                            chatPageContext,
                            batchActionType,
                            showToast,
                            add
                        )
                    }
                )
            }
        }
    }
}
